/*
 * Runs one of several unrelated actions selected by an integer kind, each casting the stored
 * target to the type that action needs. Kind 0 asks Firebase Messaging for a token, kind 1 logs
 * and finishes a queued intent, kind 2 hands a TaskRunnerHelper to its execute method, kind 3
 * completes authentication, kind 4 routes startup by the received user profile, and any other kind
 * resets a BetterNetworkImageView to its default image. For kind 4 the profile is checked in a
 * fixed order: operator match, then the enabled_ flag, then the ordinal of the profile state. Most
 * outcomes either call back into the fragment or show a confirm popup while recording a startup
 * stage for install tracking.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.altarel.mobile.android.analytics.install.InstallTracker;
import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.activity.AuthenticationFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.ConfirmDialogFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.ReactivationFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.SplashActivity;
import com.altarel.mobile.android.rbtplus.ui.widget.BetterNetworkImageView;

import de.tmobile.android.app.rbt.R;

/**
 * The pair (kind, target) must agree. run casts target according to kind, so a mismatched pair
 * throws ClassCastException when run, and every kind outside 0 to 4 falls into the image-view
 * reset.
 */
public final class ActionRunnable2 implements Runnable {

    /**
     * Selects the branch taken in run and is fixed at construction.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type must match the branch chosen by kind.
     */
    public final Object target;

    public ActionRunnable2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                // The token is requested only while auto-init is enabled. The returned value is
                // discarded here, so any effect comes from the getToken call itself.
                if (firebaseMessaging.isAutoInitEnabled()) {
                    firebaseMessaging.getToken();
                    return;
                }
                return;
            case 1:
                IntentServiceConnection.QueuedIntent queuedIntent = (IntentServiceConnection.QueuedIntent) this.target;
                // The intent is finished right after the warning, with no check of how far its
                // processing got.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + queuedIntent.intent.getAction() + " App may get closed.");
                queuedIntent.finish();
                return;
            case 2:
                TaskRunnerHelper.execute((TaskRunnerHelper) this.target);
                return;
            case 3:
                AuthenticationFragment.completeAuthentication((AuthenticationFragment) this.target);
                return;
            case 4:
                ReactivationFragment reactivationFragment = (ReactivationFragment) this.target;
                // In every popup that sets a target fragment, the positive button uses CALLBACK
                // together with setTargetFragment(reactivationFragment). In popups that only offer
                // dismissal and set no target, the buttons use EXIT.
                ConfirmDialogFragment.DialogButton dialogButton = ConfirmDialogFragment.DialogButton.CALLBACK;
                ConfirmDialogFragment.DialogButton dialogButton2 = ConfirmDialogFragment.DialogButton.EXIT;
                // The operator check comes first, so a profile that fails it gets the
                // invalid-partner popup whatever its enabled_ flag or state.
                if (!CallerUtils.isUserMatching(reactivationFragment.profile)) {
                    InstallTracker.recordEngagement(reactivationFragment.requireContext(), SplashActivity.StartupStage.PROFILE_RECEIVED_WRONG_OPERATOR);
                    ConfirmDialogFragment.PopupBuilder newBuilder = ConfirmDialogFragment.newBuilder();
                    newBuilder.setTitleId2(R.string.home_error_invalid_partner_popup_title);
                    newBuilder.setMessageId2(R.string.home_error_invalid_partner_popup_message);
                    newBuilder.setPositiveButton(dialogButton2, R.string.common_ok_button);
                    newBuilder.setPageNameId2(R.string.tracker_startup_error_invalid_partner_popup);
                    newBuilder.build().show(reactivationFragment.requireFragmentManager(), "invalidPartnerPopup");
                } else if (reactivationFragment.profile.enabled_) {
                    Tracker.getInstance().trackEvent(R.string.tracker_startup_user_status_corporate_event);
                    InstallTracker.recordEngagement(reactivationFragment.requireContext(), SplashActivity.StartupStage.PROFILE_RECEIVED_CORPORATE);
                    ConfirmDialogFragment.PopupBuilder newBuilder2 = ConfirmDialogFragment.newBuilder();
                    newBuilder2.setTitleId2(R.string.home_error_corporate_popup_title);
                    newBuilder2.setMessageId2(R.string.home_error_corporate_popup_message);
                    newBuilder2.setPositiveButton(dialogButton2, R.string.common_ok_button);
                    newBuilder2.setPageNameId2(R.string.tracker_startup_error_corporate_popup);
                    newBuilder2.build().show(reactivationFragment.requireFragmentManager(), "corporatePopup");
                } else {
                    // Branches on the enum ordinal, so reordering the state enum's constants
                    // changes which branch each state takes. Example: a matching, non-enabled
                    // profile with state ordinal 3, while the deactivation mode is not
                    // END_OF_PERIOD_DEAD, goes straight to markStartedAndContinue with no popup.
                    switch (reactivationFragment.profile.state_.ordinal()) {
                        case 0:
                        case 4:
                            FragmentActivity requireActivity = reactivationFragment.requireActivity();
                            // Inside SplashActivity the step is deferred through
                            // runAfterMinimumSplash, with a FragmentActionRunnable of kind 4 and
                            // the waiting-for-splash-timeout stage. In any other host activity
                            // openIntroAndFinish runs immediately.
                            if (requireActivity instanceof SplashActivity) {
                                ((SplashActivity) requireActivity).runAfterMinimumSplash(new FragmentActionRunnable(reactivationFragment, 4), SplashActivity.StartupStage.INTRO_PAGE_SHOWN_AUTHENTICATED_WAITING_FOR_SPLASH_TIMEOUT, reactivationFragment);
                                return;
                            } else {
                                reactivationFragment.openIntroAndFinish();
                                return;
                            }
                        case 1:
                            InstallTracker.recordEngagement(reactivationFragment.requireContext(), SplashActivity.StartupStage.PROFILE_RECEIVED_ALERT_WAITING_ACTIVATION);
                            Tracker.getInstance().trackEvent(R.string.tracker_startup_user_status_awaiting_activation_event);
                            ConfirmDialogFragment.PopupBuilder newBuilder3 = ConfirmDialogFragment.newBuilder();
                            newBuilder3.setTitleId2(R.string.activation_error_waiting_activation_popup_title);
                            newBuilder3.setMessageId2(R.string.activation_error_waiting_activation_popup_message);
                            // Ordinal 1 is the only state popup with a single button, and that
                            // button routes to CALLBACK.
                            newBuilder3.setPositiveButton(dialogButton, R.string.common_ok_button);
                            newBuilder3.setTargetFragment(reactivationFragment);
                            newBuilder3.setPageNameId2(R.string.tracker_startup_awaiting_activation_popup);
                            newBuilder3.build().show(reactivationFragment.requireFragmentManager(), "awaitingActivationPopup");
                            return;
                        // Ordinal 2 continues with no popup or tracking in this branch.
                        case 2:
                            reactivationFragment.markStartedAndContinue();
                            return;
                        case 3:
                            // Ordinal 3 shows the awaiting-deactivation popup only in
                            // END_OF_PERIOD_DEAD mode, with cancel mapped to EXIT and OK mapped to
                            // CALLBACK. In any other mode it behaves like ordinal 2.
                            if (((DeactivationMode) AppConfig.subscriptionDeactivationMode.getValue()) == DeactivationMode.END_OF_PERIOD_DEAD) {
                                InstallTracker.recordEngagement(reactivationFragment.requireContext(), SplashActivity.StartupStage.PROFILE_RECEIVED_ALERT_WAITING_DEACTIVATION);
                                Tracker.getInstance().trackEvent(R.string.tracker_startup_user_status_awaiting_deactivation_event);
                                ConfirmDialogFragment.PopupBuilder newBuilder4 = ConfirmDialogFragment.newBuilder();
                                newBuilder4.setTitleId2(R.string.home_error_awaiting_deactivation_popup_title);
                                newBuilder4.setMessageId2(R.string.home_error_awaiting_deactivation_popup_message);
                                newBuilder4.setNegativeButton(dialogButton2, R.string.common_cancel_button);
                                newBuilder4.setPositiveButton(dialogButton, R.string.common_ok_button);
                                newBuilder4.setTargetFragment(reactivationFragment);
                                newBuilder4.setPageNameId2(R.string.tracker_startup_awaiting_deactivation_popup);
                                newBuilder4.build().show(reactivationFragment.requireFragmentManager(), "reactivationPopupAwaitingActivation");
                                return;
                            }
                            reactivationFragment.markStartedAndContinue();
                            return;
                        case 5:
                            // Ordinal 5 is blocked with a popup only while
                            // subscriptionBlockSuspendedUsers is enabled; otherwise it continues
                            // like ordinal 2.
                            if (AppConfig.subscriptionBlockSuspendedUsers.isEnabled()) {
                                InstallTracker.recordEngagement(reactivationFragment.requireContext(), SplashActivity.StartupStage.PROFILE_RECEIVED_ALERT_SUSPENDED);
                                Tracker.getInstance().trackEvent(R.string.tracker_startup_user_status_suspended_event);
                                ConfirmDialogFragment.PopupBuilder newBuilder5 = ConfirmDialogFragment.newBuilder();
                                newBuilder5.setTitleId2(R.string.home_error_suspended_popup_title);
                                newBuilder5.setMessageId2(R.string.home_error_suspended_popup_message);
                                newBuilder5.setNegativeButton(dialogButton2, R.string.common_cancel_button);
                                newBuilder5.setPositiveButton(dialogButton, R.string.common_ok_button);
                                newBuilder5.setTargetFragment(reactivationFragment);
                                newBuilder5.setPageNameId2(R.string.tracker_startup_suspended_popup);
                                newBuilder5.build().show(reactivationFragment.requireFragmentManager(), "reactivationPopupSuspended");
                                return;
                            }
                            reactivationFragment.markStartedAndContinue();
                            return;
                        case 6:
                            // Ordinal 6 always ends in the contract-suspended popup. Like the
                            // invalid-partner and corporate popups, it offers only EXIT and sets
                            // no target fragment.
                            InstallTracker.recordEngagement(reactivationFragment.requireContext(), SplashActivity.StartupStage.PROFILE_RECEIVED_CONTRACT_SUSPENDED);
                            Tracker.getInstance().trackEvent(R.string.tracker_startup_user_status_contract_suspended_event);
                            ConfirmDialogFragment.PopupBuilder newBuilder6 = ConfirmDialogFragment.newBuilder();
                            newBuilder6.setTitleId2(R.string.home_error_contract_suspended_popup_title);
                            newBuilder6.setMessageId2(R.string.home_error_contract_suspended_popup_message);
                            newBuilder6.setPositiveButton(dialogButton2, R.string.common_ok_button);
                            newBuilder6.setPageNameId2(R.string.tracker_startup_error_contract_suspended_popup);
                            newBuilder6.build().show(reactivationFragment.requireFragmentManager(), "contractSuspendedPopup");
                            return;
                        // Any other ordinal returns without a popup, tracking or continuation.
                        default:
                            return;
                    }
                }
                return;
            default:
                // Sets the view's default image resource first and then calls resetState on it.
                BetterNetworkImageView betterNetworkImageView = (BetterNetworkImageView) this.target;
                betterNetworkImageView.setImageResource(BetterNetworkImageView.getDefaultImageResId(betterNetworkImageView));
                betterNetworkImageView.resetState();
                return;
        }
    }
}
