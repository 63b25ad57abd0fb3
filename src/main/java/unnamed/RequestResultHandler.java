/*
 * Also usable wherever an RbtRequester.Listener is expected.
 */
package unnamed;

/**
 * Told whether a settings request sent by RbtRequester succeeded.
 */
public interface RequestResultHandler extends RbtRequester.Listener {

    void onResult(boolean success);
}
