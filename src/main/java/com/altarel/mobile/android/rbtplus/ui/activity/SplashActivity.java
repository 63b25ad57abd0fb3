/*
 * Runs the splash screen: it hosts the startup fragment, handles launches from the preinstall
 * notification and enforces a minimum splash duration before startup work continues. The launch
 * time is kept in uptime milliseconds and saved in the instance state. After recreation, the
 * minimum is therefore still measured from the first launch rather than restarted. Startup code
 * calls runAfterMinimumSplash with a StartupStage, which records that stage as an engagement value
 * and then runs the given work at once or after the remaining splash time.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import com.altarel.mobile.android.analytics.install.InstallTracker;
import com.altarel.mobile.android.rbtplus.services.preinstall.PreinstallService;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;

import de.tmobile.android.app.rbt.R;

import unnamed.BaseActivity;
import unnamed.RequestContext;
import unnamed.ShareJoyHost;
import unnamed.Tracker;
import unnamed.ki;

public class SplashActivity extends BaseActivity {

    public static final int DEFAULT_STARTUP_ID = 0;

    /**
     * Uptime in milliseconds at which the splash first started, taken from the saved state when
     * present.
     */
    public long startingTime;

    /**
     * When set, the activity finishes in onStop()
     */
    public boolean finishRequested = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null && savedInstanceState.containsKey("startingTime")) {
            startingTime = savedInstanceState.getLong("startingTime");
        } else {
            startingTime = SystemClock.uptimeMillis();
        }

        setupWindow();

        setContentView(R.layout.activity_fragment_container_no_drawer);

        // A notification launch marks the application initialized and records the click as a
        // preinstall engagement. It opens a tracker session only when none is running, so an
        // existing session is kept.
        if ("com.altarel.mobile.android.rbtplus.PREINSTALL_NOTIFICATION".equals(getIntent().getAction())) {
            RbtPlusApplication.instance.initialized = true;
            InstallTracker.recordEngagement(this, PreinstallService.PreinstallEvent.NOTIFICATION_CLICKED);
            if (!Tracker.getInstance().isSessionStarted()) {
                Tracker.getInstance().startSession(this, getString(R.string.tracker_preinstall_notification));
            }
            Tracker.getInstance().trackEvent(R.string.tracker_preinstall_notification_click_event);
        }

        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        // The tag check keeps a startup fragment restored after recreation instead of stacking a
        // second one.
        if (fm.findFragmentByTag("startup.fragment") == null) {
            final StartupFragment startupFragment = new StartupFragment();
            final androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fragment_container, startupFragment, "startup.fragment");
            ft.commit();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("startingTime", startingTime);
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (finishRequested) {
            finish();
        }
    }

    /**
     * The stage is recorded before any waiting, so it is logged even when the delayed work is
     * never posted. Example: if the minimum resource were 2000 ms and 500 ms had elapsed, timeLeft
     * is 1500 and the work is posted with that delay. At 2000 ms or more elapsed, timeLeft is zero
     * or negative and the work runs synchronously on the calling thread.
     */
    public final void runAfterMinimumSplash(Runnable r, StartupStage stage, ShareJoyHost shareJoyHost) {
        InstallTracker.recordEngagement(this, stage);
        ki runnable = new ki(shareJoyHost, r, 1);
        long elapsed = SystemClock.uptimeMillis() - startingTime;
        long timeLeft = getResources().getInteger(R.integer.minimum_splash_screen_ms) - elapsed;
        if (timeLeft > 0) {
            RequestContext requestContext = shareJoyHost.requestContext;
            // nothing is posted once the request context has stopped
            if (!requestContext.stopped) {
                if (requestContext.handler == null) {
                    // The handler is created lazily and bound to the looper of the thread that
                    // first needs it.
                    requestContext.handler = new Handler();
                }
                requestContext.handler.postDelayed(new ki(requestContext, runnable, 2), timeLeft);
            }
        } else {
            runnable.run();
        }
    }

    /**
     * Engagement codes for startup steps, all reported under the single key "engagementStartup"
     * with the number as the value. Each WAITING_FOR_SPLASH variant sits just below the stage it
     * waits for, such as 1490 before 1500.
     */
    public enum StartupStage implements InstallTracker.EngagementEvent {
        FETCHING_CLIENT_CONFIG(900),
        END_OF_LIFE_DIALOG_OPTIONAL(950),
        REQUESTING_PERMISSIONS(1000),
        SDK_INITIALIZATION(1100),

        UPGRADE_DIALOG(1150),
        TRACKING_SETTINGS_DIALOG(1160),
        NOTIFICATION_SETTING_DIALOG(1170),
        FETCHING_PROFILE(1250),

        QUICK_ONBOARDING_WAITING_FOR_SPLASH(1300),
        QUICK_ONBOARDING(1310),
        QUICK_ONBOARDING_TONE_SELECTED(1320),

        HOME_SCREEN_ANONYMOUS_WAITING_FOR_SPLASH_TIMEOUT(1490),
        HOME_SCREEN_ANONYMOUS(1500),

        INTRO_PAGE_SHOWN_UNAUTHENTICATED_WAITING_FOR_SPLASH_TIMEOUT(1990),
        INTRO_PAGE_SHOWN_UNAUTHENTICATED(2000),

        PROFILE_RECEIVED_WRONG_OPERATOR(3000),
        PROFILE_RECEIVED_CORPORATE(3001),
        PROFILE_RECEIVED_CONTRACT_SUSPENDED(3002),

        PROFILE_RECEIVED_ALERT_WAITING_ACTIVATION(4000),
        PROFILE_RECEIVED_ALERT_WAITING_DEACTIVATION(4001),
        PROFILE_RECEIVED_ALERT_SUSPENDED(4002),

        INTRO_PAGE_SHOWN_AUTHENTICATED_WAITING_FOR_SPLASH_TIMEOUT(4990),
        INTRO_PAGE_SHOWN_AUTHENTICATED(5000),

        ACTIVATION_STARTED(5500),
        ACTIVATION_ALERT_GENERAL_ERROR(5600),
        ACTIVATION_ALERT_NOT_FREE_TRIAL_ENTITLED(5601),
        ACTIVATION_ALERT_WRONG_OPERATOR(5602),
        ACTIVATION_ALERT_BUSINESS_ERROR(5603),
        ACTIVATION_ALERT_ALREADY_ACTIVE(5700),

        PROFILE_RECEIVED_OK(6000),
        HOME_SCREEN_SHOWN(7000),

        END_OF_LIFE_DIALOG_MANDATORY(8000);

        public final int stageValue;

        StartupStage(int value) {
            this.stageValue = value;
        }

        @Override public final String getKey() {
            return "engagementStartup";
        }

        @Override public final int getValue() {
            return stageValue;
        }
    }
}
