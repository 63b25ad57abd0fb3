/*
 * A Runnable that, when run, hands one VolleyError to the callback's error listener.
 */
package unnamed;

import com.android.volley.VolleyError;

/**
 * Hands a request's error to the error listener of its RequestCallback, on the callback's
 * executor.
 */
public final class FailureTask implements Runnable {

    public final RequestCallback callback;
    public final VolleyError error;

    /**
     * kind is accepted but not kept.
     */
    public FailureTask(RequestCallback callback, VolleyError error, int kind) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void run() {
        // Calls the listener on whichever thread runs this task.
        callback.errorListener.onErrorResponse(error);
    }
}
