/*
 * Decides whether the base service handles a push and then forwards it as JSON. The type comes
 * from the optional JSON under extra "u" and defaults to NORMAL. The base service gets the message
 * only when the app is not in the foreground and the type is neither empty nor SILENT. The
 * broadcast is sent in either case, with title and header added.
 */
package com.altarel.mobile.android.services.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

import unnamed.BasePushService;
import unnamed.PushType;

/**
 * Push Message Service
 * <p/>
 * This service receives push messages. The messages are then broadcasted
 * forward to interested broadcast receivers.
 */
public class PushIntentService extends BasePushService {
    @Override
    protected final void onMessage(final Context context, final Intent intent) {
        // With no extras, extras.getString throws, and the catch drops the message without a
        // broadcast.
        final Bundle extras = intent.getExtras();

        // Any exception from parsing, putting or broadcasting is caught, so neither the base
        // handling still to come nor the broadcast happens.
        try {
            JSONObject pushData = new JSONObject();
            String type = PushType.NORMAL.toString();
            String json = extras.getString("u");
            if (!TextUtils.isEmpty(json)) {
                // getString throws when the payload has no "type" key, which ends handling through
                // the catch.
                pushData = new JSONObject(json);
                type = pushData.getString("type");
            }

            // A SILENT push, or any push while the app is in the foreground, skips the base
            // service but still gets the broadcast.
            if (!isAppInForeground(context) && !TextUtils.isEmpty(type) && !type.equals(PushType.SILENT.toString())) {
                super.onMessage(context, intent);
            }

            // Title goes under "message" and header under "header", defaulting to empty strings
            // and replacing any same-named payload keys.
            pushData.put("message", extras.getString("title", ""));
            pushData.put("header", extras.getString("header", ""));

            final Intent pushIntent = new Intent();
            pushIntent.setAction(context.getPackageName() + ".action.PUSH_MESSAGE_RECEIVED");
            pushIntent.putExtra("json.data", pushData.toString());

            // Only receivers holding this package's C2D_MESSAGE permission receive the broadcast.
            context.sendBroadcast(pushIntent, context.getPackageName() + ".permission.C2D_MESSAGE");
        }
        catch (Exception e) {
        }
    }

    /**
     * Returns true if our application is running in the foreground.
     *
     * @param context The application context
     * @return true if the application is running in the foreground, false otherwise.
     */
    private static boolean isAppInForeground(final Context context) {
        // getRunningAppProcesses may return null, which counts as not in the foreground.
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        if (procInfos != null) {
            final String appName = context.getPackageName();
            for (final ActivityManager.RunningAppProcessInfo procInfo : procInfos) {
                // A process matches only when its name equals the package name exactly, so
                // differently named processes of the app do not count.
                if (procInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && procInfo.processName.equals(appName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
