/*
 * Error listener that passes every Volley error unchanged to a second ErrorListener.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error side of a profile request whose answer goes to the given listener: the error is handed to
 * the screen's error listener.
 */
public final class ProfileRequestCallback implements Response.ErrorListener {

    public final Response.Listener listener;
    public final Response.ErrorListener errorListener;

    public ProfileRequestCallback(Response.Listener listener, Response.ErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // errorListener must be non-null, because a null one would throw here on the first error.
        errorListener.onErrorResponse(error);
    }
}
