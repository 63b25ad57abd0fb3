/*
 * Application object that owns the app-wide Volley queue and image loader and records the current
 * subscription step. During startup it also sets up crash reporting, font inflation, analytics and
 * the shared AppServices. Requests go through enqueue or enqueueWithRetry, which attach a backoff
 * policy and add them to the lazily built queue. onCreate publishes the static instance first, so
 * getInstance works for the rest of startup.
 */
package com.altarel.mobile.android.rbtplus.ui;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;

import de.tmobile.android.app.rbt.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import unnamed.AnalyticsTracker;
import crashreporting.AppComponents;
import unnamed.AppServices;
import unnamed.CollectionSettings;
import unnamed.CrashReporter;
import unnamed.CrashReporterCore;
import unnamed.ExponentialBackoff;
import com.android.volley.toolbox.ImageLoader;
import unnamed.InflationPump;
import com.android.volley.RequestQueue;
import com.android.volley.Request;
import unnamed.NetworkStack;
import com.android.volley.toolbox.Volley;
import unnamed.SettingsProto;
import unnamed.ShopProto;
import unnamed.TaskSource;
import unnamed.TokenManager;
import unnamed.Tracker;

public class RbtPlusApplication extends Application implements androidx.work.Configuration.Provider {

    /**
     * WorkManager (install tracking, preinstall notification) starts on demand with its default
     * configuration.
     */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }
    /**
     * Assigned in onCreate and null before that runs.
     */
    public static RbtPlusApplication instance;
    public ImageLoader imageLoader;
    public RequestQueue requestQueue;

    public SubscribeStep subscribeStep = SubscribeStep.NONE;

    /**
     * Each step carries a path string. NONE has a null path, and isSubscribing treats it as "not
     * subscribing".
     */
    public enum SubscribeStep {
        NONE(null),
        TUTORIAL("subscribeTutorial"),
        SELECT_IGT("subscribe"),
        SELECT_RBT("subscribeSelectRbt"),
        CONTENT_FIRST("subscribeContentFirst");

        public final String path;

        SubscribeStep(String path) {
            this.path = path;
        }
    }

    public final void enqueue(Request<?> request) {
        // Uses the configured Volley timeout, truncated to int.
        enqueueWithRetry(request, (int) AppConfig.volleyTimeoutThreshold.get().value);
    }

    public final void enqueueWithRetry(Request<?> request, int timeout) {
        // setRetryPolicy replaces any policy already set on the request before it is queued.
        request.setRetryPolicy(new ExponentialBackoff(timeout, 1,
                1.0f));
        getRequestQueue().add(request);
    }

    public static RbtPlusApplication getInstance() {
        return instance;
    }

    /**
     * Behaves the same as enqueueWithRetry.
     */
    public final void enqueueWithTimeout(Request<?> request, int timeout) {
        enqueueWithRetry(request, timeout);
    }

    public final ImageLoader getImageLoader() {
        // Built on first use over the queue from getRequestQueue, so the first call also creates
        // the queue if needed.
        if (imageLoader == null) {
            imageLoader = new ImageLoader(getRequestQueue(), new BitmapCacheHolder());
        }
        return imageLoader;
    }

    public final RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Built once with the custom network stack and reused for every later request.
            requestQueue = Volley.newRequestQueue(this, NetworkStack.create());
        }
        return requestQueue;
    }

    public final void setSubscribeStep(SubscribeStep subscribeStep) {
        this.subscribeStep = subscribeStep;

        SettingsProto.ServiceConfig settings = ToneSelectionManager.currentSettings;

        if (settings != null) {
            // Only the last product of weekdaySchedule_ is activated. With three products, index 2
            // is used.
            ShopProto.ProductList productList = settings.weekdaySchedule_;
            // Activates the last product in the list; an empty list activates nothing.
            if (productList.getProductsCount() > 0) {
                ToneSelectionManager.setActiveTone(productList.getProducts(productList.getProductsCount() - 1));
            }
        }
    }


    public boolean initialized = false;

    @Override
    public final void onCreate() {

        SystemClock.uptimeMillis();
        super.onCreate();

        // Set before anything else in onCreate, so getInstance returns this application for the
        // rest of startup.
        instance = this;
        TokenManager.instance = new TokenManager(this);

        CrashReporter crashReporter = AppComponents.getInstance().get(CrashReporter.class);
        // Startup fails with this message if the crash reporter component is absent.
        Objects.requireNonNull(crashReporter, "FirebaseCrashlytics component is not present.");

        // enable crash report collection and persist the choice
        CrashReporterCore core = crashReporter.core;
        // collectionEnabled is fixed to TRUE. So fromManifest is cleared, enabled becomes TRUE,
        // and the preference key is written as true, which keeps the choice across launches.
        Boolean collectionEnabled = Boolean.TRUE;
        CollectionSettings collectionSettings = core.collectionSettings;
        synchronized (collectionSettings) {
            if (collectionEnabled != null) {
                collectionSettings.fromManifest = false;
            }
            Boolean resolvedEnabled;
            if (collectionEnabled != null) {
                resolvedEnabled = collectionEnabled;
            } else {
                AppComponents app = collectionSettings.app;
                app.ensureNotDeleted();
                resolvedEnabled = collectionSettings.readFromManifest(app.context);
            }
            collectionSettings.enabled = resolvedEnabled;
            SharedPreferences.Editor editor = collectionSettings.preferences.edit();
            if (collectionEnabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            } else {
                editor.remove("firebase_crashlytics_collection_enabled");
            }
            editor.apply();
            // Under taskLock, an enabled state completes the pending task once. A disabled state
            // with a completed task swaps in a fresh, uncompleted TaskSource, so later waiters
            // block again.
            synchronized (collectionSettings.taskLock) {
                if (collectionSettings.isEnabled()) {
                    if (!collectionSettings.taskCompleted) {
                        collectionSettings.enabledTask.trySetResult(null);
                        collectionSettings.taskCompleted = true;
                    }
                } else if (collectionSettings.taskCompleted) {
                    collectionSettings.enabledTask = new TaskSource<>();
                    collectionSettings.taskCompleted = false;
                }
            }
        }

        // Every crash report is tagged with the device's ANDROID_ID and the fixed build type and
        // flavor strings.
        crashReporter.setCustomKey("Ref ID",
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        crashReporter.setCustomKey("Build type", "production");
        crashReporter.setCustomKey("Build flavor", "regional");

        final String defaultFontPath = getString(R.string.default_font_path);
        ArrayList interceptors = new ArrayList<>();
        // Views inflated through the global InflationPump get the default font from resources,
        // unless they set the fontPath attribute.
        interceptors.add(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                .setDefaultFontPath(defaultFontPath)
                .setFontAttrId(R.attr.fontPath).build()));
        InflationPump.instance = new InflationPump(CollectionsKt.toList(interceptors), true, true);

        AnalyticsTracker tracker = new AnalyticsTracker(this);
        Tracker.instance = tracker;

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // The popup is still needed when the resource flag is on and the shown-flag preference is
        // false. In that case, or when the user opted out, tracking starts disabled. For example,
        // flag on and popup never shown gives disabled, even without an opt-out.
        boolean trackingSettingsPopUpNeeded =
                this.getResources().getBoolean(R.bool.tracking_settings_popup_enabled)
                        && !sharedPreferences.getBoolean("trackingSettings.popUp.shown", false);

        boolean userOptedOut = sharedPreferences.getBoolean("analytics.userOptedOut", false);

        tracker.setTrackingDisabled(trackingSettingsPopUpNeeded || userOptedOut);

        // (re)create the app-wide singleton
        if (AppServices.instance != null) {
            // Any previous instance is dropped, and a new AppServices bound to this application
            // replaces it.
            AppServices.instance = null;
        }
        AppServices.instance = new AppServices(this);
    }

    public final boolean isSubscribing(){
        // True for every step except NONE.
        return subscribeStep != SubscribeStep.NONE;
    }

}
