/*
 * Keeps a service profile that arrives as serialized protobuf bytes, and drives startup once the
 * user answers a reactivation prompt. newInstance serializes the profile into the arguments and
 * onCreate parses it back. onDialogResult branches on the prompt's tag: the suspended and
 * awaiting-activation prompts post a reactivation request, and ReactivationCallback then either
 * continues startup or shows a failure popup, while the plain awaiting-activation popup continues
 * at once. Continuing counts the start in default shared preferences, lets a hosting
 * SplashActivity defer the home launch or launches it directly, forwards any intent the host was
 * started with, and finishes the host.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.altarel.mobile.android.analytics.install.InstallTracker;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;

import de.tmobile.android.app.rbt.R;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import com.android.volley.Response;
import unnamed.FragmentAction;
import com.google.protobuf.InvalidProtocolBufferException;
import unnamed.ProfileSettingsProto;
import unnamed.RequestCallback;
import com.android.volley.VolleyError;
import unnamed.SettingsProto;
import unnamed.ShareJoyHost;

public class ReactivationFragment extends ShareJoyHost implements ConfirmDialogFragment.PopupListener {

    public static final int START_CODE = 0;

    /**
     * Parsed in onCreate from the "profile" argument; stays null when the arguments carry no such
     * bytes.
     */
    public SettingsProto.ServiceConfig profile = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The arguments must already be set, as newInstance does; a missing "profile" entry only
        // leaves profile null, but missing arguments fail here.
        byte[] profileByteArray = getArguments().getByteArray("profile");
        if (profileByteArray != null) {
            try {
                SettingsProto.ServiceConfig.Builder builder = new SettingsProto.ServiceConfig.Builder();
                builder.mergeFrom(profileByteArray);
                profile = builder.build();
            } catch (InvalidProtocolBufferException e) {
                // Malformed bytes abort fragment creation with an unchecked exception instead of
                // leaving a half-built profile.
                throw new RuntimeException(e);
            }
        }

        submitAction(new FragmentAction(this, 4));
    }

    @Override
    public final void onDialogResult(ConfirmDialogFragment source, int result, String tag) {

        // The result code is not checked, so any button on these two prompts sends the request;
        // other tags, including "reactivationFailedPopup", do nothing here.
        if ("reactivationPopupSuspended".equals(tag) || "reactivationPopupAwaitingActivation".equals(tag)) {
            // Build a new callback to handle the API response
            final ReactivationCallback callback = new ReactivationCallback();
            // One callback object serves as both the success and the error listener, so a
            // non-success status and a transport failure both end in ReactivationCallback.
            final RequestCallback requestCallback = new RequestCallback<>(requestQueue, callback, callback);

            // Send a reactivation request
            SettingsCache.postRequest(ServerUrls.baseUrl + "/authenticated/subscription/reactivate", requestCallback, requestCallback, null, null);
        } else if ("awaitingActivationPopup".equals(tag)) {
            markStartedAndContinue();
        }
    }

    /**
     * Reads both start counters (default 0, so the first start stores 1), increments them, sets
     * the pre-install flag, and then continues with stage PROFILE_RECEIVED_OK.
     */
    public final void markStartedAndContinue() {
        // Keep track of how many times the app has been started
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        int nrOfAppStarts = sharedPreferences.getInt("nr.of.app.start.times", 0);
        int nrOfAppStartsCurrentVersion = sharedPreferences.getInt("nr.of.app.start.times.current.version", 0);
        // apply() writes asynchronously, so the navigation below runs without waiting for the
        // preferences to reach storage.
        sharedPreferences.edit()
            .putInt("nr.of.app.start.times", nrOfAppStarts + 1)
            .putBoolean("preInstall.notification.shown", true)
            .putInt("nr.of.app.start.times.current.version", nrOfAppStartsCurrentVersion + 1)
            .apply();

        // Continue into the home page
        continueAfterSplash(SplashActivity.StartupStage.PROFILE_RECEIVED_OK, this);
    }

    /**
     * Static and typed to ShareJoyHost so any such fragment can reuse it; the host activity must
     * be a BaseActivity, otherwise the cast throws.
     */
    public static void continueAfterSplash(SplashActivity.StartupStage stage, ShareJoyHost fragment) {
        // When hosted by the splash screen, let it decide when to continue
        final BaseActivity activity_ = (BaseActivity) fragment.requireActivity();
        if (activity_ instanceof SplashActivity) {
            ((SplashActivity) activity_).runAfterMinimumSplash(() -> startHomeAndFinish(fragment), stage, fragment);
        } else {
            // Otherwise start the home screen directly
            startHomeAndFinish(fragment);
        }
    }

    /**
     * Starts the home screen, or the forwarded intent on top of it, and always finishes the
     * current activity afterwards.
     */
    public static void startHomeAndFinish(Fragment fragment_) {

        final Activity activity = fragment_.requireActivity();

        boolean launchedFromSplash = activity instanceof SplashActivity;

        Intent homeIntent = HomeActivity.newGlobalIntent(activity);
        // NEW_TASK with CLEAR_TASK makes home the root of a fresh task, so back never returns to
        // the splash or host screen.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // If an intent was passed to launch us, use it, unless we were launched from history
        Intent intent = activity.getIntent();
        Intent forwardIntent = intent.getParcelableExtra("forwardIntent");
        // Forwarding is skipped when the activity was relaunched from recents, so reopening an old
        // task does not replay an intent that was already delivered.
        if (null != forwardIntent && (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {

            AppUtils.prepareIntent(forwardIntent, true, activity, null, null);

            final ComponentName forwardComponent = forwardIntent.getComponent();

            // If the forwarded intent targets the home screen itself, launch it directly
            if (null != forwardComponent && forwardComponent.equals(homeIntent.getComponent())) {
                forwardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                forwardIntent.putExtra("LAUNCHED_BY_SPLASH_SCREEN", launchedFromSplash);
                activity.startActivity(forwardIntent, null);
            } else {
                homeIntent.putExtra("LAUNCHED_BY_SPLASH_SCREEN", false);
                // startActivities puts the last intent on top, so the forwarded screen shows first
                // and back leads to home; in this branch home is always marked as not launched by
                // the splash.
                activity.startActivities(new Intent[] {homeIntent, forwardIntent});
            }
        } else {
            AppUtils.prepareIntent(homeIntent, true, activity, null, null);

            homeIntent.putExtra("LAUNCHED_BY_SPLASH_SCREEN", launchedFromSplash);
            activity.startActivity(homeIntent, null);
        }

        // Finish the hosting activity
        activity.finish();
    }

    /**
     * Static factory method to create a new instance of the activation fragment with the appropriate arguments.
     *
     * @return a new instance of the activation fragment
     */
    public static ReactivationFragment newInstance(SettingsProto.ServiceConfig profile) {

        ReactivationFragment fragment = new ReactivationFragment();

        Bundle arguments = new Bundle();
        // The profile must be non-null; its bytes are what onCreate parses back into the profile
        // field.
        arguments.putByteArray("profile", profile.toByteArray());

        // Record the profile
        fragment.setArguments(arguments);

        // Retain the instance across configuration changes
        fragment.setRetainInstance(true);

        return fragment;
    }

    /**
     * Records the authenticated intro stage before opening the "welcome" intro page, then finishes
     * the host activity.
     */
    public final void openIntroAndFinish() {

        final Activity activity = requireActivity();

        InstallTracker.recordEngagement(activity, SplashActivity.StartupStage.INTRO_PAGE_SHOWN_AUTHENTICATED);

        IntroActivity.startWithUrl(activity, ServerUrls.introPageUrl("welcome"));

        activity.finish();
    }

    public static void showReactivationFailedPopup(ReactivationFragment source_) {

        final ConfirmDialogFragment.PopupBuilder promptBuilder = ConfirmDialogFragment.newBuilder();

        promptBuilder.setTitleId2(R.string.common_error_popup_title);
        promptBuilder.setMessageId2(R.string.home_reactivation_failed_popup_message);
        promptBuilder.setPositiveButton(ConfirmDialogFragment.DialogButton.EXIT, R.string.common_ok_button);

        promptBuilder.setPageNameId2(R.string.tracker_startup_error_reactivation_popup);

        final ConfirmDialogFragment prompt = promptBuilder.build();

        // This tag matches neither branch in onDialogResult, so answering the popup starts nothing
        // there.
        prompt.showDialog(source_.requireFragmentManager(), "reactivationFailedPopup");
    }

    /**
     * Inner class so that it can reach the fragment through ReactivationFragment.this when the
     * response arrives.
     */
    public final class ReactivationCallback implements Response.Listener, Response.ErrorListener {

        @Override
        public final void onResponse(Object response) {
            ProfileSettingsProto.Response data = (ProfileSettingsProto.Response) response;
            // Any status other than SUCCESS is treated as a failed reactivation.
            if (data.status == ProfileSettingsProto.ResultStatus.SUCCESS) {

                // The toast uses the application instance as its context rather than the
                // fragment's activity.
                Toast.makeText(RbtPlusApplication.instance, R.string.home_reactivation_success_toast, Toast.LENGTH_LONG).show();

                // Normal valid start, continue into home page
                markStartedAndContinue();
            } else {
                showReactivationFailedPopup(ReactivationFragment.this);
            }
        }

        @Override
        public final void onErrorResponse(VolleyError lb) {
            // A transport error ends in the same popup as a non-success status.
            showReactivationFailedPopup(ReactivationFragment.this);
        }
    }
}
