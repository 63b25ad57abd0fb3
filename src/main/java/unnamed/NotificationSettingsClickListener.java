/*
 * Click handler that opens the system notification settings page for this app. The fragment's host
 * activity supplies the package name and also launches the intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.altarel.mobile.android.rbtplus.ui.activity.AccountAdminFragment;

import java.util.Objects;

public final class NotificationSettingsClickListener implements View.OnClickListener {
    public final AccountAdminFragment activity;

    @Override
    public final void onClick(View view) {
        AccountAdminFragment accountAdminFragment = this.activity;
        int i = AccountAdminFragment.ZERO;
        // Fails fast with NullPointerException if the listener was built without a fragment.
        Objects.requireNonNull(accountAdminFragment);
        Intent intent = new Intent();
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        Context requireActivity = accountAdminFragment.requireActivity();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", requireActivity.getPackageName());
        Logger.startActivity(requireActivity, intent);
    }

    public NotificationSettingsClickListener(AccountAdminFragment accountAdminFragment) {
        this.activity = accountAdminFragment;
    }
}
