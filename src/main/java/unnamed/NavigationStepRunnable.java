/*
 * Runs one startup step of a StartupFragment, picked by action: fetch the profile, request
 * permissions, run the next entry of its steps table, or log and advance.
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.activity.StartupFragment;

/**
 * Startup steps of StartupFragment chosen by action: 1 fetches the profile, whose result routes
 * the user on; 2 requests the missing permissions; 3 runs the next step of the table (posted by
 * logAndAdvance); any other action has no work of its own and advances.
 */
public final class NavigationStepRunnable implements Runnable {

    public final StartupFragment fragment;
    public final int action;

    public NavigationStepRunnable(StartupFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 1:
                fragment.fetchProfile();
                return;
            case 2:
                fragment.requestMissingPermissions();
                return;
            case 3:
                // The flag is cleared first so that the step being run can schedule the next one.
                fragment.stepScheduled = false;
                // stepIndex is increased before the step runs, so a step that advances moves past
                // itself; stepIndex must be below steps.length here.
                fragment.steps[fragment.stepIndex++].run();
                return;
            default:
                // The action is logged with an "n" prefix, so action 5 is logged as "n5".
                fragment.logAndAdvance("n" + action);
        }
    }
}
