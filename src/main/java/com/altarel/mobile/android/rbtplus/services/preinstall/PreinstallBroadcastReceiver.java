package com.altarel.mobile.android.rbtplus.services.preinstall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;

import java.util.Arrays;
import java.util.List;

import unnamed.NetworkRequirement;
import unnamed.SingleWorkRequest;
import unnamed.SyncState;
import unnamed.UniqueWorkPolicy;
import unnamed.WorkScheduler;

/**
 * On boot, schedules the preinstall worker to run once a network connection is available.
 */
public class PreinstallBroadcastReceiver extends BroadcastReceiver {

    public static final List<String> bootActions = Arrays.asList(
            Intent.ACTION_BOOT_COMPLETED,
            "android.intent.action.QUICKBOOT_POWERON"
    );

    @Override
    public final void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        // Any other action is ignored.
        if (!bootActions.contains(action)) {
            return;
        }

        // Makes sure the application request queue exists before work is scheduled.
        RbtPlusApplication.instance.getRequestQueue();

        SyncState.Builder builder = new SyncState.Builder();
        builder.status = NetworkRequirement.CONNECTED;
        SyncState constraints = new SyncState(builder);

        SingleWorkRequest.Builder requestBuilder = new SingleWorkRequest.Builder(PreinstallService.class);
        requestBuilder.workSpec.constraints = constraints;
        SingleWorkRequest req = requestBuilder.build();
        // KEEP leaves existing work in place, so repeated boots do not reset a pending cool-down
        // that the worker scheduled with REPLACE.
        WorkScheduler.getInstance(context).enqueueUniqueWork("preinstall_work", UniqueWorkPolicy.KEEP, req);
    }
}
