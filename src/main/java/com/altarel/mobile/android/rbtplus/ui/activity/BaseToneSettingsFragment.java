/*
 * Shared base for settings screens that show a tone (RBT) and an IGT product for one profile, load
 * that profile and send changes to the server. Loading goes through onDataChanged, which stores
 * the subscription and the rbt item that the subclass builds from it. Clicks open picker
 * activities under request codes 101 (tone), 102 (IGT) and 104 (subscribe), and onActivityResult
 * turns their results into subclass callbacks when the shop is enabled, or into submitSettings
 * requests otherwise. Each request goes through sendRequest, whose SettingsCallback clears the
 * shared fields subscription, rbt, currentIgt, pendingIgt and toneSetting and then either notifies
 * the subclass or shows an error and reloads. Many paths branch on whether subscription and rbt
 * are both loaded.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.CallerSmsTask;
import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.ContactUtils;
import com.altarel.mobile.android.rbtplus.ui.IgtRbtPlayAnimationView;
import com.altarel.mobile.android.rbtplus.ui.ProfileUpdater;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.RbtSmsSender;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;
import com.altarel.mobile.android.rbtplus.ui.widget.BetterNetworkImageView;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CallbackAdapter;
import com.android.volley.Response;
import unnamed.OnboardingFragment;
import unnamed.PlayState;
import unnamed.PrelistenManager;
import unnamed.PreviewRunnable;
import unnamed.ProfileSettingsProto;
import unnamed.RequestCallback;
import com.android.volley.VolleyError;
import unnamed.SettingsProto;
import unnamed.ShopProto;
import unnamed.Tracker;

public abstract class BaseToneSettingsFragment extends OnboardingFragment implements PrelistenManager.PrelistenListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final int DEFAULT_VALUE = 0;
    public final int layoutResId;
    /**
     * Fixed when the fragment is constructed: when true, tone and IGT picks are handed to
     * onToneSelected and onSettingChanged instead of being sent through submitSettings.
     */
    public final boolean shopEnabled;
    /**
     * True when the configured maximum playlist size is above one, e.g. 3; the tone button then
     * opens the shuffle-capable picker and passes it the tones already chosen.
     */
    public final boolean hasMultipleTones;
    public View rootView;
    public TextView igtText;
    public TextView toneText;
    public TextView toneArtistText;
    public ImageView previewImage;
    public IgtRbtPlayAnimationView playAnimationView;
    public BetterNetworkImageView rbtImage;
    public ImageView igtIcon;
    public ImageView rbtIcon;
    /**
     * Set to null in onCreateView when the resource flag hides SMS, so it is non-null only while
     * the button is shown and wired.
     */
    public TextView smsButton;
    public TextView deleteButton;
    public TextView resetButton;
    public Button nextButton;
    public TextView previewText;
    public ConstraintLayout playWithTootContainer;
    public SwitchCompat playWithTootSwitch;
    public SettingsProto.ServiceConfig subscription;
    /**
     * The IGT from the loaded settings; null means none is set, and updateIgt then sends a request
     * for any pick.
     */
    public ShopProto.Product currentIgt;
    /**
     * Together with currentIgt, decides between CHANGE_IGT and CREATE_IGT in onActivityResult, and
     * is the second item of the preview playlist.
     */
    public ShopProto.Product pendingIgt;
    public SettingsProto.DeviceStatus rbt;

    /**
     * Tells which tone or shuffle list is set.
     */
    public SettingsProto.RepeatSetting toneSetting;
    /**
     * Null until the preview is first clicked; onCheckedChanged stops it only if it has been set.
     */
    public PrelistenManager player;
    /**
     * Created and run once on the first preview click; later clicks reuse it and do not run it
     * again.
     */
    public Runnable previewRunnable;
    /**
     * The last state reported through onPlayStateChanged.
     */
    public PlayState playState;
    public static final int DEFAULT_POSITION = 0;

    public abstract int getTitleResId();

    /**
     * Used as the title extra for the IGT picker, as the pageTitle for the tone pickers, and as
     * callerName for the shop only when it is not null.
     */
    public abstract String getCallerName();

    /**
     * Called when new profile data was loaded.
     */
    public abstract void onSettingsReady();

    /**
     * Called when a setting has changed.
     */
    public abstract void onSettingChanged(SettingAction settingAction);

    /**
     * Builds the rbt item from a loaded subscription; onDataChanged calls it only for a non-null
     * subscription and sets rbt to null otherwise.
     */
    public abstract SettingsProto.DeviceStatus toRbtItem(SettingsProto.ServiceConfig subscription);

    /**
     * Passed to SubscribeActivity when startSubscribe opens it.
     */
    public abstract String getSubscribeSource();

    /**
     * Used as the msisdn of the settings URL when subscription or rbt is missing, in place of
     * rbt.getMsisdn().
     */
    public abstract String getToneId();

    public BaseToneSettingsFragment(int layoutResId) {
        this.layoutResId = layoutResId;
        this.shopEnabled = RbtPlusApplication.instance.isSubscribing();
        // With a maximum of 1 this is false, so the single-tone picker is used.
        this.hasMultipleTones = AppConfig.maxPlaylistSize.get() > 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The view is not attached here; the caller attaches it.
        rootView = inflater.inflate(layoutResId, container, false);

        igtText = rootView.findViewById(R.id.settings_igt_text);
        toneText = rootView.findViewById(R.id.settings_tone_text);
        toneArtistText = rootView.findViewById(R.id.settings_tone_artist_text);
        previewImage = rootView.findViewById(R.id.settings_preview);
        rbtImage = rootView.findViewById(R.id.settings_rbt_img);
        rbtIcon = rootView.findViewById(R.id.settings_rbt_icon);
        igtIcon = rootView.findViewById(R.id.settings_igt_icon);
        smsButton = rootView.findViewById(R.id.settings_sms_button);
        deleteButton = rootView.findViewById(R.id.settings_delete_button);
        resetButton = rootView.findViewById(R.id.settings_reset_button);
        previewText = rootView.findViewById(R.id.settings_preview_text);
        nextButton = rootView.findViewById(R.id.button_action_next);
        playAnimationView = rootView.findViewById(R.id.igt_rbt_play_animation_view);
        playWithTootContainer = rootView.findViewById(R.id.switch_play_with_toot_container);
        playWithTootSwitch = rootView.findViewById(R.id.switch_play_with_toot);

        View igtButton = rootView.findViewById(R.id.settings_igt_button);
        View toneButton = rootView.findViewById(R.id.settings_tone_button);

        // previewImage and the IGT and tone buttons are used without null checks, so every layout
        // passed in must contain them, while the other buttons are optional.
        previewImage.setOnClickListener(this);

        if (deleteButton != null) {
            deleteButton.setOnClickListener(this);
        }

        if (resetButton != null) {
            resetButton.setOnClickListener(this);
        }

        if (smsButton != null) {
            // When the flag is off, the button is hidden and dropped so that no SMS click can
            // arrive from it.
            if (getResources().getBoolean(R.bool.send_sms_shown_on_settings)) {
                smsButton.setOnClickListener(this);
            } else {
                smsButton.setVisibility(View.GONE);
                smsButton = null;
            }
        }
        if (nextButton != null) {
            nextButton.setOnClickListener(this);
        }

        igtButton.setOnClickListener(this);
        toneButton.setOnClickListener(this);

        // The top border is added only when both reset and delete are present.
        if (resetButton != null && deleteButton != null) {
            resetButton.setBackgroundResource(R.drawable.layout_border_top);
        }

        return rootView;
    }

    /**
     * Reloads the profile, clearing the current selection first if the data changed.
     */
    @Override
    public void onDataChanged(boolean dataChanged) {
        // A reload after a change starts from an empty selection, so the views never mix old and
        // new settings.
        if (dataChanged) {
            clearSelection();
        }

        CallerUtils.fetchProfile(loadedSubscription -> {
            subscription = loadedSubscription;
            // rbt stays null when the fetch returns no subscription, which keeps
            // hasSubscriptionAndRbt false.
            rbt = loadedSubscription != null ? toRbtItem(loadedSubscription) : null;
            new CallbackAdapter(this, 7).onResponse(loadedSubscription);
        }, error -> ConfirmDialogFragment.showErrorWithMessage(R.string.common_error_popup_message,
                R.string.tracker_common_error_popup, requireFragmentManager()));
    }

    /**
     * The page's data is the profile: it is loaded when the view is created and again after each
     * change (GroupSettingsFragment reloads through here).
     */
    @Override
    public void loadData(boolean allowReload) {
        onDataChanged(allowReload);
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        if (subscription != null && rbt != null) {
            // The switch shows the opposite of the flag: checked sends false, unchecked sends
            // true.
            boolean alternativeAudioPreferred = !isChecked;

            // The setting is sent only for a loaded profile. The player is stopped and the event
            // is tracked in every case.
            if (hasSubscriptionAndRbt()) {
                String id = CallerUtils.getProfileLabel(toneSetting);
                submitSettings(SettingAction.CHANGE_ALTERNATIVE_AUDIO_PREFERRED_FLAG, id, currentIgt,
                        alternativeAudioPreferred);
            }
        }

        if (player != null) {
            player.stop(requireActivity());
        }

        Tracker tracker = Tracker.getInstance();
        getTitle();
        tracker.trackPlayWithTootSwitch();
    }

    /**
     * Most send paths use this check to choose between CHANGE and CREATE actions and between rbt's
     * msisdn and getToneId.
     */
    public final boolean hasSubscriptionAndRbt() {
        return subscription != null && rbt != null;
    }

    /**
     * Does nothing until subscription and rbt are loaded. Request code 104 makes a successful
     * result finish the host activity.
     */
    public final void startSubscribe() {
        if (hasSubscriptionAndRbt()) {
            BaseActivity activity = (BaseActivity) requireActivity();
            Intent intent = SubscribeActivity.createIntent(activity, subscription, getSubscribeSource());
            AppUtils.prepareIntent(intent, true, activity, null, null);
            startActivityForResult(intent, 104);
        }
    }

    /**
     * rbt must be loaded: its msisdn forms the delete URL and is passed to the ProfileUpdater
     * together with the given id.
     */
    public final void deleteSetting(String id) {
        String msisdn = rbt.getMsisdn();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);

        String url = ServerUrls.baseUrl + "/authenticated/settings/" + msisdn + "/delete";

        sendRequest(SettingAction.DELETE, url, params,
                new ProfileUpdater(msisdn, id, false, null));
    }

    /**
     * Returns <code>true</code> if an add/update/delete request was sent.
     */
    public final boolean updateIgt(ShopProto.Product igtItem, SettingAction settingAction) {
        // The request is skipped only when both IGTs are non-null and share an id. A null igtItem
        // always sends, e.g. discard sends igtId NONE.
        if (currentIgt == null || igtItem == null || !currentIgt.getId().equals(igtItem.getId())) {
            SettingsProto.RepeatSetting settings = toneSetting;
            String id = CallerUtils.getProfileLabel(settings);
            submitSettings(settingAction, id, igtItem, null);
            return true;
        }

        return false;
    }

    /**
     * Every request outcome and every shop-enabled pick calls this, so the next load rebuilds all
     * five fields from fresh data.
     */
    public void clearSelection() {
        subscription = null;
        currentIgt = null;
        pendingIgt = null;
        rbt = null;
        toneSetting = null;
    }

    public final void sendRequest(SettingAction action, String url, Map<String, String> params,
                                  SettingsCache.ProfileMerger profileMerger) {
        // The loading state is shown before posting. One SettingsCallback serves as both success
        // and error listener, so it carries the action to both paths.
        showLoading();

        SettingsCallback callback = new SettingsCallback(action);
        RequestCallback<ProfileSettingsProto.Response> requestCallback = new RequestCallback<>(
                requestQueue, callback, callback);

        SettingsCache.postRequest(url, requestCallback, requestCallback, params, profileMerger);
    }

    /**
     * Sends the tone label as rbtId and the IGT id, or NONE when igtItem is null. The flag is
     * added only when it is non-null, so tone and IGT changes leave it out.
     */
    public final void submitSettings(SettingAction settingAction, String id,
                                     ShopProto.Product igtItem, Boolean alternativeAudioPreferred) {
        Map<String, String> params = new HashMap<>();

        params.put("rbtId", id);
        params.put("igtId", igtItem == null ? "NONE" : igtItem.getId());

        if (alternativeAudioPreferred != null) {
            params.put("alternativeAudioPreferred", alternativeAudioPreferred.toString());
        }

        final String msisdn;

        // With a loaded profile, rbt supplies the msisdn and the id parameter; otherwise getToneId
        // supplies the msisdn and subclasses may add parameters through addExtraParams.
        if (hasSubscriptionAndRbt()) {
            msisdn = rbt.getMsisdn();
            params.put("id", rbt.getId());
        } else {
            msisdn = getToneId();
            addExtraParams(params);
        }

        String url = ServerUrls.settingsUrl(msisdn);
        sendRequest(settingAction, url, params,
                new ProfileUpdater(msisdn, hasSubscriptionAndRbt() ? rbt.getId() : null, true, igtItem));
    }

    /**
     * Hook for the case without a loaded profile; by default it adds nothing.
     */
    public void addExtraParams(Map<String, String> params) {

    }


    public final void updateRbtIcon(boolean shuffle) {
        if (shuffle) {
            rbtIcon.setImageResource(R.drawable.ic_shuffle_act);
        } else {
            rbtIcon.setImageResource(R.drawable.ic_song);
        }

        rbtIcon.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the image's space, so the icon takes its place without
        // the layout shifting.
        rbtImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Lays the settings views out again after their texts and visibilities changed.
     */
    public final void updateLayout() {
        if (rootView != null) {
            rootView.requestLayout();
        }
    }

    /**
     * The toolbar menu is built again for the loaded settings.
     */
    public final void updateToolbar() {
        requireActivity().invalidateOptionsMenu();
    }

    /**
     * Handles the result of one sendRequest call. Both outcomes clear the selection first, so
     * stale fields are never shown next to the new state.
     */
    public final class SettingsCallback implements Response.Listener, Response.ErrorListener {
        public final SettingAction actionType;

        public SettingsCallback(SettingAction actionType) {
            this.actionType = actionType;
        }

        @Override
        public final void onErrorResponse(VolleyError error) {
            // Network failure: after the error dialog, a reload with clearing brings back the
            // server's current settings.
            clearSelection();
            ConfirmDialogFragment.showErrorWithMessage(R.string.common_error_popup_message,
                    R.string.tracker_common_error_popup, requireFragmentManager());
            onDataChanged(true);
        }

        @Override
        public final void onResponse(Object result) {
            ProfileSettingsProto.Response response = (ProfileSettingsProto.Response) result;
            clearSelection();

            ProfileSettingsProto.ResultStatus status = response.status;
            if (status == ProfileSettingsProto.ResultStatus.SUCCESS) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
                // Counts successful changes in default preferences, starting from 0 when the key
                // is missing, e.g. 4 becomes 5.
                int num = preferences.getInt("numOfSettings.changes.since.shareAppPopUp", 0);
                preferences.edit().putInt("numOfSettings.changes.since.shareAppPopUp", num + 1).apply();
                onSettingChanged(actionType);
            } else if (status == ProfileSettingsProto.ResultStatus.FAILED) {
                ConfirmDialogFragment.showErrorWithMessage(R.string.common_error_popup_message,
                        R.string.tracker_common_error_popup, requireFragmentManager());
                onDataChanged(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 101 is the tone picker. On RESULT_OK, data is read without a null check.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                String tones = null;

                if ("com.altarel.mobile.android.rbtplus.TONE_SELECTED".equals(data.getAction())) {
                    tones = data.getStringExtra("selectedTone");
                } else if ("com.altarel.mobile.android.rbtplus.SHUFFLE_SELECTED".equals(data.getAction())) {
                    // A shuffle pick has no tone extra and is sent as the label SHUFFLE.
                    tones = "SHUFFLE";
                }

                if (tones != null) {
                    if (shopEnabled) {
                        String igtId = currentIgt != null ? currentIgt.getId() : null;
                        // An existing current or pending IGT means the IGT is being changed; with
                        // neither, it is created.
                        SettingAction settingAction = currentIgt != null || pendingIgt != null ? SettingAction.CHANGE_IGT : SettingAction.CREATE_IGT;

                        onToneSelected(tones, igtId);

                        clearSelection();
                        onSettingChanged(settingAction);

                    } else {
                        SettingsProto.RepeatSetting settings = toneSetting;

                        // The request is skipped when the label equals the current setting, e.g.
                        // picking the tone already set sends nothing.
                        if (settings == null || !tones.equals(CallerUtils.getProfileLabel(settings))) {
                            SettingAction ss = hasSubscriptionAndRbt() ? SettingAction.CHANGE_RBT : SettingAction.CREATE_RBT;
                            submitSettings(ss, tones, currentIgt, null);
                        }
                    }
                }
            }
        } else if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                ShopProto.Product selectedIgt = null;
                byte[] serialized = null;
                boolean capaDisabled = false;
                boolean discardIgt = false;
                boolean performRequest = false;
                String action = data.getAction();

                if ("com.altarel.mobile.android.rbtplus.TONE_SELECTED".equals(action)) {
                    serialized = data.getByteArrayExtra("selectedIgt");
                    capaDisabled = data.getBooleanExtra("capaDisabled", false);
                    performRequest = true;
                } else if ("com.altarel.mobile.android.rbtplus.UGC_CREATED".equals(action)) {
                    serialized = data.getByteArrayExtra("ugc");
                    performRequest = true;
                } else if ("com.altarel.mobile.android.rbtplus.DISCARD_IGT".equals(action)) {
                    // Discard has no payload, so selectedIgt stays null.
                    discardIgt = true;
                    performRequest = true;
                }

                if (performRequest) {
                    if (serialized != null) {
                        selectedIgt = CallerUtils.parseSetting(serialized);
                    }

                    if (shopEnabled) {
                        String tones;
                        SettingsProto.RepeatSetting settings = toneSetting;

                        if (settings != null) {
                            tones = CallerUtils.getProfileLabel(settings);
                        } else {
                            // With no tone setting loaded, the omf tone id is used unless it is
                            // empty, in which case the default vcode is used.
                            AppConfig.StringSetting id = AppConfig.omfToneId;
                            tones = TextUtils.isEmpty(id.get()) ? AppConfig.defaultVcode.get() : id.get();
                        }

                        SettingAction settingAction = currentIgt != null || pendingIgt != null ?
                                SettingAction.CHANGE_IGT : SettingAction.CREATE_IGT;

                        onToneSelected(tones, selectedIgt != null ? selectedIgt.getId() : null);
                        clearSelection();
                        onSettingChanged(settingAction);

                    } else if (discardIgt) {
                        // With a null item, updateIgt always sends, here with igtId NONE.
                        updateIgt(null, SettingAction.DISCARD_IGT);
                    } else {
                        // When capa was disabled, the *_AFTER_CAPA_DISABLED variants of the action
                        // are used; CHANGE or CREATE again depends on whether the profile is
                        // loaded.
                        if (capaDisabled) {
                            updateIgt(selectedIgt, hasSubscriptionAndRbt() ? SettingAction.CHANGE_IGT_AFTER_CAPA_DISABLED : SettingAction.CREATE_IGT_AFTER_CAPA_DISABLED);
                        } else {
                            updateIgt(selectedIgt, hasSubscriptionAndRbt() ? SettingAction.CHANGE_IGT : SettingAction.CREATE_IGT);
                        }
                    }
                }
            }
        } else if (requestCode == 104) {
            if (resultCode == Activity.RESULT_OK) {
                Activity activity = requireActivity();
                activity.setIntent(data);
                activity.finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Hook for shop-enabled picks; igtId may be null. By default it does nothing, and
     * clearSelection runs right after it.
     */
    public void onToneSelected(String selection, String igtId) {
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();

        if (id == R.id.settings_igt_button) {
            Tracker.getInstance().trackEvent(R.string.tracker_common_settings_igt_select_event);

            String flowName = getCallerName();
            Context context = requireContext();
            // The group type is derived from this screen's title.
            String settingType = Tracker.parseGroupType(getTitle());
            Intent intent = new Intent(context, IgtSettingsActivity.class);
            intent.putExtra("title", (CharSequence) flowName);
            intent.putExtra("settingType", settingType);
            startActivityForResult(intent, 102);
        } else if (id == R.id.settings_tone_button) {
            Tracker.getInstance().trackEvent(R.string.tracker_common_settings_rbt_select_event);

            String flowName = getCallerName();

            if (shopEnabled) {
                Intent intent = ShopSwipeTabActivity.createDefaultIntent(requireContext());

                if (flowName != null) {
                    intent.putExtra("callerName", flowName);
                }

                startActivityForResult(intent, 101);
            } else {
                if (hasMultipleTones) {
                    Context context = requireContext();
                    // Preselects the names of the current list, but only when it is not in shuffle
                    // mode; otherwise the picker starts empty.
                    List<String> selectedTones = toneSetting != null && toneSetting.type_ != SettingsProto.RepeatSetting.PlaybackMode.SHUFFLE ?
                            toneSetting.name_ : Collections.emptyList();
                    String settingType = Tracker.parseGroupType(getTitle());
                    Intent intent = new Intent(context, ToneSettingsWithShuffleActivity.class);
                    intent.putExtra("pageTitle", flowName);
                    intent.putStringArrayListExtra("selectedToneList", new ArrayList<>(selectedTones));
                    intent.putExtra("settingType", settingType);
                    startActivityForResult(intent, 101);
                } else {
                    Context context = requireContext();
                    String settingType = Tracker.parseGroupType(getTitle());
                    Intent intent = new Intent(context, ToneSettingsActivity.class);
                    intent.putExtra("pageTitle", flowName);
                    intent.putExtra("settingType", settingType);
                    startActivityForResult(intent, 101);
                }
            }
        } else if (id == R.id.settings_preview) {
            // The playlist always has two entries, current then pending, and either may be null.
            List<ShopProto.Product> igts = new ArrayList<>();

            igts.add(currentIgt);
            igts.add(pendingIgt);

            player = PrelistenManager.getInstance();
            // The last argument is true only when the switch exists and is unchecked.
            player.play(igts, this, playWithTootSwitch != null && !playWithTootSwitch.isChecked());

            if (previewRunnable == null) {
                previewRunnable = new PreviewRunnable(this);
                previewRunnable.run();
            }
        } else if (id == R.id.button_action_next) {
            startSubscribe();
        } else if (id == R.id.settings_sms_button) {
            sendSms();
        }
    }

    @Override
    public final void onPlayStateChanged(PlayState state) {
        playState = state;
        ImageView previewButton = previewImage.findViewById(R.id.settings_preview);

        int ordinal = state.ordinal();
        // Ordinals 0 and 1 show the stop icon and update progress; ordinal 2 shows play and hides
        // the animation. Other states change nothing.
        if (ordinal == 0 || ordinal == 1) {
            previewButton.setImageResource(R.drawable.ic_stop_main);
            // Both the current and the pending IGT are played, so the progress is the index out of two
            playAnimationView.progress = (player.currentIndex + 0.0) / 2.0;
            playAnimationView.invalidate();
            if (state == PlayState.PLAYING) {
                // The animation is shown only in the PLAYING state, while progress is updated in
                // both of the first two states.
                playAnimationView.setVisibility(View.VISIBLE);
            }
        } else if (ordinal == 2) {
            previewButton.setImageResource(R.drawable.ic_play_main);
            playAnimationView.setVisibility(View.INVISIBLE);
        }

    }

    public void sendSms() {
        // subclass override to send SMS for every type of tone setting
    }

    @Override
    public final String getTitle() {
        return getString(getTitleResId());
    }

    @Override
    public String getPageName() {
        return getTitle();
    }

    /**
     * On confirm, sends the SMS to the callers in its arguments under callers.key, from the msisdn
     * under user.msisdn, skipping any caller sent to within the configured resend interval.
     */
    public static class SmsCallersFragment extends ConfirmDialogFragment {

        @Override
        public final void onPositiveClick() {
            Bundle args = getArguments();
            List<ContactUtils.Contact> callers = args.getParcelableArrayList("callers.key");
            String msisdn = args.getString("user.msisdn");

            // The sender is created lazily, so its sentTimestamps map lasts across dialogs.
            if (RbtSmsSender.instance == null) {
                RbtSmsSender.instance = new RbtSmsSender();
            }

            RbtSmsSender sender = RbtSmsSender.instance;

            // Skip callers that already got an SMS within the resend interval
            List<ContactUtils.Contact> alreadySent = new ArrayList<>();
            for (ContactUtils.Contact caller : callers) {
                Long lastSent = sender.sentTimestamps.get(caller.number);
                // For example, with a 60000 ms interval, last sent at 10000 and now 50000: 70000 >
                // 50000, so the caller is skipped.
                if (lastSent != null && lastSent + AppConfig.settingsSmsExpireTime.get().millis > SystemClock.elapsedRealtime()) {
                    alreadySent.add(caller);
                    continue;
                }
                // The timestamp is recorded before the task runs, so a second confirm soon after
                // skips these callers.
                sender.sentTimestamps.put(caller.number, SystemClock.elapsedRealtime());
            }

            if (!alreadySent.isEmpty()) {
                // Removes the skipped callers from the list taken from the arguments.
                callers.removeAll(alreadySent);
            }

            if (!callers.isEmpty()) {
                new CallerSmsTask(sender, msisdn, callers)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                // An empty list, whether all callers were skipped or none were given, shows the
                // already-sent toast instead of starting the task.
                Toast.makeText(RbtPlusApplication.instance, R.string.settings_send_sms_already_sent_toast, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Tells the subclass through onSettingChanged which kind of change succeeded or was picked.
     */
    public enum SettingAction {
        CREATE_IGT, CHANGE_IGT, CREATE_RBT, CHANGE_RBT, RESET_SETTINGS, DELETE, CHANGE_ALTERNATIVE_AUDIO_PREFERRED_FLAG, GROUP_ADD_CALLER, GROUP_CREATE_ADD_CALLER, GROUP_DELETE_CALLER, CHANGE_IGT_AFTER_CAPA_DISABLED, CREATE_IGT_AFTER_CAPA_DISABLED, DISCARD_IGT
    }
}
