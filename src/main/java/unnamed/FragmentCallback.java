/*
 * Routes a successful Volley response to the screen that made the request, choosing the handling
 * by kind; only kind 7 is handled, and every other kind drops the response.
 */
package unnamed;

import com.android.volley.Response;

import com.altarel.mobile.android.rbtplus.ui.activity.ToneDetailsFragment;

/**
 * Answer handed on to the screen that asked: kind 7 is the purchase options of the details screen.
 */
public final class FragmentCallback implements Response.Listener {

    public final Object target;
    public final int kind;

    public FragmentCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Object response) {
        switch (kind) {
            case 7:
                // The target must be a ToneDetailsFragment and the response a
                // SubscriptionProto.Tone, or the casts throw ClassCastException.
                ToneDetailsFragment details = (ToneDetailsFragment) target;
                // The options are stored before updateBuyViews so that the buy views are redrawn
                // from the new value.
                details.purchaseOptions = (SubscriptionProto.Tone) response;
                details.updateBuyViews();
                break;
            default:
                break;
        }
    }
}
