/*
 * Reports install and engagement details for this device to the server through WorkManager.
 * Callers store values in the "referralSource" preferences via savePushId or recordEngagement,
 * which then call scheduleWork; that enqueues one unique delayed job, replacing any pending one.
 * The job's doWork builds a parameter map from device data and those preferences. It skips sending
 * when the map's hash matches the hash stored after the last successful report; otherwise it posts
 * the map and blocks until LogEventCallback completes the result future. Separate hashes are kept
 * for reports with and without a subscriber number, and the callback saves the matching one only
 * on a SUCCESS status.
 */
package com.altarel.mobile.android.analytics.install;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import unnamed.ProfileSettingsProto;
import unnamed.AppUtils;
import com.android.volley.Response;
import unnamed.ProtoPostRequest;
import unnamed.ProfileSettingsProto;
import com.android.volley.VolleyError;
import androidx.work.impl.utils.futures.SettableFuture;
import unnamed.TokenManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;
import unnamed.SettingsProto;
import java.util.concurrent.TimeUnit;
import unnamed.SettingsProto;

public class InstallTracker extends Worker {

    /**
     * Minimum gap in milliseconds between two accepted scheduleWork calls.
     */
    private static final long MIN_WORK_INTERVAL = 3000;
    /**
     * Elapsed-realtime stamp of the last accepted scheduleWork call, starting at 0; volatile
     * because callers on different threads read and write it.
     */
    public static volatile long lastWorkTime;

    public InstallTracker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public static void scheduleWork() {

        // No job is scheduled until a cached config exists.
        if (AppConfig.cachedConfig == null) {
            return;
        }

        long now = SystemClock.elapsedRealtime();
        // Throttle: a call within 3000 ms of the last accepted one is dropped, including a gap of
        // exactly 3000 ms. For example, calls at 10000 ms and 12500 ms enqueue only once.
        if (now - lastWorkTime <= MIN_WORK_INTERVAL) {
            return;
        }
        lastWorkTime = now;

        // REPLACE under one unique name means a burst of accepted calls leaves only the newest
        // request, and each one restarts the 5 second delay.
        OneTimeWorkRequest req = new OneTimeWorkRequest.Builder(InstallTracker.class)
                .setInitialDelay(5000L, TimeUnit.MILLISECONDS)
                .build();
        WorkManager.getInstance(RbtPlusApplication.instance.getApplicationContext())
                .enqueueUniqueWork("install_tracker_work", ExistingWorkPolicy.REPLACE, req);
    }

    /**
     * Skips both null and empty values, so absent data never appears as a key in the sent map or
     * in its hash.
     */
    public static void putIfNotEmpty(Map<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    /**
     * Stores the push id that buildParams reads later, then requests a report, which is sent only
     * if the parameter hash has changed.
     */
    public static void savePushId(String pushId) {
        RbtPlusApplication.instance
                .getSharedPreferences("referralSource", Context.MODE_PRIVATE)
                .edit()
                .putString("pushId", pushId)
                .apply();
        scheduleWork();
    }

    public static void recordEngagement(Context context, EngagementEvent engagementEvent) {
        SharedPreferences prefs = context.getSharedPreferences("referralSource", Context.MODE_PRIVATE);
        // buildParams later strips this 11-character prefix to form the parameter name.
        String key = new StringBuilder()
                .append("engagement.")
                .append(engagementEvent.getKey())
                .toString();
        int previousValue = prefs.getInt(key, -1);

        int newValue = engagementEvent.getValue();

        // Only a strictly larger value is written and scheduled. With no stored value the default
        // -1 lets any value of 0 or more through; a stored 2000 rejects a later 1000 or 2000.
        if (newValue > previousValue) {
            prefs.edit().putInt(key, newValue).apply();
            scheduleWork();
        }
    }

    public interface EngagementEvent {
        String getKey();
        int getValue();
    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {

        synchronized (this) {

            SettingsProto.ServiceConfig profile = SettingsCache.INSTANCE.getCachedProfile();
            String userMsisdn;
            // The subscriber number is the cached profile's title and is used only when
            // credentials exist; otherwise the anonymous endpoint and hash key apply.
            if (profile != null && TokenManager.instance.hasCredentials()) {
                userMsisdn = profile.getTitle();
            } else {
                userMsisdn = null;
            }
            boolean hasMsisdn = userMsisdn != null;

            Context context = getApplicationContext();
            SharedPreferences prefs = context.getSharedPreferences("referralSource", Context.MODE_PRIVATE);
            Map<String, String> params = buildParams(userMsisdn, prefs);
            // The hash covers the full map, including userMsisdn and generation, so a change to
            // either forces a resend even though neither is posted.
            int hash = params.hashCode();
            int previousHash = hasMsisdn ?
                    prefs.getInt("lastLoggedValuesHashWithMsisdn", -1) :
                    prefs.getInt("lastLoggedValuesHash", -1);

            if (hash != previousHash) {
                String url = hasMsisdn
                        ? ServerUrls.baseUrl + "/authenticated/appInstall/logEvent"
                        : ServerUrls.baseUrl + "/oauth/appInstall/logEvent";
                LogEventCallback callback = new LogEventCallback(params, hasMsisdn);
                HashMap<String, String> hashMap = new HashMap<>(params);
                // These two entries only feed the hash; the posted body omits them.
                hashMap.remove("userMsisdn");
                hashMap.remove("generation");

                ProtoPostRequest<ProfileSettingsProto.Response> http = new ProtoPostRequest<>(
                        url, ProfileSettingsProto.Response.PARSER, callback, callback, hashMap);

                RbtPlusApplication.instance.enqueue(http);
                try {
                    // Blocks the worker thread until the Volley listener sets the future to
                    // Success or Retry.
                    return callback.result.get();
                } catch (InterruptedException | ExecutionException e) {
                    AppUtils.logException(e);
                    // Restores the interrupt flag before asking WorkManager to retry.
                    Thread.currentThread().interrupt();
                    return new ListenableWorker.Result.Retry();
                }
            } else {
                // The parameters match the last successful report, so there is nothing to send.
                return new ListenableWorker.Result.Success();
            }
        }
    }

    /**
     * Bridges Volley's listener and error listener to the future that doWork waits on. It carries
     * the params and the endpoint choice so the right hash key can be saved.
     */
    public final class LogEventCallback implements Response.Listener, Response.ErrorListener {
        public final Map<String, String> params;
        public final boolean hasMsisdn;
        public final SettableFuture<ListenableWorker.Result> result = SettableFuture.create();

        public LogEventCallback(Map<String, String> params, boolean hasMsisdn) {
            this.params = params;
            this.hasMsisdn = hasMsisdn;
        }

        @Override
        public final void onResponse(Object msg) {

            ProfileSettingsProto.Response response = (ProfileSettingsProto.Response) msg;
            // A non-SUCCESS status still completes as Success but saves no hash, so the next run
            // sends again. Only a transport error asks for a retry.
            if (response.status == ProfileSettingsProto.ResultStatus.SUCCESS) {
                Context context = getApplicationContext();
                SharedPreferences.Editor editor = context.getSharedPreferences("referralSource", Context.MODE_PRIVATE)
                        .edit();
                // This is the same full-map hash that doWork computed, so an unchanged map is
                // skipped next time.
                int hash = params.hashCode();
                if (hasMsisdn) {
                    editor.putInt("lastLoggedValuesHashWithMsisdn", hash);
                } else {
                    editor.putInt("lastLoggedValuesHash", hash);
                }
                editor.apply();
            }
            result.set(new ListenableWorker.Result.Success());
        }

        @Override
        public final void onErrorResponse(VolleyError requestError) {
            result.set(new ListenableWorker.Result.Retry());
        }
    }

    @SuppressLint({"HardwareIds"})
    @NonNull
    public final Map<String, String> buildParams(String userMsisdn, SharedPreferences prefs) {
        HashMap<String, String> params = new HashMap<>();
        Context context = getApplicationContext();

        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Falls back to a per-install id when the Android id is empty or equals the excluded
        // literal.
        if (TextUtils.isEmpty(androidId) || "DEFACE".equals(androidId)) {

            // No usable Android id: use a random id kept in a file instead
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            try {
                // The UUID is written once and reused afterwards. A failed write deletes the
                // partial file, so the next call starts afresh.
                if (!installation.exists()) {
                    String uuid = UUID.randomUUID().toString();
                    try (FileOutputStream fileOutputStream = new FileOutputStream(installation)) {
                        fileOutputStream.write(uuid.getBytes(StandardCharsets.UTF_8));
                    } catch (IOException e) {
                        AppUtils.logException(e);
                        installation.delete();
                        throw e;
                    }
                }

                try (RandomAccessFile f = new RandomAccessFile(installation, "r")) {
                    // The whole file content becomes the id.
                    byte[] bytes = new byte[(int) f.length()];
                    f.readFully(bytes);
                    androidId = new String(bytes, StandardCharsets.UTF_8);
                }
            } catch(Exception e) {
                // Any file error ends doWork with an unchecked exception instead of sending
                // without an id.
                throw new RuntimeException(e);
            }
        }
        putIfNotEmpty(params, "id", androidId);

        putIfNotEmpty(params, "osVersion", Build.VERSION.RELEASE);
        putIfNotEmpty(params, "deviceType", Build.MODEL);
        putIfNotEmpty(params, "pushId", prefs.getString("pushId", null));
        putIfNotEmpty(params, "referralSource", prefs.getString("utm_source", ""));
        putIfNotEmpty(params, "referralCampaign", prefs.getString("utm_campaign", ""));
        putIfNotEmpty(params, "referralMedium", prefs.getString("utm_medium", ""));
        putIfNotEmpty(params, "appVersion", "3.48");
        putIfNotEmpty(params, "appFlavor", "tmde");
        putIfNotEmpty(params, "appBuildType", "production");
        String preinstall = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            // Updated system apps are checked first because such an app also carries FLAG_SYSTEM;
            // FLAG_SYSTEM alone gives "system".
            if ((appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                preinstall = "updated_system";
            } else if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                preinstall = "system";
            } else {
                preinstall = "user";
            }
        } catch (PackageManager.NameNotFoundException e) {
            // When the lookup fails, preinstall stays null and the key is left out.
            AppUtils.logException(e);
        }
        putIfNotEmpty(params, "appPreinstall", preinstall);

        // Each preference named engagement.X becomes parameter X, with the stored int as text. For
        // example, engagement.engagementNotification=4000 yields engagementNotification=4000.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String key = entry.getKey();
            if (key.startsWith("engagement.")) {
                putIfNotEmpty(params, key.substring(11), String.valueOf(entry.getValue()));
            }
        }

        putIfNotEmpty(params, "generation", AppConfig.installTrackerGeneration.get());

        // Its presence makes doWork use the authenticated endpoint and the WithMsisdn hash key.
        if (userMsisdn != null) {
            params.put("userMsisdn", userMsisdn);
        }
        return params;
    }
}
