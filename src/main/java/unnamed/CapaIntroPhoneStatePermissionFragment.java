/*
 * Shows the phone-state permission step and, once the permission is granted, decides where the
 * intro goes next. The next step is picked from the extras of the activity's own intent: the
 * overlay step when "systemAlertWindowGranted" is false, then the brand settings step when
 * "specialPhone" is true, otherwise the intro is marked complete. The static inflateStep builds
 * the page for all three intro steps, so their layout, next button and progress dots behave the
 * same way.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altarel.mobile.android.rbtplus.ui.activity.capa.CapaIntroSpecialPhoneSettingsActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.capa.CapaIntroSystemAlertPermissionActivity;

import de.tmobile.android.app.rbt.R;

/**
 * Intro step that asks for the phone-state permission, then goes on to the overlay step, the
 * brand settings step or the settings, as the welcome step's extras say.
 */
public class CapaIntroPhoneStatePermissionFragment extends OnboardingFragment implements View.OnClickListener {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Builds the page with the shared step layout, passing this step's text and its own
        // progress dot.
        return CapaIntroPhoneStatePermissionFragment.inflateStep(this, inflater, container,
            R.string.capa_intro_phone_state_text, R.id.dotPhoneState);
    }

    /**
     * The intro page with the step's text, its dot highlighted and the dots of the steps to do.
     */
    public static View inflateStep(OnboardingFragment fragment, LayoutInflater inflater, ViewGroup container,
                                   int textId, int dotId) {
        final View view = inflater.inflate(R.layout.capa_intro_welcome, container, false);
        ((TextView) view.findViewById(R.id.txt_capa_intro)).setText(textId);
        // The cast needs every caller of inflateStep to implement View.OnClickListener; any other
        // fragment fails here with a ClassCastException.
        view.findViewById(R.id.next).setOnClickListener((View.OnClickListener) fragment);
        final View progressDots = view.findViewById(R.id.progressDots);
        // Only this step's dot is set here; the dots of the other steps come from the array below.
        progressDots.findViewById(dotId).setBackground(
            DrawableHelper.getDrawable(fragment.requireContext(), R.drawable.circle_teal));
        // The array arrives in the extras of the activity that hosts the step; when it is absent,
        // the dots keep the look the layout gives them.
        final boolean[] dotStates = fragment.requireActivity().getIntent().getBooleanArrayExtra("progressDots");
        if (dotStates != null) {
            SelectionStore.updateDots(progressDots, dotStates);
        }
        return view;
    }

    @Override
    public final void onClick(View v) {
        // Request code 1 is not checked in onRequestPermissionsResult, so any permission result
        // this fragment receives is treated as this one.
        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array comes back when the request is interrupted; in that case, or on
        // denial, the user stays on this page and can tap next to ask again.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        final Intent extras = requireActivity().getIntent();
        final boolean specialPhone = extras.getBooleanExtra("specialPhone", false);
        final Intent intent;

        // Overlay permission is checked before the brand step, so a special phone passes through
        // both, and the flag travels with the intent to the overlay step.
        if (!extras.getBooleanExtra("systemAlertWindowGranted", false)) {
            intent = new Intent(requireContext(), CapaIntroSystemAlertPermissionActivity.class);
            intent.putExtra("specialPhone", specialPhone);
        } else if (specialPhone) {
            intent = CapaIntroSpecialPhoneSettingsActivity.createIntent(requireContext());
        } else {
            SelectionStore.completeIntro(requireContext());
            requireActivity().finish();
            return;
        }

        // Both branches that reach this line forward the same dots array, so the next page shows
        // the same progress.
        intent.putExtra("progressDots", extras.getBooleanArrayExtra("progressDots"));
        startActivity(intent);
        // Finishing this activity keeps the back button from returning to a permission that has
        // already been granted.
        requireActivity().finish();
    }

    @Override
    public final String getPageName() {
        return getString(R.string.tracker_capa_onboarding_phone_state);
    }
}
