/*
 * Kind 0 hands over to the fragment's static completeAuthentication. Any other kind sets RESULT_OK
 * with an empty intent and finishes the activity, matching the closing path of f3.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.altarel.mobile.android.rbtplus.ui.activity.AuthenticationFragment;
import com.android.volley.Response;

/**
 * The login screen's step after a request succeeded: kind 0, the profile after a mobile login, completes
 * the login; kind 1, the onboarding purchase, closes the screen as logged in.
 */
public final class g3<T> implements Response.Listener<T> {
    public final AuthenticationFragment fragment;
    public final int kind;

    public g3(AuthenticationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResponse(T response) {
        if (kind == 0) {
            AuthenticationFragment.completeAuthentication(fragment);
        } else {
            Activity activity = fragment.requireActivity();
            // The empty intent still reports the result as OK to the screen that started this one.
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }
    }
}
