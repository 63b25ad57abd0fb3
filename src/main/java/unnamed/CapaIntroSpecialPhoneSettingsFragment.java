/*
 * Final intro step: marks the intro complete, then opens the system's app-details page for this
 * package. It reuses the page layout of the phone-state step.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.tmobile.android.app.rbt.R;

/**
 * Last intro step on phones whose maker stops background apps: completes the intro and opens
 * this app's system settings page above the CAPA settings.
 */
public class CapaIntroSpecialPhoneSettingsFragment extends OnboardingFragment implements View.OnClickListener {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return CapaIntroPhoneStatePermissionFragment.inflateStep(this, inflater, container,
            R.string.capa_intro_special_phone_text, R.id.dotSpecialPhone);
    }

    @Override
    public final void onClick(View v) {
        // The intro is marked complete before the settings page opens, so it counts as done even
        // if the user never returns from settings.
        SelectionStore.completeIntro(requireContext());
        AppUtils.startActivitySafely(requireContext(), new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + requireContext().getPackageName())));
        // Finishing this activity means the user does not land on this step again after leaving
        // the settings page.
        requireActivity().finish();
    }

    @Override
    public final String getPageName() {
        return getString(R.string.tracker_capa_onboarding_special_phone);
    }
}
