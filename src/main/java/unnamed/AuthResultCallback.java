/*
 * Routes the outcome of a Smart Lock save request back to the login fragment, using the request
 * code fixed at construction.
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.activity.AuthenticationFragment;
import com.google.android.gms.common.api.Status;

/**
 * Result of saving the number with Smart Lock: saved, the login goes on; otherwise the user is
 * asked to confirm the save (resolution) under the given request code.
 */
public final class AuthResultCallback {
    public final AuthenticationFragment fragment;
    public final int requestCode;

    public AuthResultCallback(AuthenticationFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    public void onResult(Status status) {
        if (status.isSuccess()) {
            // On success the flow moves straight on to asking for the phone-number hint, and the
            // status is not kept.
            fragment.requestPhoneHint();
        } else {
            fragment.resolveSignInStatus(status, requestCode);
        }
    }
}
