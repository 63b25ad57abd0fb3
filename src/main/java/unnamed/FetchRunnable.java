/*
 * Sends a user without a subscription from the current page to the intro welcome page and closes
 * the current activity.
 */
package unnamed;

import android.app.Activity;

import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.activity.BaseFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.IntroActivity;

/**
 * Run by BaseFragment.fetchData for a user without a subscription (kind 4): the page is replaced
 * by the intro page, from which the user subscribes.
 */
public final class FetchRunnable implements Runnable {

    public final BaseFragment fragment;

    /**
     * Only the fragment is kept; config and kind are not stored.
     */
    public FetchRunnable(BaseFragment fragment, SettingsProto.ServiceConfig config, int kind) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Activity activity = fragment.requireActivity();
        IntroActivity.startWithUrl(activity, ServerUrls.introPageUrl("welcome"));
        // Finishing the old activity means back from the intro does not return to a page the user
        // cannot use yet.
        activity.finish();
    }
}
