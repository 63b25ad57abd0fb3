/*
 * Runs one of three deferred UI actions, chosen by kind, with payload cast to the type that action
 * expects.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.altarel.mobile.android.rbtplus.ui.activity.AuthenticationFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.HomeActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.OnboardingToneFragment;

import de.tmobile.android.app.rbt.R;

import java.util.Objects;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Object payload;

    public ActionRunnable(final Object payload, final int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Kind 0 hands the payload to TaskRunnerHelper.execute, kind 1 expects an
        // AuthenticationFragmentHolder, and every other value an OnboardingToneFragment; a
        // mismatched payload fails with ClassCastException when run.
        switch (this.kind) {
            case 0:
                TaskRunnerHelper.execute((TaskRunnerHelper) this.payload);
                return;
            case 1: {
                AuthenticationFragmentHolder holder = (AuthenticationFragmentHolder) this.payload;
                // Failure path: progress is hidden and the PIN section shown before the long
                // toast; requireContext throws if the fragment is detached.
                AuthenticationFragment.hideProgress(holder.fragment);
                holder.fragment.showPinSection();
                Fragment fragment = holder.fragment;
                Objects.requireNonNull(fragment);
                Toast.makeText(fragment.requireContext(), R.string.authentication_comfort_failed, Toast.LENGTH_LONG).show();
                return;
            }
            default: {
                OnboardingToneFragment fragment = (OnboardingToneFragment) this.payload;
                int defaultValue = OnboardingToneFragment.DEFAULT_VALUE;
                Intent intent = HomeActivity.newGlobalIntent(fragment.requireContext());
                // NEW_TASK with CLEAR_TASK discards the current task's activities, so going back
                // from the home screen does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                fragment.startActivity(intent);
                return;
            }
        }
    }
}
