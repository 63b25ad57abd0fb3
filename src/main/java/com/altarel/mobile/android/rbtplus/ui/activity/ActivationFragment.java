/*
 * A headless, retained onboarding fragment that runs subscription activation and then applies the
 * user's locally chosen ringback settings. onCreate decodes the profile from its arguments into
 * localProfile, records analytics, shows a progress dialog and fetches the server profile.
 * ProfileCallback then branches on the server's state: it requests a subscription, hands off to
 * ReactivationFragment, shows a popup, or merges settings through submitProfileChanges.
 * ActivationCallback handles the subscription reply and, on success, also ends in
 * submitProfileChanges, which may first detour through UploadUgcActivity. Popup answers come back
 * through onDialogResult by tag. submitProfileChanges and showActivationStatusPopup both read
 * serverProfile.state_, so they rely on ProfileCallback having stored serverProfile first.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.altarel.mobile.android.analytics.install.InstallTracker;
import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;
import com.altarel.mobile.android.rbtplus.ui.ToneSelectionManager;

import de.tmobile.android.app.rbt.R;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.AppUtils;
import com.android.volley.AuthFailureError;
import unnamed.BaseActivity;
import com.android.volley.Response;
import unnamed.OnboardingFragment;
import com.google.protobuf.InvalidProtocolBufferException;
import unnamed.ProfileSettingsProto;
import unnamed.PurchaseReason;
import unnamed.RbtRequester;
import unnamed.RequestCallback;
import com.android.volley.VolleyError;
import unnamed.CallbackAdapter;
import unnamed.SettingsProto;
import unnamed.ShopProto;
import unnamed.Strings;
import unnamed.Tracker;

/**
 * Implements PopupListener so that popups built with this fragment as target and a CALLBACK button
 * report their result to onDialogResult.
 */
public final class ActivationFragment extends OnboardingFragment implements ConfirmDialogFragment.PopupListener {
	public static final int UNSET_INDEX = 0;
	/**
	 * Holds the serialized profile given to newInstance. onCreate decodes it into localProfile,
	 * not into serverProfile.
	 */
	private static final String KEY_SERVER_PROFILE = "dummyProfile";
	/**
	 * The funnel value is an int that onCreate compares with a string resource id. It is also read
	 * back by getTrackerFunnelName.
	 */
	private static final String KEY_FUNNEL_NAME = "funnel.name";
	/**
	 * Argument key that carries the tone id from ProfileCallback to ToneRedirectPopup.
	 */
	private static final String KEY_SELECTED_TONE_ID = "selectedToneId";
	private static final String FREE_TRIAL_NOT_ELIGIBLE_POPUP_TAG = "notEligibleForFreeTrialPopup";

	/**
	 * Each popup tag names the dialog in the fragment manager and also selects the branch in
	 * onDialogResult.
	 */
	private static final String SUCCESS_PER_EXISTING_NPVR_ERROR_POPUP_TAG = "popup.SuccessfulActivation.error";
	private static final String AWAITING_ACTIVATION_WITH_SETTINGS_POPUP_TAG = "awaitingActivationPopupNoSettings";
	private static final String AWAITING_ACTIVATION_POPUP_TAG = "awaitingActivationPopup";
	private static final String AWAITING_ACTIVATION_STATE_POPUP_TAG = "popup.AwaitingActivation.Discarded";
	private static final String ACTIVE_STATE_POPUP_TAG = "popup.ActiveUser.Settings.Discarded";
	private static final String ACTIVATION_POPUP_TAG = "activePopup";
	private static final String DISCARD_SETTINGS_NOTICE_POPUP_TAG = "discardSettingsPopup";
	// In case of service call failure.
	private static final String GENERAL_ERROR_POPUP_TAG = "generalErrorPopup";
	// In case of backend error.
	private static final String BUSINESS_ERROR_POPUP_TAG = "businessErrorPopup";
	private static final String INVALID_PARTNER_POPUP_TAG = "invalidPartnerPopup";
	private static final String ERROR_APPLY_SETTINGS_POPUP_TAG = "errorApplySettingsPopup";
	/**
	 * Request codes for startActivityForResult. REQUEST_UGC comes from the upload detour in
	 * submitProfileChanges. REQUEST_PROFILE comes from the authentication that starts on an auth
	 * failure.
	 */
	private static final int REQUEST_UGC = 1;
	private static final int REQUEST_PROFILE = 2;

	/**
	 * Set from the profile reply in ProfileCallback. After a successful subscription it may be
	 * replaced by the cached profile.
	 */
	public SettingsProto.ServiceConfig serverProfile = null;
	/**
	 * Decoded from the arguments in onCreate. It stays null when newInstance was given no profile.
	 */
	public SettingsProto.ServiceConfig localProfile = null;
	/**
	 * Set when submitProfileChanges drops the local settings. When a status popup closes, this
	 * flag makes onDialogResult show the discard notice instead of going straight home.
	 */
	public boolean returningUser = false;
	/**
	 * Looked up only for the shop funnel and otherwise left null. It is passed to the subscription
	 * tracking calls.
	 */
	public ShopProto.Product selectedTone = null;
	/**
	 * The requester waiting on UploadUgcActivity. onActivityResult reads it to resume or finish
	 * the send.
	 */
	public RbtRequester pendingUgcResult;
	public static final int DEFAULT_POSITION = 0;

	/**
	 * The profile is stored as protobuf bytes in the Bundle. setRetainInstance keeps the parsed
	 * fields across configuration changes.
	 */
	public static ActivationFragment newInstance(final SettingsProto.ServiceConfig serverProfile, final int funnelName) {
		final ActivationFragment fragment = new ActivationFragment();
		final Bundle args = new Bundle();
		if (serverProfile != null) {
			args.putByteArray(KEY_SERVER_PROFILE, serverProfile.toByteArray());
		}
		args.putInt(KEY_FUNNEL_NAME, funnelName);
		fragment.setArguments(args);
		fragment.setRetainInstance(true);
		return fragment;
	}

	/**
	 * Decides what to post (postProfile), whether to actually send it (prompt) and
	 * useServerForSubscription. It then sends, reports success directly, or first launches a UGC
	 * upload. Results go to a CallbackAdapter bound to this fragment. Without a local profile it
	 * only shows the activation status popup.
	 */
	public final void submitProfileChanges() {
		RbtPlusApplication.instance.subscribeStep = RbtPlusApplication.SubscribeStep.NONE;

		if (localProfile == null) {
			showActivationStatusPopup();
			return;
		}

		SettingsProto.ServiceConfig postProfile = localProfile;
		boolean prompt;
		boolean useServerForSubscription;

		// For an existing subscriber, only the first rule (group 0) is checked against the server,
		// or the default mode when there are no rules. A NEW subscriber skips all merging: local
		// settings are posted with prompt set.
		if (serverProfile.state_ != SettingsProto.ServiceConfig.ServiceState.NEW) {
			final SettingsProto.InfoSetting setting;
			final SettingsProto.DeviceStatus defSettings;
			if (localProfile.getGroupCount() > 0) {
				setting = localProfile.getGroup(0);
				defSettings = setting.setting_;
			} else {
				defSettings = localProfile.defaultMode_;
				setting = null;
			}
			final SettingsProto.RepeatSetting repeatSetting = defSettings.detail_;
			final SettingsProto.RepeatSetting.PlaybackMode mode = repeatSetting.type_;
			// Standard playback and the default tone need no tone from the server's library.
			final boolean standardSetting = mode == SettingsProto.RepeatSetting.PlaybackMode.STANDARD
					|| (mode == SettingsProto.RepeatSetting.PlaybackMode.TONE
					&& repeatSetting.getFirstName().equals(AppConfig.defaultVcode.get()));

			// For modes other than shuffle and standard, every tone name in the setting must exist
			// among the server's weekday schedule products. Example: names ["a","b"] with only "a"
			// on the server sets defMissing, which discards the local settings below.
			boolean defMissing = false;
			if (repeatSetting.type_ != SettingsProto.RepeatSetting.PlaybackMode.SHUFFLE && !standardSetting) {
				for (final Object name : repeatSetting.name_) {
					if (CallerUtils.findSettingByName(serverProfile.weekdaySchedule_.products_, (String) name) == null) {
						defMissing = true;
						break;
					}
				}
			}

			if (defMissing) {
				postProfile = null;
			} else {
				SettingsProto.DeviceStatus profileSettings = null;
				boolean groupExists = false;

				// With no local rule, the local default is compared to the server default. A local
				// rule is matched by its label: if the server already has a group with that label
				// the local settings are dropped; otherwise a caller entry with that number is
				// used.
				if (setting == null) {
					if (serverProfile.hasDefaultMode()) {
						profileSettings = serverProfile.defaultMode_;
					}
				} else {
					final String label = setting.info_.getName();
					if (CallerUtils.findGroupByNumber(serverProfile, label) != null) {
						groupExists = true;
					} else {
						final SettingsProto.InfoSetting caller = CallerUtils.findCallerByNumber(serverProfile, label);
						if (caller != null) {
							profileSettings = caller.setting_;
						}
					}
				}

				// When neither a group nor a matching entry is found, postProfile stays
				// localProfile, so it is posted as-is with prompt true and
				// useServerForSubscription false.
				if (groupExists) {
					postProfile = null;
				} else if (profileSettings != null) {
					// Starts from a copy of the server's entry and overwrites only the fields
					// where the local setting differs.
					final SettingsProto.DeviceStatus.Builder deviceSettings = SettingsProto.DeviceStatus.newBuilder(profileSettings);

					boolean modified = false;

					// The label is copied only when the local setting has the enabled field and
					// the server entry lacks it or has a different label.
					if (defSettings.hasEnabled()) {
						if (!profileSettings.hasEnabled() ||
								!profileSettings.getLabel().equals(defSettings.getLabel())) {
							final String defLabel = defSettings.getLabel();
							Objects.requireNonNull(defLabel);
							deviceSettings.setLabel(defLabel);
							modified = true;
						}
					}

					// Playback details are replaced only for non-standard settings whose profile
					// label differs from the server's.
					if (!standardSetting &&
							!CallerUtils.getProfileLabel(profileSettings.detail_).equals(CallerUtils.getProfileLabel(repeatSetting))) {
						deviceSettings.setDetail(defSettings.detail_);
						modified = true;
					}

					// The new config keeps localProfile's other fields but holds just the merged
					// entry. Because the result is a new object, the table below sets
					// useServerForSubscription to true.
					if (modified) {
						final SettingsProto.ServiceConfig.Builder newProfileSettings = SettingsProto.ServiceConfig.newBuilder(localProfile);
						// Clear the default device and the rules before putting back the merged entry.
						newProfileSettings.clearDefaultMode();
						newProfileSettings.clearGroups();

						if (setting != null) {
							final SettingsProto.InfoSetting.Builder newCaller = new SettingsProto.InfoSetting.Builder();
							newCaller.mergeFrom(setting);
							newCaller.setSetting(deviceSettings.build());
							newProfileSettings.addGroups(newCaller.build());
						} else {
							newProfileSettings.setDefaultMode(deviceSettings.build());
						}

						postProfile = newProfileSettings.build();
					} else {
						// Nothing differs, so serverProfile is used as a marker. The table below
						// turns it into localProfile with prompt false, so nothing is sent.
						postProfile = serverProfile;
					}
				}
			}

			// Outcome table. Marker: no send, success reported directly. A merged or unchanged
			// local profile: send with prompt. null (missing tone or existing group): mark
			// returningUser and report success without sending.
			if (postProfile == serverProfile) {
				postProfile = localProfile;
				prompt = false;
				useServerForSubscription = false;
			} else if (postProfile != null) {
				prompt = true;
				useServerForSubscription = postProfile != localProfile;
			} else {
				returningUser = true;
				postProfile = localProfile;
				prompt = false;
				useServerForSubscription = false;
			}
		} else {
			prompt = true;
			useServerForSubscription = false;
		}

		// The same adapter serves the direct-success path, the requester, and onActivityResult,
		// which casts requester.callback back to it.
		final CallbackAdapter callback = new CallbackAdapter(this, 5);
		final RbtRequester requester = new RbtRequester(postProfile, prompt, useServerForSubscription, callback);
		// Stored before any upload is launched so that onActivityResult can find the request
		// again.
		pendingUgcResult = requester;

		// The tone label comes from the first rule when rules exist, otherwise from the default
		// mode, and only when that entry has the enabled field.
		String toneName = null;
		if (requester.request.getGroupCount() > 0) {
			if (requester.request.getGroup(0).setting_.hasEnabled()) {
				toneName = requester.request.getGroup(0).setting_.getLabel();
			}
		} else if (requester.request.defaultMode_.hasEnabled()) {
			toneName = requester.request.defaultMode_.getLabel();
		}

		// When the label matches the artist of the first weekday-schedule product, that product is
		// uploaded first through UploadUgcActivity. Sending, or reporting success, waits until
		// REQUEST_UGC returns.
		if (toneName != null && requester.request.hasWeekdaySchedule() && toneName.equals(requester.request.weekdaySchedule_.getProducts(0).getArtist())) {
			final ShopProto.Product tone = requester.request.weekdaySchedule_.getProducts(0);
			startActivityForResult(UploadUgcActivity.createIntent(requireContext(), false, tone.getGenreCode(), tone.getPrelisten(), true), REQUEST_UGC);
		} else {
			// Without prompt there is nothing to post, so success is delivered straight to the
			// callback.
			if (prompt) {
				requester.send();
			} else {
				callback.onResult(true);
			}
		}
	}

	/**
	 * Reads the first rule's setting, or the default mode when there are no rules. Returns its
	 * first name only when the playback mode is TONE. Otherwise, or without a local profile, it
	 * returns null.
	 */
	public final String getSelectedToneId() {
		final SettingsProto.RepeatSetting repeatSetting;
		if (localProfile != null) {
			final SettingsProto.DeviceStatus defSettings = localProfile.getGroupCount() > 0 ? localProfile.getGroup(0).setting_ : localProfile.defaultMode_;
			repeatSetting = defSettings.detail_;
		} else {
			repeatSetting = null;
		}

		return repeatSetting != null && repeatSetting.type_ == SettingsProto.RepeatSetting.PlaybackMode.TONE ?
		repeatSetting.getFirstName() : null;
	}

	/**
	 * Progress is dismissed first. DEACTIVATED and ACTIVE/AWAITING_DEACTIVATION popups report back
	 * to onDialogResult, where returningUser decides the next step. Every other state uses a
	 * SUBCLASS button whose onPositiveClick goes home.
	 */
	public final void showActivationStatusPopup() {
		dismissProgress();
		final SettingsProto.ServiceConfig.ServiceState activationState = serverProfile.state_;

		if (activationState == SettingsProto.ServiceConfig.ServiceState.DEACTIVATED) {
			final ConfirmDialogFragment.PopupBuilder popupBuilder = ConfirmDialogFragment.newBuilder().setTitle(R.string.activation_success_popup_title).setMessage(R.string.activation_success_popup_message).setPositiveButton(ConfirmDialogFragment.DialogButton.CALLBACK, R.string.common_ok_button).setTargetFragment(this)
			.setPageName(R.string.tracker_activation_success_popup);
			popupBuilder.build().show(requireFragmentManager(), AWAITING_ACTIVATION_STATE_POPUP_TAG);
		} else if (activationState == SettingsProto.ServiceConfig.ServiceState.ACTIVE || activationState == SettingsProto.ServiceConfig.ServiceState.AWAITING_DEACTIVATION) {
			final HomeRedirectPopup popup = new HomeRedirectPopup();
			final ConfirmDialogFragment.PopupBuilder popupBuilder = ConfirmDialogFragment.newBuilder().setTitle(R.string.activation_error_active_popup_title).setMessage(R.string.activation_error_active_popup_message).setPositiveButton(ConfirmDialogFragment.DialogButton.CALLBACK, R.string.common_ok_button).setTargetFragment(this).setPageName(R.string.tracker_activation_error_active_popup);
			popupBuilder.applyTo(popup);
			popup.show(requireFragmentManager(), ACTIVE_STATE_POPUP_TAG);
		} else {
			final HomeRedirectPopup popup = new HomeRedirectPopup();
			final ConfirmDialogFragment.PopupBuilder popupBuilder = ConfirmDialogFragment.newBuilder().setTitle(R.string.activation_success_popup_title).setMessage(R.string.activation_success_popup_message).setPositiveButton(ConfirmDialogFragment.DialogButton.SUBCLASS, R.string.common_ok_button).setPageName(R.string.tracker_activation_success_popup);
			popupBuilder.applyTo(popup);
			popup.show(requireFragmentManager(), AWAITING_ACTIVATION_POPUP_TAG);
		}
	}

	/**
	 * The SUBCLASS button means HomeRedirectPopup.onPositiveClick handles OK, so onDialogResult
	 * never sees this tag.
	 */
	public final void showApplySettingsErrorPopup() {
		final HomeRedirectPopup popup = new HomeRedirectPopup();
		final ConfirmDialogFragment.PopupBuilder popupBuilder = ConfirmDialogFragment.newBuilder().setTitle(R.string.activation_error_apply_settings_popup_title).setMessage(R.string.activation_error_apply_settings_popup_message).setPositiveButton(ConfirmDialogFragment.DialogButton.SUBCLASS, R.string.common_ok_button).setPageName(R.string.tracker_activation_error_apply_settings_popup);
		popupBuilder.applyTo(popup);
		popup.show(requireFragmentManager(), ERROR_APPLY_SETTINGS_POPUP_TAG);
	}

	/**
	 * Sends the subscribe call with these parameters: isPromotionSubscription; partnerId when
	 * configured; isCreditOnlySubscription, set true when no tone is selected; rbtId when a tone
	 * is selected; source; and sourceInfo when present. Example: a promotional request with a TONE
	 * default named X sends isCreditOnlySubscription=false and rbtId=X. The reply goes to
	 * ActivationCallback.
	 */
	public final void requestSubscription(boolean isPromotion) {
		final Activity activity = requireActivity();

		InstallTracker.recordEngagement(activity, SplashActivity.StartupStage.ACTIVATION_STARTED);

		final String url = Strings.concat(new StringBuilder(), ServerUrls.baseUrl, "/authenticated/subscription/subscribe");
		String rbtId;
		final HashMap<String, String> params = new HashMap<>();
		params.put("isPromotionSubscription", Boolean.toString(isPromotion));

		final String partnerId = AppConfig.partnerId.get();
		if (!TextUtils.isEmpty(partnerId)) {
			params.put("partnerId", partnerId);
		}

		// Send rbtId only if existing tone selected in the app
		rbtId = getSelectedToneId();

		if (rbtId == null) {
			params.put("isCreditOnlySubscription", Boolean.toString(true));
		} else {
			params.put("isCreditOnlySubscription", Boolean.toString(false));
			params.put("rbtId", rbtId);
		}

		final Intent intent = activity.getIntent();
		// The source extra may have been overwritten in onCreate. When it is absent, SUBSCRIPTION
		// is used and any sourceInfo extra is ignored.
		PurchaseReason purchaseReason = (PurchaseReason)intent.getSerializableExtra("source");
		String info = null;

		if (purchaseReason == null) {
			purchaseReason = PurchaseReason.SUBSCRIPTION;
		} else {
			info = intent.getStringExtra("sourceInfo");
		}

		params.put("source", purchaseReason.value);

		if (info != null) {
			params.put("sourceInfo", info);
		}

		// One object serves as both success and error listener and remembers whether this was the
		// promotional attempt.
		final ActivationCallback callback = new ActivationCallback(isPromotion);
		final RequestCallback rc = new RequestCallback(requestTag, callback, callback);
		// Uses the long timeout from configuration rather than the default.
		SettingsCache.INSTANCE.sendRequest(url, rc, rc, params, null, AppConfig.volleyTimeoutThresholdLong.get().value);
	}

	/**
	 * Called for popups that target this fragment with CALLBACK buttons. The tag tells which popup
	 * answered and which is the next step.
	 */
	@Override
	public final void onDialogResult(ConfirmDialogFragment dialog, int which, String tag) {
		switch (tag) {
			// After a failed promotional attempt, OK retries as a paid subscription with progress
			// shown again. Cancel tells a listening host about ineligibility and removes this
			// fragment, or finishes the activity when the host is not a listener.
			case FREE_TRIAL_NOT_ELIGIBLE_POPUP_TAG:
				if (which == Activity.RESULT_OK) {
					Tracker.getInstance().trackSubscriptionInitiated(Tracker.getInstance().getFunnelNameId(), selectedTone);
					ProgressDialogFragment.showProgress(R.string.activation_progress_popup_title, R.string.activation_progress_popup_message, requireFragmentManager());
					requestSubscription(false);
				} else {
					final Activity activity = requireActivity();

					if (activity instanceof ActivationListener) {
						((ActivationListener) activity).onNotEligible();
						finishFlow();
					} else {
						activity.finish();
					}
				}
				break;
			// Both error popups end the flow, notifying a listening host first.
			case GENERAL_ERROR_POPUP_TAG:
			case BUSINESS_ERROR_POPUP_TAG: {
				final BaseActivity activity = (BaseActivity) requireActivity();

				if (activity instanceof ActivationListener) {
					((ActivationListener) activity).onActivationFailed();
				}

				finishFlow();
				break;
			} case SUCCESS_PER_EXISTING_NPVR_ERROR_POPUP_TAG:
				showApplySettingsErrorPopup();
				break;
			// Returning users first see the notice that their settings were discarded. Everyone
			// else goes to Home with the task cleared.
			case AWAITING_ACTIVATION_STATE_POPUP_TAG:
			case ACTIVE_STATE_POPUP_TAG:
				if (returningUser) {
					final HomeRedirectPopup popup = new HomeRedirectPopup();
					final ConfirmDialogFragment.PopupBuilder popupBuilder = ConfirmDialogFragment.newBuilder().setTitle(R.string.activation_returning_user_popup_title).setMessage(R.string.activation_returning_user_popup_message).setPositiveButton(ConfirmDialogFragment.DialogButton.SUBCLASS, R.string.common_ok_button).setPageName(R.string.tracker_activation_returning_user_popup);
					popupBuilder.applyTo(popup);
					popup.show(requireFragmentManager(), DISCARD_SETTINGS_NOTICE_POPUP_TAG);
				} else {
					final Intent intent = HomeActivity.newGlobalIntent(requireContext());
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(intent);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * REQUEST_UGC resumes the request held in pendingUgcResult. REQUEST_PROFILE retries the
	 * profile fetch after authentication.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case REQUEST_UGC:
				final RbtRequester requester = pendingUgcResult;

				if (requester != null) {
					// On upload success with prompt, the uploaded genre code, artist and price are
					// merged into the original first product, which becomes the selected tone. The
					// matching rule or default is then updated and the settings are sent. Without
					// prompt, or on cancel, the result goes straight to the callback.
					if (resultCode == Activity.RESULT_OK) {
						if (requester.hasPrompt) {
							final ShopProto.Product uploaded = CallerUtils.parseSetting(data.getByteArrayExtra("ugc"));
							final ShopProto.Product originalTone = requester.request.weekdaySchedule_.getProducts(0);
							final ShopProto.Product.Builder ugcBuilder = new ShopProto.Product.Builder();
							ugcBuilder.mergeFrom(originalTone);
							final String artist = uploaded.getArtist();
							ugcBuilder.setGenreCode(uploaded.getGenreCode());
							ugcBuilder.setArtist(artist);
							ugcBuilder.setPrice(uploaded.getPrice());

							ToneSelectionManager.setSelectedTone(ugcBuilder.build());

							if (requester.request.getGroupCount() > 0) {
								final SettingsProto.InfoSetting profileSetting = requester.request.getGroup(0);
								// The rule or default is rewritten only if it pointed at the
								// original tone, the same artist/label match that triggered the
								// upload.
								if (originalTone.getArtist().equals(profileSetting.setting_.getLabel())) {
									ToneSelectionManager.addCallerRequest(profileSetting.info_.getName(), profileSetting.info_.getValue(), CallerUtils.getProfileLabel(profileSetting.setting_.detail_), artist);
								}
							} else if (originalTone.getArtist().equals(requester.request.defaultMode_.getLabel())) {
								ToneSelectionManager.updateRequest(CallerUtils.getProfileLabel(requester.request.defaultMode_.detail_), artist);
							}

							// The request sent is whatever ToneSelectionManager.currentSettings
							// holds after those updates.
							requester.request = ToneSelectionManager.currentSettings;
							requester.send();
						} else {
							((CallbackAdapter) requester.callback).onResult(true);
						}
					} else {
						((CallbackAdapter) requester.callback).onResult(false);
					}
				}
				break;
			case REQUEST_PROFILE:
				// After successful authentication, the profile is fetched again with a fresh
				// ProfileCallback. Otherwise progress is dismissed, a listening host is told of
				// the failure, and the fragment is removed.
				if (resultCode == Activity.RESULT_OK) {
					final ProfileCallback callback = new ProfileCallback();

					final RequestCallback rc = new RequestCallback(requestTag, callback, callback);
					SettingsCache.requestProfile(rc, rc);
				} else {
					dismissProgress();
					final BaseActivity activity = (BaseActivity) requireActivity();

					if (activity instanceof ActivationListener) {
						((ActivationListener) activity).onActivationFailed();
					}

					finishFlow();
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// While the application's initialized flag is set, the purchase source is forced to
		// PRE_INSTALL_NOTIFICATION and sourceInfo is dropped. ActivationCallback clears that flag
		// after a successful subscription.
		if (RbtPlusApplication.instance.initialized) {
			Activity activity = requireActivity();

			activity.getIntent().putExtra("source", PurchaseReason.PRE_INSTALL_NOTIFICATION);
			activity.getIntent().removeExtra("sourceInfo");
		}

		// Malformed bytes are rethrown unchecked, so a bad argument crashes creation rather than
		// continuing without a profile.
		final byte[] serverProfile = getArguments().getByteArray(KEY_SERVER_PROFILE);

		if (serverProfile != null) {
			try {
				final SettingsProto.ServiceConfig.Builder builder = new SettingsProto.ServiceConfig.Builder();
				builder.mergeFrom(serverProfile);
				localProfile = builder.build();
			} catch (final InvalidProtocolBufferException e) {
				throw new RuntimeException(e);
			}
		}

		// A missing funnel reads as 0. The shop-funnel lookup dereferences localProfile, so that
		// funnel expects a profile in the arguments.
		final int funnelName = getArguments().getInt(KEY_FUNNEL_NAME, 0);
		if (funnelName == R.string.tracker_onboarding_shop_funnel_name) {
			selectedTone = CallerUtils.findSettingByName(localProfile.weekdaySchedule_.products_, getSelectedToneId());
		}
		Tracker.getInstance().trackSubscriptionInitiated(funnelName, selectedTone);

		// This progress dialog stays up until a popup, an error, or showActivationStatusPopup
		// dismisses it.
		ProgressDialogFragment.showProgress(R.string.activation_progress_popup_title, R.string.activation_progress_popup_message, requireFragmentManager());

		final ProfileCallback callback = new ProfileCallback();

		final RequestCallback rc = new RequestCallback(requestTag, callback, callback);
		SettingsCache.requestProfile(rc, rc);
	}

	@Override
	public final void onHiddenChanged(boolean hidden) {
		// Intentionally empty override.
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
		return null;
	}

	public final void dismissProgress() {
		ProgressDialogFragment.dismissProgress(requireFragmentManager());
	}

	@Override
	public final String getAnalyticsPageName() {
		return getString(R.string.tracker_activation_page);
	}

	/** The funnel passed to newInstance. */
	public final int getTrackerFunnelName() {
		return getArguments().getInt(KEY_FUNNEL_NAME, 0);
	}

	/** Ends the flow by removing this fragment; the host activity stays. */
	public final void finishFlow() {
		requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
	}

	/**
	 * Optional host callbacks. Each caller checks instanceof before using them.
	 */
	public interface ActivationListener {
		void onActivationFailed();
		void onNotEligible();
	}

	/**
	 * Handles the server profile fetched in onCreate or after authentication, and chooses the next
	 * step of the flow.
	 */
	public final class ProfileCallback implements Response.Listener, Response.ErrorListener {
		@Override
		public final void onResponse(Object response) {
			final SettingsProto.ServiceConfig result = (SettingsProto.ServiceConfig) response;
			// Stored before branching because submitProfileChanges and the status popups read its
			// state later.
			serverProfile = result;

			final ConfirmDialogFragment.DialogButton activateButton = ConfirmDialogFragment.DialogButton.SUBCLASS;

			// New or deactivated users get a promotional subscription request right away.
			if (CallerUtils.isNewOrDeactivated(result)) {
				requestSubscription(true);
			} else if (!CallerUtils.canDeleteProfile(serverProfile)) {
				final FragmentManager fm = requireFragmentManager();

				if (fm.findFragmentByTag("StartupCheckFragment") == null) {
					final ReactivationFragment f = ReactivationFragment.newInstance(serverProfile);
					final androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
					transaction.add(0, f, "StartupCheckFragment");
					transaction.commit();
				}
			} else if (serverProfile.state_ == SettingsProto.ServiceConfig.ServiceState.AWAITING_ACTIVATION) {
				InstallTracker.recordEngagement(requireContext(), SplashActivity.StartupStage.PROFILE_RECEIVED_ALERT_WAITING_ACTIVATION);
				final String popupTag;
				int msg;
				// The message warns that local settings are discarded only when there are local
				// settings.
				if (localProfile != null) {
					msg = R.string.activation_error_waiting_activation_settings_discarded_popup_message;
					popupTag = AWAITING_ACTIVATION_WITH_SETTINGS_POPUP_TAG;
				} else {
					msg = R.string.activation_error_waiting_activation_popup_message;
					popupTag = AWAITING_ACTIVATION_POPUP_TAG;
				}

				dismissProgress();

				final String selectedToneId = getSelectedToneId();
				// Tone ids in the hidden list are replaced by null, so ToneRedirectPopup goes only
				// to Home for them.
				final String acceptedToneId = ((List) AppConfig.userLibraryHiddenToneIds.getValue()).contains(selectedToneId) ? null : selectedToneId;
				final Bundle args = new Bundle();
				args.putString(KEY_SELECTED_TONE_ID, acceptedToneId);
				final ConfirmDialogFragment.PopupBuilder popupBuilder = new ConfirmDialogFragment.PopupBuilder(args).setTitle(R.string.activation_error_waiting_activation_popup_title).setMessage(msg).setPositiveButton(activateButton, R.string.common_ok_button).setPageName(R.string.tracker_activation_error_waiting_activation_popup);

				final ToneRedirectPopup popup = new ToneRedirectPopup();
				popupBuilder.applyTo(popup);
				popup.show(requireFragmentManager(), popupTag);
			} else {
				InstallTracker.recordEngagement(requireContext(), SplashActivity.StartupStage.ACTIVATION_ALERT_ALREADY_ACTIVE);
				final String selectedToneId = getSelectedToneId();
				final String acceptedToneId = ((List) AppConfig.userLibraryHiddenToneIds.getValue()).contains(selectedToneId) ? null : selectedToneId;
				// An active user's local settings are merged when a local profile exists and it
				// either lists schedule products or has no acceptable tone. Otherwise a popup
				// offers to open the selected tone.
				if (localProfile != null && (localProfile.weekdaySchedule_.getProductsCount() > 0 || acceptedToneId == null)) {
					submitProfileChanges();
				} else {
					dismissProgress();
					final Bundle args = new Bundle();
					args.putString(KEY_SELECTED_TONE_ID, acceptedToneId);
					final ConfirmDialogFragment.PopupBuilder popupBuilder = new ConfirmDialogFragment.PopupBuilder(args).setTitle(R.string.activation_error_active_popup_title).setMessage(R.string.activation_error_active_popup_message).setPositiveButton(activateButton, R.string.common_ok_button).setPageName(R.string.tracker_activation_error_active_popup);

					final ToneRedirectPopup popup = new ToneRedirectPopup();
					popupBuilder.applyTo(popup);
					popup.show(requireFragmentManager(), ACTIVATION_POPUP_TAG);
				}
			}
		}

		@Override
		public final void onErrorResponse(VolleyError error) {
			if (error instanceof AuthFailureError) {
				AuthenticationActivity.startAuthentication(ActivationFragment.this, "com.altarel.mobile.android.rbtplus.REGISTER", REQUEST_PROFILE);
			} else {
				showGeneralError(ActivationFragment.this);
			}
		}
	}

	/**
	 * Records the failure, dismisses progress, and shows a popup whose OK returns
	 * GENERAL_ERROR_POPUP_TAG to onDialogResult, which ends the flow.
	 */
	public static void showGeneralError(ActivationFragment activationFragment) {
		InstallTracker.recordEngagement(activationFragment.requireContext(), SplashActivity.StartupStage.ACTIVATION_ALERT_GENERAL_ERROR);
		Tracker.getInstance().trackEvent(R.string.tracker_activation_failed_general_error_event);
		activationFragment.dismissProgress();
		final ConfirmDialogFragment.PopupBuilder popupBuilder = ConfirmDialogFragment.newBuilder().setTitle(R.string.common_error_popup_title).setMessage(R.string.activation_error_general_popup_message).setPositiveButton(ConfirmDialogFragment.DialogButton.CALLBACK, R.string.common_ok_button).setPageName(R.string.tracker_activation_error_general_popup).setTargetFragment(activationFragment);
		popupBuilder.build().show(activationFragment.requireFragmentManager(), GENERAL_ERROR_POPUP_TAG);
	}

	/**
	 * With a tone id, Home and the tone screen are started together with Home below, so leaving
	 * the tone screen lands on Home. Without one, only Home is started with the task cleared.
	 */
	public static class ToneRedirectPopup extends ConfirmDialogFragment {
		@Override
		public final void onPositiveClick() {

			final Activity activity = requireActivity();
			final String selectedToneId = getArguments().getString(KEY_SELECTED_TONE_ID);

			if (selectedToneId != null) {
				final String pageName = getPageName();
				final Intent toneIntent = new Intent(activity, ShowToneActivity.class);
				toneIntent.putExtra("toneId", selectedToneId);
				toneIntent.putExtra("shopPageName", pageName);
				final Intent homeIntent = HomeActivity.newGlobalIntent(activity);
				homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				AppUtils.prepareLaunch(toneIntent, true, activity, null, null);
				activity.startActivities(new Intent[]{homeIntent, toneIntent});
			} else {
				// Only go back to Home.
				final Intent intent = HomeActivity.newGlobalIntent(requireContext());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
			}
		}
	}

	/**
	 * OK always restarts at Home with the task cleared.
	 */
	public static class HomeRedirectPopup extends ConfirmDialogFragment {
		@Override
		public final void onPositiveClick() {

			final Intent intent = HomeActivity.newGlobalIntent(requireContext());
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		}
	}

	/**
	 * Handles the subscribe reply. isPromotion decides the success page name and whether a
	 * not-eligible reply shows the paid-subscription offer.
	 */
	public final class ActivationCallback implements Response.Listener, Response.ErrorListener {
		public final boolean isPromotion;

		public ActivationCallback(boolean isPromotion) {
			this.isPromotion = isPromotion;
		}

		@Override
		public final void onResponse(Object response) {
			final ProfileSettingsProto.Response result = (ProfileSettingsProto.Response) response;
			// On success the initialized flag is cleared and success is tracked. For a non-NEW
			// profile, serverProfile is refreshed from the cache when one exists. A NEW profile is
			// kept so that submitProfileChanges posts the local settings unchanged.
			if (result.status == ProfileSettingsProto.ResultStatus.SUCCESS) {
				RbtPlusApplication.instance.initialized = false;
				String trackerPageName = isPromotion ?
					getString(R.string.tracker_activation_new_user_free_trail_success_page) :
					getString(R.string.tracker_activation_new_user_non_free_trail_success_page);

				Tracker.getInstance().trackSuccess(getTrackerFunnelName(), trackerPageName);

				if (serverProfile.state_ != SettingsProto.ServiceConfig.ServiceState.NEW) {
					final SettingsProto.ServiceConfig cachedProfile = SettingsCache.INSTANCE.getCachedProfile();
					if (cachedProfile != null) {
						serverProfile = cachedProfile;
					}
				}
				Tracker.getInstance().trackSubscriptionConfirmed();
				submitProfileChanges();
			} else if (result.errorCode == ProfileSettingsProto.ErrorCode.NOT_ELIGIBLE_FOR_PROMOTION && isPromotion) {
				InstallTracker.recordEngagement(requireContext(), SplashActivity.StartupStage.ACTIVATION_ALERT_NOT_FREE_TRIAL_ENTITLED);
				Tracker.getInstance().trackEvent(R.string.tracker_activation_failed_not_eligible_promo_event);
				dismissProgress();
				String monthlyPriceStr = getString(R.string.common_tone_price_format,
						Double.valueOf(((Double) AppConfig.subscriptionMonthlyPrice.getValue()).doubleValue()));
				final String freeTrialNotEligibleStr = getString(R.string.activation_error_not_eligible_popup_message, monthlyPriceStr);
				final ConfirmDialogFragment.PopupBuilder popupBuilder = ConfirmDialogFragment
						.newBuilder()
						.setTitle(R.string.activation_error_not_eligible_popup_title)
						.setMessage(freeTrialNotEligibleStr)
						.setPositiveButton(ConfirmDialogFragment.DialogButton.CALLBACK, R.string.common_ok_button)
						.setNegativeButton(ConfirmDialogFragment.DialogButton.CALLBACK, R.string.common_cancel_button)
						.setTargetFragment(ActivationFragment.this)
						.setPageName(R.string.tracker_activation_free_trial_not_eligible_popup);
				popupBuilder.build().show(requireFragmentManager(), FREE_TRIAL_NOT_ELIGIBLE_POPUP_TAG);
			} else if (result.errorCode == ProfileSettingsProto.ErrorCode.WRONG_OPERATOR) {
				InstallTracker.recordEngagement(requireContext(), SplashActivity.StartupStage.ACTIVATION_ALERT_WRONG_OPERATOR);
				dismissProgress();
				final ConfirmDialogFragment.PopupBuilder popupBuilder = ConfirmDialogFragment.newBuilder().setTitle(R.string.home_error_invalid_partner_popup_title).setMessage(R.string.home_error_invalid_partner_popup_message).setPositiveButton(ConfirmDialogFragment.DialogButton.EXIT, R.string.common_ok_button).setPageName(R.string.tracker_startup_error_invalid_partner_popup);
				popupBuilder.build().show(requireFragmentManager(), INVALID_PARTNER_POPUP_TAG);
			} else {
				// A result of 0 from getBuyErrorMessage means no specific message, so the general
				// error is shown. Otherwise the business error popup shows that message and ends
				// the flow through onDialogResult.
				int errMsgId = ToneDetailsFragment.getBuyErrorMessage(result, 0);
				if (errMsgId == 0) {
					showGeneralError(ActivationFragment.this);
				} else {
					InstallTracker.recordEngagement(requireContext(), SplashActivity.StartupStage.ACTIVATION_ALERT_BUSINESS_ERROR);
					Tracker.getInstance().trackError();
					dismissProgress();
					final ConfirmDialogFragment.PopupBuilder popupBuilder = ConfirmDialogFragment.newBuilder().setTitle(R.string.common_error_popup_title).setMessage(errMsgId).setPositiveButton(ConfirmDialogFragment.DialogButton.CALLBACK, R.string.common_ok_button)
					.setPageName(R.string.tracker_activation_error_business_popup).setTargetFragment(ActivationFragment.this);
					popupBuilder.build().show(requireFragmentManager(), BUSINESS_ERROR_POPUP_TAG);
				}
			}
		}

		@Override
		public final void onErrorResponse(VolleyError error) {
			showGeneralError(ActivationFragment.this);
		}
	}
}
