/*
 * Volley listener and Play services task failure listener bound to one AuthenticationFragment. A
 * response is cast to ShopProto.Product, stored as both the requested and the selected tone, and
 * then the screen is redrawn with refresh(false). A failure is only logged.
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.activity.AuthenticationFragment;
import com.android.volley.Response;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * The onboarding tone of the login screen arrived: it is kept and the login goes on. Also hears a
 * failed start of the SMS Retriever, after which the PIN is typed by hand.
 */
public final class h3 implements Response.Listener<Object>, OnFailureListener {
    public final AuthenticationFragment fragment;

    public h3(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The cast throws ClassCastException if the request delivers anything other than a
        // ShopProto.Product.
        fragment.toneRequest = (ShopProto.Product) response;
        fragment.selectedTone = fragment.toneRequest;
        fragment.refresh(false);
    }

    @Override
    public void onFailure(Exception error) {
        AppUtils.logException(error);
    }
}
