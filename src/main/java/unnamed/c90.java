/*
 * Forwards a request error to the fragment's own onError, so the error handling stays in
 * BaseFragment.
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.activity.BaseFragment;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed load of a screen's tone (login in onboarding, subscribe with tone): the screen shows its error state. */
public final class c90 implements Response.ErrorListener {
    public final BaseFragment fragment;

    public c90(BaseFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.onError(error);
    }
}
