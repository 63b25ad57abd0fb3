/*
 * Shows a one-time notification that opens SplashActivity. It appears once a subscriber has been
 * seen for 14 days and the call log holds at least five incoming or missed calls. Each boot
 * broadcast, or this receiver's own alarm, calls getNextReminderTime. That returns either the next
 * check time, for which onReceive sets an RTC alarm, or 0 to stop. State lives in the default
 * shared preferences: a shown flag, a SHA-256 hash of the subscriber ID, and the time that hash
 * was stored.
 */
package com.altarel.mobile.android.rbtplus.ui;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.util.Base64;

import com.altarel.mobile.android.rbtplus.R;
import com.altarel.mobile.android.rbtplus.ui.activity.SplashActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

import unnamed.BigTextNotificationStyle;
import unnamed.Encodings;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelper;
import unnamed.PhoneInfo;

public class PreInstallBroadcastReceiver extends BroadcastReceiver {

    private static final String PRE_INSTALL_ALARM_ACTION = "com.altarel.mobile.android.rbtplus.PRE_INSTALL_ALARM";
    private static final String PRE_INSTALL_NOTIFICATION_SHOWN_KEY = "preInstall.notification.shown";
    private static final String PRE_INSTALL_SUBSCRIBER_ID_KEY = "preInstall.subscriber.id";
    private static final String PRE_INSTALL_SETUP_DATE_KEY = "preInstall.setup.date";
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000), used as the retry interval when the
     * subscriber ID is missing or there are too few calls.
     */
    private static final long PRE_INSTALL_ALARM_PERIOD = 86400000L;
    /**
     * Fourteen days in milliseconds (14 × 86400000), counted from the moment a new subscriber hash
     * is stored.
     */
    private static final long PRE_INSTALL_DELAY_AFTER_SUBSCRIBER_CHANGE = 1209600000L;
    private static final int MINIMUM_TOTAL_CALLS_FOR_NOTIFICATION = 5;

    /**
     * Boot broadcasts restart the chain because alarms set through AlarmManager do not survive a
     * reboot.
     */
    private static final List bootActions = Arrays.asList(
        new String[] { Intent.ACTION_BOOT_COMPLETED,
                       "android.intent.action.QUICKBOOT_POWERON",
                       PRE_INSTALL_ALARM_ACTION });

    private static final String[] callLogProjection = new String[] { CallLog.Calls.NUMBER };

    /*
     * Called on boot and from the pre install alarm. Schedules the next alarm whenever a reminder time is returned.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        String action = intent.getAction();

        // Only react to boot broadcasts and our own alarm
        if (bootActions.contains(action)) {
            long alarmTime = getNextReminderTime(context);
            if (alarmTime > 0) {
                Intent nextAlarm = new Intent(context, getClass());
                nextAlarm.setAction(PRE_INSTALL_ALARM_ACTION);
                // The same request code and intent are used each time, so the new alarm replaces
                // any pending one for this PendingIntent instead of adding another.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, nextAlarm, 0);
                AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // RTC does not wake the device; the check runs the next time it is awake after
                // alarmTime.
                manager.set(AlarmManager.RTC, alarmTime, pendingIntent);
            }
        }
    }

    private static long getNextReminderTime(final Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs.getBoolean(PRE_INSTALL_NOTIFICATION_SHOWN_KEY, false)) {
            return 0; // Show the notification only once
        }

        long now = System.currentTimeMillis();
        String subscriberId = PhoneInfo.getSubscriberId(context);
        if (subscriberId == null) {
            return now + PRE_INSTALL_ALARM_PERIOD; // No info yet - try again later
        }
        String subscriberHash = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            // Only this hash is stored. Comparing it with the saved one detects a different
            // subscriber, and any change restarts the 14-day wait.
            subscriberHash = Base64.encodeToString(messageDigest.digest(subscriberId.getBytes(Encodings.DEFAULT)), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            return 0; // SHA-256 is unavailable - give up
        }
        if (!subscriberHash.equals(prefs.getString(PRE_INSTALL_SUBSCRIBER_ID_KEY, null))) {
            prefs.edit().putString(PRE_INSTALL_SUBSCRIBER_ID_KEY, subscriberHash)
                    .putLong(PRE_INSTALL_SETUP_DATE_KEY, now)
                    .apply();
            return now + PRE_INSTALL_DELAY_AFTER_SUBSCRIBER_CHANGE; // A new subscriber - initialize
        }
        long setupDate = prefs.getLong(PRE_INSTALL_SETUP_DATE_KEY, 0);
        // For example, with setupDate at day 0 and now at day 10, the difference is 4 days, so the
        // next alarm is set for day 14 rather than one day from now.
        if (setupDate + PRE_INSTALL_DELAY_AFTER_SUBSCRIBER_CHANGE - now > 0) {
            return setupDate + PRE_INSTALL_DELAY_AFTER_SUBSCRIBER_CHANGE; // The delay has not expired - check again once it has
        }
        if (countCallLogEntries(context) < MINIMUM_TOTAL_CALLS_FOR_NOTIFICATION) {
            return now + PRE_INSTALL_ALARM_PERIOD; // Not enough calls yet - try again later
        }

        // The subscriber has had enough calls - show the notification once
        prefs.edit().putBoolean(PRE_INSTALL_NOTIFICATION_SHOWN_KEY, true).apply();

        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class),
                                          PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationBuilder builder = new NotificationBuilder(context);
        builder.contentIntent = pendingIntent;
        // The notification clears itself when tapped.
        builder.notification.flags |= Notification.FLAG_AUTO_CANCEL;
        builder.showWhen = false;
        builder.notification.icon = R.drawable.ic_stat;
        builder = builder.setContentTitle(context.getText(R.string.pre_install_notification_title))
                .setContentText(context.getText(R.string.pre_install_notification_text))
                .setStyle(new BigTextNotificationStyle().setBigContentTitle(context.getText(R.string.pre_install_notification_text))
                .bigText(context.getText(R.string.pre_install_notification_big_text)));

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(R.id.pre_install_notification, NotificationHelper.getImpl().build(builder));

        // Returning 0 ends the alarm chain for good.
        return 0;
    }

    private static int countCallLogEntries(final Context context) {
        Cursor c = context.getContentResolver().query(
            CallLog.Calls.CONTENT_URI,
            callLogProjection,
            "type=" + CallLog.Calls.INCOMING_TYPE + " or type=" + CallLog.Calls.MISSED_TYPE,
            null,
            null
        );
        int count = 0;
        try {
            if (c != null) {
                count = c.getCount();
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return count;
    }
}
