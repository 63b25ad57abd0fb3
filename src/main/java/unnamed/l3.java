/*
 * AuthCallback for the mobile-network login. Success hides the progress view through the static
 * hideProgress and then asks for a phone hint. Failure does not act at once: it posts an
 * ActionRunnable of kind 1, wrapping a holder of this fragment, through postWhenReady.
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.activity.AuthenticationFragment;

/** Login over the mobile network: on success the login goes on; on failure the PIN form shows (ActionRunnable kind 1). */
public final class l3 implements TokenManager.AuthCallback {
    public final AuthenticationFragment fragment;

    public l3(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        AuthenticationFragment.hideProgress(fragment);
        fragment.requestPhoneHint();
    }

    @Override
    public void onFailure(int code, String message, Exception error) {
        fragment.postWhenReady(new ActionRunnable(new AuthenticationFragmentHolder(fragment), 1));
    }
}
