/*
 * Turns a PIN-login error code into the matching popup on the authentication screen, after hiding
 * the progress indicator.
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.activity.AuthenticationFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.ConfirmDialogFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.CredentialSaveCallback;

import de.tmobile.android.app.rbt.R;

/**
 * A failed PIN login: hides the progress and shows why (TokenManager's codes: -103 wrong PIN,
 * -104 too many attempts, anything else the common error). The screen stays on the PIN step.
 */
public final class SaveFailureRunnable implements Runnable {
    public final CredentialSaveCallback callback;
    public final int errorCode;

    public SaveFailureRunnable(CredentialSaveCallback callback, int errorCode) {
        this.callback = callback;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        // requireFragmentManager below throws IllegalStateException if the fragment is detached by
        // the time this runs.
        AuthenticationFragment fragment = callback.activity;
        // Progress hides first, so no spinner stays behind or under the popup.
        AuthenticationFragment.hideProgress(fragment);
        if (errorCode == -103) {
            // Each showError call pairs a message id with a tracker_ string id for that popup.
            ConfirmDialogFragment.showError(R.string.authentication_invalid_pin_code_popup_message,
                    R.string.tracker_authentication_invalid_pin_popup, fragment.requireFragmentManager());
        } else if (errorCode == -104) {
            ConfirmDialogFragment.showError(R.string.authentication_too_many_attempts_popup_message,
                    R.string.tracker_authentication_brute_force_popup, fragment.requireFragmentManager());
        } else {
            // Every other code, including 0 or positive ones, falls back to the common error.
            ConfirmDialogFragment.showCommonError(fragment.requireFragmentManager());
        }
    }
}
