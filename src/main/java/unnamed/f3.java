/*
 * Neither kind retries. Kind 0 leaves the user on the screen with a dialog; any other kind
 * finishes the activity with RESULT_OK and an empty intent, just as g3 does on success.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.altarel.mobile.android.rbtplus.ui.activity.AuthenticationFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.ConfirmDialogFragment;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The login screen's step after a request failed: kind 0, the profile after a mobile login, shows the
 * common error; kind 1, the onboarding purchase, closes the screen as logged in all the same.
 */
public final class f3 implements Response.ErrorListener {
    public final AuthenticationFragment fragment;
    public final int kind;

    public f3(AuthenticationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only 0 selects the dialog; every other kind value takes the closing path.
        if (kind == 0) {
            ConfirmDialogFragment.showCommonError(fragment.requireFragmentManager());
        } else {
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when the error arrives.
            Activity activity = fragment.requireActivity();
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }
    }
}
