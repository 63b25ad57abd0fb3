/*
 * Runs the welcome page of an onboarding flow whose later steps ask for the phone-state
 * permission, the overlay (draw over other apps) permission and, on some phone brands, an extra
 * settings screen. onCreate checks both permissions and the device brand, stores the results in
 * the flags and fills the step array from them. onCreateView must run before onShown, because
 * onShown draws the progress dots into the view it saves. Tapping next opens the first step still
 * pending and passes the step array along, or finishes the intro when nothing is left.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.altarel.mobile.android.rbtplus.ui.activity.capa.CapaIntroPhoneStatePermissionActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.capa.CapaIntroSpecialPhoneSettingsActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.capa.CapaIntroSystemAlertPermissionActivity;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;

import de.tmobile.android.app.rbt.R;

public class CapaIntroWelcomeFragment extends OnboardingFragment implements View.OnClickListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * One flag per step, in this order: welcome, phone-state permission, overlay permission, brand
     * settings; true means the step is part of this run's flow.
     */
    public final boolean[] dotStates = new boolean[4];
    public View progressDots;
    public boolean specialPhone;
    public boolean phoneStateGranted;
    public boolean systemAlertGranted;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.capa_intro_welcome, container, false);
        Button next = view.findViewById(R.id.next);
        next.setOnClickListener(this);
        progressDots = view.findViewById(R.id.progressDots);
        return view;
    }

    @Override
    public final void onShown(boolean firstTime) {
        onPageShown();

        View dotWelcome = progressDots.findViewById(R.id.dotWelcome);
        dotWelcome.setBackground(DrawableHelper.getDrawable(requireContext(), R.drawable.circle_teal));

        SelectionStore.updateDots(progressDots, dotStates);

        // Redraws the dots a second time once the profile request succeeds; a failed request is
        // ignored and the first drawing stays.
        SettingsCache.requestProfile(
            profile -> SelectionStore.updateDots(progressDots, dotStates),
            error -> {
            }
        );
    }

    @Override
    public final void onClick(View v) {
        // Steps are checked in flow order and only the first pending one is opened; for example,
        // with phone state granted but no overlay permission, the overlay permission screen comes
        // next.
        if (!phoneStateGranted) {
            Intent intent = new Intent(requireContext(), CapaIntroPhoneStatePermissionActivity.class);
            // Only this first step also receives the overlay flag, since the overlay step may
            // still lie ahead of it.
            intent.putExtra("systemAlertWindowGranted", systemAlertGranted);
            intent.putExtra("specialPhone", specialPhone);
            intent.putExtra("progressDots", dotStates);
            startActivity(intent);
            return;
        }

        if (!systemAlertGranted) {
            Intent intent = new Intent(requireContext(), CapaIntroSystemAlertPermissionActivity.class);
            intent.putExtra("specialPhone", specialPhone);
            intent.putExtra("progressDots", dotStates);
            startActivity(intent);
            return;
        }

        if (specialPhone) {
            Intent intent = CapaIntroSpecialPhoneSettingsActivity.createIntent(requireContext());
            intent.putExtra("progressDots", dotStates);
            startActivity(intent);
            return;
        }

        // Reached only when both permissions are granted and the brand is not one of the listed
        // ones.
        SelectionStore.completeIntro(requireContext());
    }

    @Override
    public final String getPageName() {
        return getString(R.string.tracker_capa_onboarding_welcome);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneStateGranted = AppUtils.hasPhoneStatePermission(getContext());
        systemAlertGranted = Settings.canDrawOverlays(getContext());

        // These brands need an extra settings step
        boolean special;
        // Lowercasing the brand lets values such as "Xiaomi" or "REDMI" match the lowercase cases.
        switch (Build.BRAND.toLowerCase()) {
            case "huawei":
            case "xiaomi":
            case "oppo":
            case "poco":
            case "redmi":
                special = true;
                break;
            default:
                special = false;
                break;
        }
        specialPhone = special;

        // The welcome dot is always on; each other dot is on only while its step is pending; for
        // example, a Redmi with phone state granted but no overlay permission gives {true, false,
        // true, true}.
        dotStates[0] = true;
        dotStates[1] = !phoneStateGranted;
        dotStates[2] = !systemAlertGranted;
        dotStates[3] = special;
    }

}
