/*
 * Single-method callback interface that receives the new PlayerState.
 */
package unnamed;

/** Told on the main thread each time the recording preview player changes its state. */
public interface PlayerListener {
    void onPlayerStateChanged(PlayerState playerState);
}
