/*
 * Decides when to show a one-time ongoing notification after installation, rescheduling itself
 * through WorkManager until a cool-down has passed. Each run fetches the client config and waits
 * at most 60 seconds for ConfigCallback's SynchronousQueue. It then picks a setup date and wait
 * time: keyed to a hashed subscriber id when phone state can be read, or to a first-seen date
 * otherwise. Progress is reported through InstallTracker.recordEngagement with PreinstallEvent
 * values. A run ends by re-enqueuing itself under the same unique name, posting the notification,
 * or stopping; a stored flag ends all later runs once the notification is chosen.
 */
package com.altarel.mobile.android.rbtplus.services.preinstall;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.altarel.mobile.android.analytics.install.InstallTracker;
import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.activity.SplashActivity;

import de.tmobile.android.app.rbt.R;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import unnamed.AppUtils;
import androidx.core.app.NotificationCompat;
import com.android.volley.Request;
import com.android.volley.Response;
import unnamed.ConfigModel;
import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationManagerCompat;
import unnamed.ImageRequest;
import com.android.volley.VolleyError;
import unnamed.TokenManager;
import androidx.work.OneTimeWorkRequest;
import unnamed.Tracker;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;

public class PreinstallService extends Worker {

    public PreinstallService(Context context, WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {

        Context context = getApplicationContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // -1: nothing more to do, 0: show the notification now, > 0: run again at that time
        long nextNotificationTime;

        // Once the shown flag is set, every run only records that fact and stops without
        // rescheduling.
        if (prefs.getBoolean("preInstall.notification.shown", false)) {
            InstallTracker.recordEngagement(context, PreinstallEvent.HOME_SCREEN_ALREADY_SHOWN);
            nextNotificationTime = -1;
        } else {

            long now = System.currentTimeMillis();

            InstallTracker.recordEngagement(context, PreinstallEvent.FETCHING_CLIENT_CONFIG);

            ConfigCallback configCallback = new ConfigCallback();
            String configUrl = ServerUrls.baseUrl + "/config/client/default";
            ImageRequest<ConfigModel.ConfigType> configRequest = new ImageRequest<>(
                    Request.Method.GET, configUrl, ConfigModel.ConfigType.parser, configCallback, configCallback);
            RbtPlusApplication.instance.enqueue(configRequest);
            boolean success;
            try {
                // A timeout returns null, which is treated like an error response.
                Boolean received = configCallback.queue.poll(60L, TimeUnit.SECONDS);
                success = received != null ? received : false;
            } catch (InterruptedException e) {
                AppUtils.logException(e);
                Thread.currentThread().interrupt();
                success = false;
            }
            if (!success) {
                // A failed fetch retries one day later: 86400000 ms is 24 hours, so a failure at
                // time T schedules the next run at T plus 24 h.
                nextNotificationTime = now + 86400000L;
            } else {
                InstallTracker.recordEngagement(context, PreinstallEvent.CONFIG_RECEIVED);

                // Requests an install report now that the config fetch has succeeded.
                InstallTracker.scheduleWork();

                // Stays -1 unless a branch below sets it, so any path that sets nothing ends the
                // chain without rescheduling.
                nextNotificationTime = -1;
                String setupDateKey = null;
                AppConfig.DurationSetting waitTime = null;
                // Subscriber ids are tried only below Android Q and with the phone state
                // permission; otherwise the no-permission path is used.
                boolean tryReadState = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && AppUtils.hasReadPhoneStatePermission(context);
                if (tryReadState) {
                    InstallTracker.recordEngagement(context, PreinstallEvent.READ_PHONE_STATE_PERMISSION_GRANTED);

                    String subscriberId = TokenManager.getSubscriberId(context);
                    String subscriberIdHashed = null;
                    if (subscriberId == null) {
                        // Without a subscriber id, the wait is counted from now and no setup key
                        // is set. The cool-down check below is then skipped, and the worker just
                        // runs again at that time.
                        nextNotificationTime = AppConfig.preinstallWaitTimeNoSubscriberId.get().addTo(now, false);
                    } else {
                        InstallTracker.recordEngagement(context, PreinstallEvent.COOL_DOWN_WITH_SUBSCRIBER_ID);
                        try {
                            // Only a SHA-256 digest, Base64 encoded without line breaks, is
                            // stored. If the algorithm is missing, the hash stays null and nothing
                            // is rescheduled.
                            MessageDigest md = MessageDigest.getInstance("SHA-256");
                            byte[] digest = md.digest(subscriberId.getBytes(StandardCharsets.UTF_8));
                            subscriberIdHashed = Base64.encodeToString(digest, Base64.NO_WRAP);
                        } catch (NoSuchAlgorithmException e) {
                            AppUtils.logException(e);
                        }
                    }

                    if (subscriberIdHashed != null) {
                        setupDateKey = "preInstall.setup.date";
                        waitTime = AppConfig.preinstallWaitTimeBeforeNotification;

                        String prevSubscriberId = prefs.getString("preInstall.subscriber.id", null);
                        // A new or changed subscriber id restarts the cool-down from now; the same
                        // id keeps the original setup date.
                        if (!subscriberIdHashed.equals(prevSubscriberId)) {
                            prefs.edit()
                                    .putString("preInstall.subscriber.id", subscriberIdHashed)
                                    .putLong("preInstall.setup.date", now)
                                    .apply();
                        }
                    }
                } else {
                    setupDateKey = "preInstall.setup.date.noPermission";
                    waitTime = AppConfig.preinstallWaitTimeBeforeNotificationCannotCheckSimCard;
                    // The first-seen date is written once and never reset on later runs.
                    if (!prefs.contains("preInstall.setup.date.noPermission")) {
                        prefs.edit().putLong("preInstall.setup.date.noPermission", now).apply();
                    }
                    InstallTracker.recordEngagement(context, PreinstallEvent.COOL_DOWN_WITHOUT_SUBSCRIBER_ID);
                }

                if (setupDateKey != null) {
                    // The branches above always write this date before this point, and apply
                    // updates the in-memory values at once, so the 0 default is not reached here.
                    long setupDate = prefs.getLong(setupDateKey, 0);
                    long coolDownTime = waitTime.get().addTo(setupDate, false);

                    // A cool-down end still in the future becomes the next run time; otherwise the
                    // notification is due.
                    if (coolDownTime - now > 0) {
                        nextNotificationTime = coolDownTime;
                    } else {
                        InstallTracker.recordEngagement(context, PreinstallEvent.SUFFICIENT_INCOMING_CALLS_CHECK_SKIPPED);

                        NotificationManagerCompat notificationAccess = NotificationManagerCompat.from(context);
                        // The shown flag is set before the texts are checked, so it stays set even
                        // if nothing is posted below. With notifications disabled, no flag is
                        // written and the value stays -1, so no further run is scheduled.
                        if (notificationAccess.areNotificationsEnabled()) {
                            prefs.edit().putBoolean("preInstall.notification.shown", true).apply();
                            nextNotificationTime = 0;
                        }
                    }
                }
            }
        }

        if (nextNotificationTime > 0) {
            long delayMillis = nextNotificationTime - System.currentTimeMillis();
            // If that time has already passed by the time the request is built, the run starts
            // after 2 ms rather than with a zero or negative delay.
            if (delayMillis <= 0) {
                delayMillis = 2;
            }
            OneTimeWorkRequest req = new OneTimeWorkRequest.Builder(PreinstallService.class)
                    .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                    .build();
            // REPLACE swaps out any pending preinstall_work request, so at most one scheduled run
            // exists.
            WorkManager.getInstance(RbtPlusApplication.instance.getApplicationContext())
                    .enqueueUniqueWork("preinstall_work", ExistingWorkPolicy.REPLACE, req);
        } else if (nextNotificationTime == 0) {
            String title = AppConfig.preinstallNotificationTitle.get();
            String content = AppConfig.preinstallNotificationText.get();
            String longText = AppConfig.preinstallNotificationLongText.get();

            // A notification is posted only if both the title and the text config values are
            // non-empty.
            if (!title.isEmpty() && !content.isEmpty()) {

                Intent intent = new Intent(context, SplashActivity.class);
                intent.setAction("com.altarel.mobile.android.rbtplus.PREINSTALL_NOTIFICATION");
                // Android 12 and later require a mutability flag on a PendingIntent, so
                // FLAG_IMMUTABLE is added there; older versions get only FLAG_UPDATE_CURRENT.
                PendingIntent pendingIntent = PendingIntent.getActivity(
                        context,
                        0,
                        intent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

                AppUtils.ensureNotificationChannel(context);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "rbtplus.notification.channel.default");
                notificationBuilder.setContentIntent(pendingIntent);
                // Ongoing, so the user cannot swipe it away; tapping it opens SplashActivity with
                // the preinstall action.
                notificationBuilder.setOngoing(true);
                notificationBuilder.setShowWhen(false);
                notificationBuilder.setSmallIcon(R.drawable.pw_notification);
                notificationBuilder.setColor(ContextCompat.getColor(context, R.color.notification_icon_color));
                notificationBuilder.setContentTitle(title);
                notificationBuilder.setContentText(content);
                // The expanded style is used only when a long text is configured.
                if (!longText.isEmpty()) {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setSummaryText(content);
                    bigTextStyle.bigText(longText);
                    notificationBuilder.setStyle(bigTextStyle);
                }

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(R.id.notification_pre_install, notificationBuilder.build());

                InstallTracker.recordEngagement(context, PreinstallEvent.NOTIFICATION_SHOWN);

                // Screen tracking depends on the enabled check, while the show event is always
                // passed to trackEvent.
                if (Tracker.getInstance().isEnabled()) {
                    Tracker.getInstance().trackScreen(null, getApplicationContext().getString(R.string.tracker_preinstall_notification));
                }
                Tracker.getInstance().trackEvent(R.string.tracker_preinstall_notification_show_event);
            }
        }

        return new ListenableWorker.Result.Success();
    }

    /**
     * Hands the config outcome from the Volley callback thread to the worker waiting in doWork.
     */
    public static final class ConfigCallback implements Response.ErrorListener, Response.Listener {
        public final SynchronousQueue<Boolean> queue = new SynchronousQueue<>();

        public final void offerResult(boolean received) {
            try {
                // A SynchronousQueue only hands a value to a waiting taker. If doWork has already
                // stopped polling, the offer gives up after one second and the outcome is dropped.
                queue.offer(Boolean.valueOf(received), 1L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                AppUtils.logException(e);
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public final void onResponse(Object response) {
            // The config is stored before signalling, so it is in place when the worker continues.
            AppConfig.storeConfig((ConfigModel.ConfigType) response);
            offerResult(true);
        }

        @Override
        public final void onErrorResponse(VolleyError requestError) {
            offerResult(false);
        }
    }

    /**
     * Every constant shares the key engagementNotification, and recordEngagement only writes
     * larger values, so the stored number keeps the highest step reached. For example, after
     * CONFIG_RECEIVED (2000), FETCHING_CLIENT_CONFIG (1000) on a later run writes nothing and
     * schedules no report.
     */
    public enum PreinstallEvent implements InstallTracker.EngagementEvent {
        FETCHING_CLIENT_CONFIG(1000),
        CONFIG_RECEIVED(2000),
        COOL_DOWN_WITHOUT_SUBSCRIBER_ID(3500),
        READ_PHONE_STATE_PERMISSION_GRANTED(3900),
        COOL_DOWN_WITH_SUBSCRIBER_ID(4000),
        SUFFICIENT_INCOMING_CALLS_CHECK_SKIPPED(5700),
        HOME_SCREEN_ALREADY_SHOWN(7000),
        NOTIFICATION_SHOWN(8000),
        NOTIFICATION_CLICKED(8100);

        /**
         * Returned by getValue as the number that recordEngagement compares and stores.
         */
        public final int delayMillis;

        @Override
        public int getValue() {
            return delayMillis;
        }

        @Override
        public String getKey() {
            return "engagementNotification";
        }

        PreinstallEvent(int delayMillis) {
            this.delayMillis = delayMillis;
        }
    }
}
