/*
 * Routes a Volley error to the screen that made the request, by kind. Kind 12 passes it to the
 * target's BaseFragment.onError, and any other kind drops it silently.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.altarel.mobile.android.rbtplus.ui.activity.BaseFragment;

/**
 * Error handed on to the screen that asked: kind 12, the purchase options of the details screen,
 * shows the screen's error page with its retry.
 */
public final class FragmentErrorCallback implements Response.ErrorListener {

    public final Object target;
    public final int kind;

    public FragmentErrorCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // For kind 12 the target must be a BaseFragment, or the cast throws ClassCastException.
        switch (kind) {
            case 12:
                ((BaseFragment) target).onError(error);
                break;
            default:
                break;
        }
    }
}
