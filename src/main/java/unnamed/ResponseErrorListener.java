/*
 * Passes every Volley error of the request it is registered on to the fragment's onFailure.
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.activity.BaseFragment;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Hands a failed request of a fragment to its error page (kind 5: the profile of
 * DirectAssignIgtFragment).
 */
public final class ResponseErrorListener implements Response.ErrorListener {

    public final BaseFragment fragment;
    public final int kind;

    public ResponseErrorListener(BaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Volley delivers errors on the main thread by default, so onFailure can touch views
        // directly.
        fragment.onFailure(error);
    }
}
