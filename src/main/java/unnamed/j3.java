/*
 * AuthCallback for the silent login attempt. Success calls the static completeAuthentication for
 * the fragment. Any failure, whatever its code, message or exception, only reveals the form
 * through showContent().
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.activity.AuthenticationFragment;

/** Silent login when the login screen opens: a stored login completes it, else the form shows. */
public final class j3 implements TokenManager.AuthCallback {
    public final AuthenticationFragment fragment;

    public j3(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        AuthenticationFragment.completeAuthentication(fragment);
    }

    @Override
    public void onFailure(int code, String message, Exception error) {
        fragment.showContent();
    }
}
