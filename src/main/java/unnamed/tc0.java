/*
 * Runnable that calls the static completeAuthentication for the fragment it was built with. It
 * does this on every run, so running it twice completes twice.
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.activity.AuthenticationFragment;

/** The login screen's last step, posted until the screen is ready: completes the login. */
public final class tc0 implements Runnable {
    public final AuthenticationFragment fragment;

    public tc0(AuthenticationFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AuthenticationFragment.completeAuthentication(fragment);
    }
}
