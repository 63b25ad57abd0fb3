/*
 * Plain carrier that gives a later posted step a final reference to the login fragment; it does
 * nothing itself.
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.activity.AuthenticationFragment;

/** The login screen handed to a posted step. */
public final class AuthenticationFragmentHolder {
    public final AuthenticationFragment fragment;

    public AuthenticationFragmentHolder(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }
}
