/*
 * Single-method callback that is handed the Exception of a failed operation.
 */
package unnamed;

public interface ErrorCallback {

    void onError(Exception e);
}
