/*
 * Runs one step of a StartupFragment's startup sequence picked by actionId: 0 may show a
 * notification-settings popup, 1 schedules install-tracking work, 2 may request a Firebase
 * Messaging token, and any other value opens the quick onboarding flow and finishes the activity.
 * Steps 0 to 2 hand control back through the fragment's logAndAdvance with a short tag, except
 * when step 0 shows its dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.FirebaseMessaging;
import com.altarel.mobile.android.analytics.install.InstallTracker;
import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.activity.ConfirmDialogFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.OnboardingFlowActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.SplashActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.StartupFragment;

import de.tmobile.android.app.rbt.R;

public final class ConfigStepRunnable implements Runnable {
   public final int actionId;
   public final StartupFragment fragment;

   public ConfigStepRunnable(StartupFragment fragment, int actionId) {
      this.actionId = actionId;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      switch (this.actionId) {
         case 0: {
            StartupFragment fragment = this.fragment;
            String[] permissions = StartupFragment.REQUIRED_PERMISSIONS;
            Context context = fragment.requireContext();
            // The popup is skipped when its AppConfig flag is off, when gmsInstalled is false, or
            // on API level 33 and above.
            if (!AppConfig.notificationSettingsPopUpEnabled.isEnabled() || !fragment.gmsInstalled || Build.VERSION.SDK_INT >= 33) {
               fragment.logAndAdvance("sNSPIN-off");
            } else if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("notificationSettings.popUp.shown", false)) {
               fragment.logAndAdvance("sNSPIN-shown");
            } else {
               InstallTracker.recordEngagement(context, SplashActivity.StartupStage.NOTIFICATION_SETTING_DIALOG);
               ConfirmDialogFragment.PopupBuilder builder = ConfirmDialogFragment.newBuilder();
               builder.setTitleId2(R.string.notification_settings_popup_title);
               builder.setMessageId2(R.string.notification_settings_popup_body);
               builder.setPositiveButton(ConfirmDialogFragment.DialogButton.SUBCLASS, R.string.notification_settings_popup_ok_button);
               builder.setPageNameId2(R.string.tracker_home_notification_settings_popup);
               StartupFragment.NotificationSettingsDialog dialog = new StartupFragment.NotificationSettingsDialog();
               builder.applyTo(dialog);
               // This branch does not call logAndAdvance, so the sequence does not move on from
               // here.
               dialog.showDialog(fragment.requireFragmentManager(), "notificationSettingsFragment");
            }
            break;
         }
         case 1: {
            StartupFragment fragment = this.fragment;
            String[] permissions = StartupFragment.REQUIRED_PERMISSIONS;
            InstallTracker.scheduleWork();
            fragment.logAndAdvance("dIAIR");
            break;
         }
         case 2: {
            StartupFragment fragment = this.fragment;
            String[] permissions = StartupFragment.REQUIRED_PERMISSIONS;
            Context context = fragment.requireContext();
            InstallTracker.recordEngagement(context, SplashActivity.StartupStage.SDK_INITIALIZATION);
            // The token is requested only when the push_notifications_enabled resource is true and
            // gmsInstalled is set; logAndAdvance then runs either way without waiting for the
            // token.
            if (context.getResources().getBoolean(R.bool.push_notifications_enabled) && fragment.gmsInstalled) {
               // Requests the Firebase Messaging token.
               FirebaseMessaging messaging;
               synchronized (FirebaseMessaging.class) {
                  messaging = FirebaseMessaging.getInstance();
               }
               messaging.getToken();
            }

            fragment.logAndAdvance("iFCM");
            break;
         }
         default: {
            Fragment fragment = this.fragment;
            String[] permissions = StartupFragment.REQUIRED_PERMISSIONS;
            BaseActivity activity = (BaseActivity) fragment.requireActivity();
            InstallTracker.recordEngagement(activity, SplashActivity.StartupStage.QUICK_ONBOARDING);
            int noneValue = OnboardingFlowActivity.noneValue;
            Intent intent = new Intent(activity, OnboardingFlowActivity.class);
            AppUtils.prepareIntent(intent, false, activity, PurchaseReason.SUBSCRIPTION, "onboardingQuickFlow");
            // 268468224 is FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TASK, so
            // onboarding starts in a fresh task with earlier activities cleared, and finish then
            // ends the current one.
            intent.setFlags(268468224);
            activity.startActivity(intent);
            activity.finish();
         }
      }
   }
}
