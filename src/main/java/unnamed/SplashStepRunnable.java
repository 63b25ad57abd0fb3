/*
 * Runs one startup step for a StartupFragment, chosen by an integer action fixed at construction.
 * Most steps end by calling the fragment's logAndAdvance with a short tag. Step 0 instead hands
 * off to fetchConfig, step 3 may stop at an update dialog, and step 4 starts the intro page and
 * finishes the activity. The update check compares the installed version code with the configured
 * recommended version and with the last version already offered.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.altarel.mobile.android.analytics.install.InstallTracker;
import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.activity.ConfirmDialogFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.IntroActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.SplashActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.StartupFragment;

import de.tmobile.android.app.rbt.R;

/**
 * Startup steps of StartupFragment chosen by action: 0 fetches the client configuration, 2 starts
 * the tracking session, 3 offers a recommended update, 4 opens the intro page for a user who is
 * not signed in; any other action has no work of its own and advances.
 */
public final class SplashStepRunnable implements Runnable {

    public final StartupFragment fragment;
    public final int action;

    public SplashStepRunnable(StartupFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // The stage is recorded before the fetch starts; this case does not call
                // logAndAdvance, so moving on is left to fetchConfig.
                InstallTracker.recordEngagement(fragment.requireContext(), SplashActivity.StartupStage.FETCHING_CLIENT_CONFIG);
                fragment.fetchConfig();
                return;
            case 2:
                // A session is started only if none is running, and the step advances either way.
                if (!Tracker.getInstance().isSessionStarted()) {
                    Tracker.getInstance().startSession(fragment.requireContext(), fragment.getPageName());
                }
                fragment.logAndAdvance("sTS");
                return;
            case 3: {
                Context context = fragment.requireContext();
                int recommended = AppConfig.recommendedVersionCode.get();
                int offered = PreferenceManager.getDefaultSharedPreferences(context).getInt("upgrade.last.offered.version", 0);
                // Skips the dialog when the installed build meets the recommendation or that
                // version was offered before. For example, with recommended 120 and installed 118,
                // a last-offered value of 120 advances with "cUV-ok", while a last-offered value
                // of 0 shows the dialog.
                if (versionCode(context) >= recommended || offered >= recommended) {
                    fragment.logAndAdvance("cUV-ok");
                } else {
                    InstallTracker.recordEngagement(context, SplashActivity.StartupStage.UPGRADE_DIALOG);
                    // This passes mandatory as false, so the dialog gets a later button; this
                    // branch does not call logAndAdvance.
                    showUpdateDialog(fragment, false);
                }
                return;
            }
            case 4: {
                Activity activity = fragment.requireActivity();
                InstallTracker.recordEngagement(activity, SplashActivity.StartupStage.INTRO_PAGE_SHOWN_UNAUTHENTICATED);
                IntroActivity.startWithUrl(activity, ServerUrls.introPageUrl("welcome"));
                // Finishing after starting the intro removes the startup screen, so pressing back
                // from the intro does not return to it.
                activity.finish();
                return;
            }
            default:
                // Actions with no case of their own, such as 1, advance with the tag "s" followed
                // by the number, for example "s1".
                fragment.logAndAdvance("s" + action);
        }
    }

    public static int versionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields 0, which is below any positive recommendation, so step 3
            // then shows the dialog unless that version was already offered.
            return 0;
        }
    }

    /**
     * The update popup: "update" leaves for the store; an optional update can also be put off
     * ("later", which may suppress it for this version) or skipped for now.
     */
    public static void showUpdateDialog(StartupFragment fragment, boolean mandatory) {
        ConfirmDialogFragment.PopupBuilder builder = ConfirmDialogFragment.newBuilder();
        builder.setTitleId2(R.string.update_app_popup_title);
        builder.setPositiveButton(ConfirmDialogFragment.DialogButton.SUBCLASS, R.string.update_app_popup_update_button);
        // Only an optional update gets the negative button; a mandatory one offers the update
        // button alone.
        if (!mandatory) {
            builder.setNegativeButton(ConfirmDialogFragment.DialogButton.SUBCLASS, R.string.update_app_popup_later_button);
        }
        builder.args.putBoolean("update.mandatory", mandatory);
        StartupFragment.UpdateAppDialog dialog = new StartupFragment.UpdateAppDialog();
        builder.applyTo(dialog);
        dialog.showDialog(fragment.requireFragmentManager(), "updateAppDialog");
    }
}
