/*
 * Runs the app's startup sequence as a retained fragment that steps through a fixed array of step
 * runnables. logAndAdvance is the single way to move on: it appends a short tag to stepLog and
 * posts one navigation step, and it throws if a step is already scheduled or the array is used up.
 * Config and profile requests, permission requests, dialogs and the login activity each call
 * logAndAdvance or reroute the flow when they finish. The profile result decides between a
 * reactivation check fragment and the various splash continuations. Because the fragment is
 * retained, its state (step index, log, loading error) outlives view recreation.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentManager;

import com.altarel.mobile.android.analytics.install.InstallTracker;
import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.widget.LoadingErrorContentViewFlipper;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AppUtils;
import com.android.volley.AuthFailureError;
import unnamed.BaseActivity;
import com.android.volley.Response;
import unnamed.ConfigModel;
import unnamed.ConfigStepRunnable;
import unnamed.LoadingState;
import unnamed.NavigationStepRunnable;
import unnamed.PermissionChecker;
import unnamed.PermissionStepRunnable;
import unnamed.ProfileStepRunnable;
import unnamed.RequestCallback;
import unnamed.RequestContext;
import com.android.volley.VolleyError;
import unnamed.SettingsProto;
import unnamed.SplashStepRunnable;
import unnamed.Tracker;
import unnamed.ImageRequest;

public class StartupFragment extends TrackedActivity implements ConfirmDialogFragment.PopupListener {

    /**
     * Permissions requested at startup. Each entry lines up by index with PERMISSION_MESSAGES.
     */
    public static final String[] REQUIRED_PERMISSIONS = { Manifest.permission.READ_CONTACTS };

    /**
     * For each permission, a pair of messages: index 0 is the retry text, index 1 the text that
     * points to system settings.
     */
    public static final int[][] PERMISSION_MESSAGES = {{ R.string.mandatory_permission_popup_contacts_retry_message, R.string.mandatory_permission_popup_contacts_settings_message}};
    /**
     * Routes the startup flow once the profile request has completed.
     */
    public final class StartupRoutingListener implements Response.Listener, Response.ErrorListener {
        @Override
        public final void onErrorResponse(VolleyError error) {

            // An auth failure only matters in the branch where a forwarded intent is waiting, and
            // there it sends the user to login.
            boolean loginError = error instanceof AuthFailureError;

            SplashActivity splashActivity = (SplashActivity) requireActivity();

            // Quick onboarding runs only when a promotion name is configured, no "forwardIntent"
            // extra is present, and the "onboarding.flow.shown" preference is still false.
            if (!AppConfig.onboardingQuickPromotionName.getValue().isEmpty() && !splashActivity.getIntent().hasExtra("forwardIntent") && !PreferenceManager.getDefaultSharedPreferences(splashActivity).getBoolean("onboarding.flow.shown", false)) {
                splashActivity.runAfterMinimumSplash(new ConfigStepRunnable(StartupFragment.this, 3), SplashActivity.StartupStage.QUICK_ONBOARDING_WAITING_FOR_SPLASH, StartupFragment.this);
            } else {
                if (AppConfig.homepageAllowAnonymousBrowsing.getValue()) {
                    ReactivationFragment.continueAfterSplash(SplashActivity.StartupStage.HOME_SCREEN_ANONYMOUS_WAITING_FOR_SPLASH_TIMEOUT, StartupFragment.this);
                } else if (loginError && splashActivity.getIntent().hasExtra("forwardIntent")) {
                    // Request code 2 comes back in onActivityResult, which either retries
                    // fetchProfile or finishes the activity.
                    AuthenticationActivity.startAuthentication(StartupFragment.this, "com.altarel.mobile.android.rbtplus.LOGIN", 2);
                } else {
                    splashActivity.runAfterMinimumSplash(new SplashStepRunnable(StartupFragment.this, 4), SplashActivity.StartupStage.INTRO_PAGE_SHOWN_UNAUTHENTICATED_WAITING_FOR_SPLASH_TIMEOUT, StartupFragment.this);
                }
            }

        }

        @Override
        public final void onResponse(Object result) {

            SettingsProto.ServiceConfig myProfile = (SettingsProto.ServiceConfig) result;

            // With anonymous browsing on, a profile that CallerUtils reports as new or deactivated
            // goes straight to the anonymous home path.
            if (AppConfig.homepageAllowAnonymousBrowsing.getValue() && CallerUtils.isNewOrDeactivated(myProfile)) {
                ReactivationFragment.continueAfterSplash(SplashActivity.StartupStage.HOME_SCREEN_ANONYMOUS_WAITING_FOR_SPLASH_TIMEOUT, StartupFragment.this);
            } else {
                FragmentManager fm = requireFragmentManager();
                // The tag check keeps a repeated response from adding a second check fragment.
                if (fm.findFragmentByTag("StartupCheckFragment") == null) {
                    ReactivationFragment reactivateCheckFragment = ReactivationFragment.newInstance(myProfile);
                    androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                    // Container id 0 adds the fragment with no view container.
                    transaction.add(0, reactivateCheckFragment, "StartupCheckFragment");
                    transaction.commit();
                }
            }

        }
    }
    public static StartupFragment find(FragmentManager fragmentManager) {
        // Dialogs use this to reach the retained startup fragment, which must have been added
        // under the "startup.fragment" tag.
        return (StartupFragment) fragmentManager.findFragmentByTag("startup.fragment");
    }

    public static class TrackingSettingsDialog extends ConfirmDialogFragment {

        /**
         * Negative stores an opt-out and positive stores an opt-in; both mark the popup as shown
         * and advance the startup steps.
         */
        @Override
        public final void onNegativeClick() {
            saveTrackingChoice(true);

            find(requireFragmentManager()).logAndAdvance("TSF-neg");
        }

        @Override
        public final void onPositiveClick() {
            saveTrackingChoice(false);

            find(requireFragmentManager()).logAndAdvance("TSF-pos");
        }

        /**
         * Writes both preferences in one apply() and also updates the live Tracker, so the choice
         * takes effect at once and persists.
         */
        public final void saveTrackingChoice(boolean optedOut) {
            Context context = requireContext();
            SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(context).edit();
            prefs.putBoolean("trackingSettings.popUp.shown", true);
            prefs.putBoolean("analytics.userOptedOut", optedOut);
            prefs.apply();

            Tracker.getInstance().setOptedOut(optedOut);
        }
    }

    public static class NotificationSettingsDialog extends ConfirmDialogFragment {

        @Override
        public final void onPositiveClick() {
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                    .putBoolean("notificationSettings.popUp.shown", true).apply();
            find(requireFragmentManager()).logAndAdvance("NSF-pos");
        }

    }

    public static class UpdateAppDialog extends ConfirmDialogFragment {

        @Override
        public final void onBuildDialog(androidx.appcompat.app.AlertDialog.Builder builder) {
            // For a mandatory update the "don't ask again" checkbox is hidden, so it cannot be
            // ticked.
            boolean mandatory = getArguments().getBoolean("update.mandatory");
            View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_update_app, null);

            if (mandatory) {
                dialogView.findViewById(R.id.update_check_box).setVisibility(View.GONE);
            }

            builder.setView(dialogView);
        }

        @Override
        public final void onPositiveClick() {
            Activity activity = requireActivity();
            AppUtils.exitApp(activity);
            activity.finish();
        }

        @Override
        public final void onNegativeClick() {

            // A ticked checkbox stores the current recommended version code under
            // "upgrade.last.offered.version".
            CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.update_check_box);
            if (checkBox.isChecked()) {
                PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                        .putInt("upgrade.last.offered.version", AppConfig.recommendedVersionCode.getValue()).apply();
            }

            find(requireFragmentManager()).logAndAdvance("UDF-neg");
        }

        @Override
        public final void onNeutralClick() {
            find(requireFragmentManager()).logAndAdvance("UDF-neu");
        }
    }

    /**
     * Null whenever no view exists; set in onCreateView and cleared in onDestroyView.
     */
    public LoadingErrorContentViewFlipper contentFlipper;

    /**
     * Non-null while a config load error is showing, so a recreated view shows the same error
     * again.
     */
    public LoadingState loadingState;

    /**
     * Comma-terminated trace of the tags passed to logAndAdvance, included in the exception
     * message when advancing goes wrong.
     */
    public final StringBuilder stepLog = new StringBuilder();

    /**
     * Ordered startup steps, 16 in all. stepIndex points into this array, and logAndAdvance
     * refuses to advance once stepIndex reaches its length.
     */
    public final Runnable[] steps = {
            new SplashStepRunnable(this, 0),
            new PermissionStepRunnable(this, 1),
            new ProfileStepRunnable(this, 1),
            new ConfigStepRunnable(this, 1),

            new SplashStepRunnable(this, 2),
            new NavigationStepRunnable(this, 2),
            new PermissionStepRunnable(this, 2),
            new ProfileStepRunnable(this, 2),
            new ConfigStepRunnable(this, 2),

            new SplashStepRunnable(this, 3),

            new NavigationStepRunnable(this, 0),

            new PermissionStepRunnable(this, 0),
            new ProfileStepRunnable(this, 0),
            new ConfigStepRunnable(this, 0),
            new SplashStepRunnable(this, 1),
            new NavigationStepRunnable(this, 1),
    };

    public int stepIndex;

    /**
     * Set only while a permission request from requestMissingPermissions is pending, so results
     * that arrive without a pending request are ignored.
     */
    public boolean requestingPermissions;

    /**
     * Set when logAndAdvance posts a step; while it stays set, any further logAndAdvance call
     * throws.
     */
    public boolean stepScheduled;

    public boolean gmsInstalled;

    public StartupFragment() {
        // Retaining the instance keeps the fields across configuration changes; only the view is
        // rebuilt.
        setRetainInstance(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        gmsInstalled = AppUtils.isPackageInstalled(RbtPlusApplication.instance, "com.google.android.gms");

        // The first logAndAdvance, tagged "oC", starts the step sequence.
        logAndAdvance("oC");
    }

    public final void requestMissingPermissions() {
        ArrayList<String> missing = new ArrayList<>();
        int[] messages = null;
        // Collects the missing permissions that share the message pair of the first missing one,
        // so one popup text fits the whole request. A nonzero check result counts as not granted.
        // With the single contacts permission denied, the list is [READ_CONTACTS] and the messages
        // are PERMISSION_MESSAGES[0].
        for (int i = 0; i < REQUIRED_PERMISSIONS.length; ++i) {
            String permission = REQUIRED_PERMISSIONS[i];

            if (PermissionChecker.checkPermission(requireContext(), permission) != 0) {
                if (messages == null) {
                    messages = PERMISSION_MESSAGES[i];
                    missing.add(permission);
                } else {
                    if (Arrays.equals(messages, PERMISSION_MESSAGES[i])) {
                        missing.add(permission);
                    }
                }
            }
        }

        if (missing.isEmpty()) {
            // Nothing is missing, so the flow moves on with the "cMP" tag.
            logAndAdvance("cMP");
        } else {
            InstallTracker.recordEngagement(requireContext(), SplashActivity.StartupStage.REQUESTING_PERMISSIONS);
            String[] missingArray = missing.toArray(new String[0]);
            requestingPermissions = true;
            // The result arrives in onRequestPermissionsResult under request code 1.
            requestPermissions(missingArray, 1);
        }
    }

    public final void logAndAdvance(String line) {
        stepLog.append(line).append(",");

        if (stepScheduled || stepIndex >= steps.length) {
            // The message is the step index and the log without its trailing comma: stepIndex 2
            // with the log "oC,CCR-oR," gives "2 - oC,CCR-oR".
            throw new IllegalStateException(stepIndex + " - " + stepLog.substring(0, stepLog.length() - 1));
        }

        stepScheduled = true;
        this.postStep(new NavigationStepRunnable(this, 3));
    }

    public final void fetchConfig() {
        ConfigLoadListener listener = new ConfigLoadListener();
        RequestContext context = this.requestContext;
        RequestCallback callback = new RequestCallback<>(context, listener, listener);
        // Asks for the default client config at the base URL. The response is parsed by
        // ConfigType.parser and delivered to ConfigLoadListener through a RequestCallback tied to
        // requestContext.
        ImageRequest req = new ImageRequest<>(0, ServerUrls.baseUrl + "/config/client/default", ConfigModel.ConfigType.parser, callback, callback);
        RbtPlusApplication.instance.enqueue(req);
    }

    public final void fetchProfile() {
        InstallTracker.recordEngagement(requireContext(), SplashActivity.StartupStage.FETCHING_PROFILE);
        StartupRoutingListener routingListener = new StartupRoutingListener();
        RequestCallback callback = new RequestCallback<>(requestContext, routingListener, routingListener);
        // Both the success and the error callback go to StartupRoutingListener.
        SettingsCache.requestProfile(callback, callback);
    }

    public final class ConfigLoadListener implements Response.ErrorListener, Response.Listener {

        @Override
        public final void onErrorResponse(VolleyError exception) {
            // requireContext() throws when the fragment is detached, so the error is only recorded
            // and shown while the fragment is attached.
            requireContext();
            loadingState = new LoadingState();
            // The LoadingState is kept in the field as well, so onCreateView can show the error
            // again after recreation.
            contentFlipper.showError(new RetryClickListener(), loadingState);
        }

        @Override
        public final void onResponse(Object result) {
            // The config is stored before advancing, so later steps can read AppConfig values.
            AppConfig.storeConfig((ConfigModel.ConfigType) result);

            logAndAdvance("CCR-oR");
        }

    }

    public final class RetryClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            // Switches back to child 2, the same child onCreateView shows when there is no error,
            // and clears the error state before requesting the config again.
            contentFlipper.setDisplayedChild(2);
            loadingState = null;

            fetchConfig();
        }
    }

    @Override
    public final void onDialogResult(ConfirmDialogFragment dialog, int which, String tag) {
        // The dialog tag, chosen in onRequestPermissionsResult, decides the action: retry the
        // request, or open this app's system detail settings and close the activity.
        if ("dialog.permission.retry".equals(tag)) {
            requestMissingPermissions();
        } else if ("dialog.permission.settings".equals(tag)) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            BaseActivity activity = (BaseActivity) requireActivity();
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            AppUtils.startActivitySafely(activity, intent);
            activity.finish();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2, from the login started on a profile error, is handled here. OK
        // refetches the profile; any other result ends startup.
        if (requestCode != 2) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == Activity.RESULT_OK) {
            fetchProfile();
        } else {
            requireActivity().finish();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentFlipper = (LoadingErrorContentViewFlipper) inflater.inflate(R.layout.fragment_base, container, false);
        contentFlipper.inflateContent(R.layout.activity_splash);

        // Shows the recorded config error again when the view is rebuilt; otherwise child 2 is
        // shown.
        LoadingState state = loadingState;
        if (state != null) {
            contentFlipper.showError(new RetryClickListener(), state);
        } else {
            contentFlipper.setDisplayedChild(2);
        }

        return contentFlipper;
    }

    @Override
    public final void onDestroyView() {
        // Cleared because the retained fragment outlives its view.
        contentFlipper = null;
        super.onDestroyView();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (!requestingPermissions) {
                return;
            }
            requestingPermissions = false;

            // An empty result array counts as not granted.
            boolean allPermissionsGranted = grantResults.length != 0;

            for (int grantResult : grantResults) {
                if (grantResult != 0) {
                    allPermissionsGranted = false;
                    break;
                }
            }

            if (allPermissionsGranted) {
                // All granted: running the check again finds nothing missing and advances with
                // "cMP".
                requestMissingPermissions();
            } else {
                // Permanently denied when a permission is still missing and no rationale may be shown
                boolean denied = permissions.length == 0;
                for (String permission : permissions) {
                    if (PermissionChecker.checkPermission(requireContext(), permission) != 0 &&
                            !shouldShowRequestPermissionRationale(permission)) {
                        denied = true;
                        break;
                    }
                }

                int messageIndex = 0;
                if (permissions.length != 0) {
                    // The message pair comes from the first requested permission's position in
                    // REQUIRED_PERMISSIONS; with an empty array, pair 0 is used.
                    messageIndex = Arrays.asList(REQUIRED_PERMISSIONS).indexOf(permissions[0]);
                }

                int[] messages = PERMISSION_MESSAGES[messageIndex];

                ConfirmDialogFragment.PopupBuilder builder = ConfirmDialogFragment.newBuilder();
                builder.setTitleId2(R.string.mandatory_permission_popup_title);
                builder.setMessageId2(messages[denied ? 1 : 0]);
                builder.setPositiveButton(ConfirmDialogFragment.DialogButton.CALLBACK, denied ? R.string.mandatory_permission_popup_settings_button : R.string.mandatory_permission_popup_retry_button);
                builder.setNegativeButton(ConfirmDialogFragment.DialogButton.FINISH, R.string.mandatory_permission_popup_exit_button);
                builder.setTargetFragment(this);
                builder.setPageNameId2(R.string.tracker_startup_mandatory_permission_popup);
                builder.build().show(requireFragmentManager(), denied ? "dialog.permission.settings" : "dialog.permission.retry");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final String getPageName() {
        // Page name used by the tracking base class.
        return getString(R.string.tracker_startup_page);
    }
}
