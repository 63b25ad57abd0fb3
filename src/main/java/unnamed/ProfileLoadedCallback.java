package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.altarel.mobile.android.rbtplus.ui.activity.HomeFragment;

/**
 * The error side of a page's profile request: the page shows the error (or the login screen for
 * an authentication error), unless a newer request has replaced this one.
 */
public final class ProfileLoadedCallback implements Response.ErrorListener {

    public final HomeFragment fragment;
    public final Object request;

    public ProfileLoadedCallback(HomeFragment fragment, Object request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (fragment.isAdded() && fragment.profileRequest == request) {
            fragment.onError(error);
        }
    }
}
