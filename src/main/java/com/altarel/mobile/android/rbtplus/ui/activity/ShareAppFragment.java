/*
 * A confirm dialog whose positive button records a share event and opens the share flow with text
 * and subject taken from AppConfig.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import androidx.fragment.app.FragmentActivity;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;

import de.tmobile.android.app.rbt.R;

import unnamed.AppUtils;
import unnamed.Tracker;

public class ShareAppFragment extends ConfirmDialogFragment {
    @Override
    public final void onPositiveClick() {
        Tracker.getInstance().trackEvent(R.string.tracker_common_share_event);

        FragmentActivity activity = requireActivity();
        String chooserText = activity.getString(R.string.share_app_chooser_text);

        // Content and subject come from AppConfig, and the chooser title from resources.
        AppUtils.share(activity, AppConfig.shareAppPopUpShareContent.get(), AppConfig.shareAppPopUpShareSubject.get(), chooserText);
    }
}
