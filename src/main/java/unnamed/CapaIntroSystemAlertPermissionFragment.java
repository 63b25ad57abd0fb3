/*
 * Handles the draw-over-other-apps step. A tap either moves on at once, when the permission is
 * already held, or opens the system overlay page and checks again when that page returns. next()
 * shares its routing with the phone-state step: brand settings for a special phone, otherwise the
 * intro is completed.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altarel.mobile.android.rbtplus.ui.activity.capa.CapaIntroSpecialPhoneSettingsActivity;

import de.tmobile.android.app.rbt.R;

/**
 * Intro step that sends the user to the system page for drawing over other apps, and goes on
 * once the permission is there.
 */
public class CapaIntroSystemAlertPermissionFragment extends OnboardingFragment implements View.OnClickListener {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return CapaIntroPhoneStatePermissionFragment.inflateStep(this, inflater, container,
            R.string.capa_intro_system_alert_text, R.id.dotSystemAlert);
    }

    @Override
    public final void onClick(View v) {
        // Skips the settings page when the permission was granted earlier, for example on a second
        // run through the intro.
        if (Settings.canDrawOverlays(requireContext())) {
            next();
            return;
        }
        final Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + requireContext().getPackageName()));
        // Request code 1 is the code onActivityResult looks for.
        startActivityForResult(intent, 1);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The permission is read again instead of trusting resultCode; if it is still missing, the
        // page stays and the next tap reopens settings.
        if (requestCode == 1 && Settings.canDrawOverlays(requireContext())) {
            next();
        }
    }

    public final void next() {
        final Intent extras = requireActivity().getIntent();
        // The dots array is passed on so the brand step shows the same progress; without the flag
        // the intro ends here.
        if (extras.getBooleanExtra("specialPhone", false)) {
            final Intent intent = CapaIntroSpecialPhoneSettingsActivity.createIntent(requireContext());
            intent.putExtra("progressDots", extras.getBooleanArrayExtra("progressDots"));
            startActivity(intent);
        } else {
            SelectionStore.completeIntro(requireContext());
        }
        requireActivity().finish();
    }

    @Override
    public final String getPageName() {
        return getString(R.string.tracker_capa_onboarding_system_alert);
    }
}
