/*
 * Runs one startup step for a StartupFragment, chosen by the action code given at construction.
 * Action 0 shows the tracking settings dialog, action 1 asks for install referrer data, and any
 * other value clears the pending tone selection state. Except when the dialog is actually shown,
 * each branch ends by calling the fragment's logAndAdvance with a short tag.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.altarel.mobile.android.analytics.install.InstallTracker;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.activity.ConfirmDialogFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.SplashActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.StartupFragment;
import com.altarel.mobile.android.rbtplus.ui.ToneSelectionManager;

import de.tmobile.android.app.rbt.R;

public final class ProfileStepRunnable implements Runnable {
    public final int action;
    public final StartupFragment fragment;

    public ProfileStepRunnable(StartupFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // Show the tracking settings dialog unless it is disabled or was already shown
                StartupFragment startupFragment = fragment;
                Context context = startupFragment.requireContext();
                // The popup is skipped, each case with its own log tag, when the resource flag
                // turns it off or the preference says it was already shown.
                if (!context.getResources().getBoolean(R.bool.tracking_settings_popup_enabled)) {
                    startupFragment.logAndAdvance("sTSPIN-off");
                } else if (PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean("trackingSettings.popUp.shown", false)) {
                    startupFragment.logAndAdvance("sTSPIN-shown");
                } else {
                    // The engagement is recorded only on the path that really shows the dialog.
                    InstallTracker.recordEngagement(context, SplashActivity.StartupStage.TRACKING_SETTINGS_DIALOG);
                    ConfirmDialogFragment.PopupBuilder builder = ConfirmDialogFragment.newBuilder();
                    builder.setTitleId2(R.string.tracking_settings_popup_title);
                    builder.setLayoutId(R.layout.dialog_tracking_settings);
                    // setLayoutId is expected to store its value under "layoutId". Without that
                    // key the step fails here rather than adding the link text view id to
                    // arguments that have no layout.
                    if (!builder.args.containsKey("layoutId")) {
                        throw new IllegalStateException();
                    }
                    builder.args.putInt("clickableHtmlLinksTextViewId", R.id.tracking_settings_popup_text);
                    ConfirmDialogFragment.DialogButton button = ConfirmDialogFragment.DialogButton.SUBCLASS;
                    builder.setPositiveButton(button, R.string.tracking_settings_popup_allow_button);
                    builder.setNegativeButton(button, R.string.tracking_settings_popup_deny_button);
                    builder.setPageNameId2(R.string.tracker_home_tracking_settings_popup);
                    StartupFragment.TrackingSettingsDialog dialog = new StartupFragment.TrackingSettingsDialog();
                    builder.applyTo(dialog);
                    // logAndAdvance is not called on this path.
                    dialog.showDialog(startupFragment.requireFragmentManager(), "trackingSettingsFragment");
                }
                return;
            }
            case 1: {
                // Request the install referrer once, until its data has been received
                StartupFragment startupFragment = fragment;
                RbtPlusApplication application = RbtPlusApplication.instance;
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(application);
                // The connection is only started while this preference flag is unset; this method
                // reads the flag but never sets it.
                if (!preferences.getBoolean("playInstallReferrerDataReceived", false)) {
                    if (application == null) {
                        throw new IllegalArgumentException("Please provide a valid Context.");
                    }
                    InstallReferrerClient client = InstallReferrerClient.newBuilder(application).build();
                    InstallReferrerHandler handler = new InstallReferrerHandler(client, application, preferences);
                    // startConnection reports its result later through the handler. A
                    // SecurityException is only logged, so the step still advances.
                    try {
                        client.startConnection(handler);
                    } catch (SecurityException e) {
                        AppUtils.logError(e);
                    }
                }
                // Advances whether or not a request was started, without waiting for the referrer
                // result.
                startupFragment.logAndAdvance("dRPIR");
                return;
            }
            default: {
                StartupFragment startupFragment = fragment;
                // Both static fields are cleared before advancing.
                ToneSelectionManager.currentSettings = null;
                ToneSelectionManager.pendingTone = null;
                startupFragment.logAndAdvance("iDPM");
                return;
            }
        }
    }
}
