/*
 * Starts the preinstall worker after the device boots. On either boot action it enqueues
 * PreinstallService as unique work that waits for a network connection, and KEEP leaves an already
 * pending request untouched.
 */
package com.altarel.mobile.android.rbtplus.services.preinstall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;

import java.util.Arrays;
import java.util.List;

import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;

public class PreinstallBroadcastReceiver extends BroadcastReceiver {

    public static final List<String> bootActions = Arrays.asList(
            Intent.ACTION_BOOT_COMPLETED,
            "android.intent.action.QUICKBOOT_POWERON"
    );

    @Override
    public final void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        // Any other action, or a null one, is ignored.
        if (!bootActions.contains(action)) {
            return;
        }

        RbtPlusApplication.instance.getRequestQueue();

        Constraints.Builder builder = new Constraints.Builder();
        builder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = builder.build();

        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(PreinstallService.class);
        requestBuilder.setConstraints(constraints);
        OneTimeWorkRequest req = requestBuilder.build();
        // PreinstallService reschedules itself under this same unique name, so a boot never
        // displaces a pending cool-down run.
        WorkManager.getInstance(context).enqueueUniqueWork("preinstall_work", ExistingWorkPolicy.KEEP, req);
    }
}
