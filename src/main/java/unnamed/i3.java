/*
 * Result handler bound to a fragment and a kind value. onResult reads the status: on success it
 * writes the credential's id into the phone field, and any other status goes to
 * resolveSignInStatus with request code 3.
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.activity.AuthenticationFragment;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.common.api.Status;

/**
 * Result of the Smart Lock request for a saved number: a saved credential fills the phone field,
 * otherwise the user may pick one (resolution, request code 3).
 */
public final class i3 {
    public final AuthenticationFragment fragment;
    public final int kind;

    public i3(AuthenticationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public void onResult(CredentialRequestResult result) {
        Status status = result.getStatus();
        if (status.isSuccess()) {
            fragment.phoneNumberInput.setText(result.getCredential().getId());
            // Puts the cursor after the last character, so typing continues at the end; for
            // example, an id of 12 characters gives selection 12.
            fragment.phoneNumberInput.setSelection(fragment.phoneNumberInput.getText().length());
        } else {
            fragment.resolveSignInStatus(status, 3);
        }
    }
}
