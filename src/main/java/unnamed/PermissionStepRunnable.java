/*
 * Runnable that performs one numbered startup step for a StartupFragment. After the step it either
 * advances the fragment or stops on the update dialog. Each finished step calls logAndAdvance with
 * a tag, so the fragment's own sequence decides what runs next.
 */
package unnamed;

import android.content.Context;

import com.altarel.mobile.android.analytics.install.InstallTracker;
import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.activity.SplashActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.StartupFragment;

/**
 * Startup steps of StartupFragment chosen by action: 1 blocks a version below the minimal or on
 * the forbidden list with the mandatory update popup, 2 makes sure the notification channel
 * exists; any other action has no work of its own and advances.
 */
public final class PermissionStepRunnable implements Runnable {

    public final StartupFragment fragment;
    public final int action;

    public PermissionStepRunnable(StartupFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 1: {
                Context context = fragment.requireContext();
                int version = SplashStepRunnable.versionCode(context);
                // The installed version code is blocked when it is below the configured minimum or
                // listed exactly in the forbidden list. For example, a minimum of 120 blocks 119,
                // and a listed 125 is blocked too.
                if (version < AppConfig.minimalVersionCode.get() || AppConfig.versionCodeForbiddenList.getList().contains(version)) {
                    InstallTracker.recordEngagement(context, SplashActivity.StartupStage.END_OF_LIFE_DIALOG_MANDATORY);
                    // Startup does not advance on this path; the dialog is left to decide what
                    // happens next.
                    SplashStepRunnable.showUpdateDialog(fragment, true);
                } else {
                    fragment.logAndAdvance("cMV-ok");
                }
                return;
            }
            case 2:
                // The channel is ensured before advancing, so later steps run with it in place.
                AppUtils.ensureNotificationChannel(fragment.requireContext());
                fragment.logAndAdvance("eNC");
                return;
            default:
                // Unknown actions advance with the action number in the tag, so action 5 logs p5.
                fragment.logAndAdvance("p" + action);
        }
    }
}
