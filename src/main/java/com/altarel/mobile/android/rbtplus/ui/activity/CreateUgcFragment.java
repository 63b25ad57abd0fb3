/*
 * Drives the screen for previewing and saving a local voice or karaoke recording. onCreate reads
 * the recording type from the arguments, and onCreateView uses it to pick the layout, so it must
 * run first. Button clicks all go through onClick. A filter chosen in a separate activity comes
 * back through onActivityResult and is kept in audioFilter, which is set on the shared AudioPlayer
 * both before preview playback and before upload. Player state callbacks keep isPlaying and the
 * preview icon in step. The nested dialog finds this fragment by the tag "fragment.createUgc" to
 * read its filter, then adds the upload fragment.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.widget.BetterNetworkImageView;

import de.tmobile.android.app.rbt.R;

import java.util.Objects;

import unnamed.AudioFilter;
import unnamed.AudioFilterParams;
import unnamed.AudioPlayer;
import unnamed.BackgroundNoise;
import unnamed.FilterType;
import com.android.volley.toolbox.ImageLoader;
import unnamed.PlayerListener;
import unnamed.PlayerState;
import unnamed.RecordingType;
import unnamed.Tracker;

/**
 * Allows the user to record a message.
 */
public final class CreateUgcFragment extends TrackedActivity implements View.OnClickListener, PlayerListener {

    /**
     * A dialog to get the user-entered message name and user name. (User name is optional.)
     */
    public static class CreateUgcMessageDialog extends ConfirmDialogFragment {

        /**
         * The message name edit box.
         */
        public EditText messageEdit;

        /**
         * The user name edit box.
         */
        public EditText userNameEdit;

        @Override
        public void onBuildDialog(final AlertDialog.Builder builder) {
            // The type arrives under the same key that onClick puts in the dialog's argument
            // bundle; only KARAOKE gets the layout with the extra user-name box.
            RecordingType voiceRecordingType = (RecordingType) getArguments()
                    .getSerializable("voiceRecordingType");
            View saveDialog = LayoutInflater.from(requireContext()).inflate(
                    voiceRecordingType == RecordingType.KARAOKE
                            ? R.layout.create_ugc_message_and_user_name : R.layout.create_ugc_message_name, null);
            builder.setView(saveDialog);
            messageEdit = (EditText) saveDialog.findViewById(R.id.create_ugc_message_name_text);
            // Both edit boxes share a single watcher instance, which is created the first time it
            // is needed and reused afterwards.
            messageEdit.addTextChangedListener(checkChangeListener == null ?
                    checkChangeListener = new InputWatcher() : checkChangeListener);

            userNameEdit = (EditText) saveDialog.findViewById(R.id.create_ugc_user_name_text);
            // findViewById returns null when the inflated layout has no user-name box, so the box
            // is only wired up for the layout that has one.
            if (userNameEdit != null) {
                userNameEdit.addTextChangedListener(checkChangeListener == null ?
                        checkChangeListener = new InputWatcher() : checkChangeListener);
            }
        }

        /**
         * Updates the enabled state of the positive button to be in sync with whether or not either edit box is empty.
         */
        @SuppressWarnings("ConstantConditions")
        @Override
        public void updateButtonState() {
            // Values are checked after trimming. With no user box, "  hi " gives "hi" and enables
            // the button. If the user box holds only "   ", it trims to empty and the button stays
            // disabled.
            boolean positiveButtonEnabled = !messageEdit.getText().toString().trim().isEmpty() && (userNameEdit == null
                    || !TextUtils.isEmpty(userNameEdit.getText().toString().trim()));
            // The dialog may not exist yet when this runs, so the button is only updated once it
            // does.
            if (dialog != null) {
                AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(positiveButtonEnabled);
            }
        }

        /**
         * When the positive button is pressed, applies the chosen audio filter and adds the UGC upload fragment.
         */
        @Override
        public void onPositiveClick() {
            FragmentManager fragmentManager = requireFragmentManager();
            // The lookup depends on this fragment having been added under exactly this tag;
            // requireNonNull below throws before any codec is set if it was not.
            CreateUgcFragment createUgcFragment =
                    (CreateUgcFragment) fragmentManager.findFragmentByTag("fragment.createUgc");

            Tracker.getInstance().trackEvent(R.string.tracker_create_ugc_upload_event);

            Objects.requireNonNull(createUgcFragment);
            // Copies the filter chosen on this screen onto the shared player; null means no
            // filter.
            AudioPlayer.getInstance().setCodec(createUgcFragment.audioFilter);

            // This is null for the layout without a user-name box, and that null is passed
            // straight to the upload fragment.
            String userNameText = userNameEdit == null ? null : userNameEdit.getText().toString().trim();
            UgcUploadFragment ugcUploadFragment = UgcUploadFragment
                    .newInstance(true, messageEdit.getText().toString().trim(), userNameText, null, false);

            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            // A container id of 0 adds the upload fragment without placing it in any view.
            transaction.add(0, ugcUploadFragment, "fragment.uploadUgc");
            transaction.commit();
        }
    }

    /**
     * The {@link RecordingType} of the user's local recording we are editing.
     */
    public RecordingType recordingType;

    /**
     * True if the audio is currently playing.
     */
    public boolean isPlaying;

    /**
     * The audio filter to apply on the audio.
     */
    public AudioFilter audioFilter = null;

    /**
     * The listen/pause button.
     */
    public TextView prelistenButton = null;

    /**
     * The pretty audio filter image.
     */
    public BetterNetworkImageView filterIcon = null;

    /**
     * The pretty audio filter text.
     */
    public TextView filterText = null;

    /**
     * Initializes the create UGC fragment.
     */
    public CreateUgcFragment() {
        this.isPlaying = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the filter activity started from onClick; any other code goes to
        // the superclass.
        switch (requestCode) {
            case 1:
                // A result other than RESULT_OK leaves the previous filter, icon and label
                // unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    AudioFilterParams result = data.getParcelableExtra("Audio_Filter");
                    BackgroundNoise backgroundNoise = data
                            .getParcelableExtra("backgroundNoise");
                    // Background noise takes precedence over a filter type. Otherwise a type other
                    // than NONE is used. If neither applies, the filter is reset to null and the
                    // default icon and label come back.
                    if (backgroundNoise != null) {
                        audioFilter = backgroundNoise.toAudioFilter();
                        ImageLoader imageCache = RbtPlusApplication.instance.getImageLoader();
                        // The noise icon is loaded from a server image URL built from its image
                        // id, while the filter types below use local drawables.
                        filterIcon.loadImage(ServerUrls.imageTemplateUrl(backgroundNoise.imageId), imageCache);
                        filterText.setText(backgroundNoise.name);
                    } else if (result != null && result.type != FilterType.NONE) {
                        audioFilter = result.type.audioFilter;
                        filterIcon.setImageResource(result.type.iconResId);
                        filterText.setText(result.type.label);
                    } else {
                        audioFilter = null;
                        filterIcon.setImageResource(R.drawable.ic_filter);
                        filterText.setText(R.string.record_details_voice_filters_button);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view id; clicks from views with other ids are ignored.
        if (view.getId() == R.id.settings_igt_prelisten_button) {
            if (isPlaying) {
                // Reads the static instance field rather than calling getInstance, and only stops
                // playback when that field is non-null.
                AudioPlayer currentPlayer = AudioPlayer.instance;
                if (currentPlayer != null) {
                    currentPlayer.stopPlayback();
                }
            } else {
                if (!isPlaying) {
                    AudioPlayer player = AudioPlayer.getInstance();
                    // Playback only starts when the player holds raw data. Passing this as the
                    // listener is what routes state changes back to onPlayerStateChanged.
                    if (player.hasRawData()) {
                        AudioPlayer.getInstance().setCodec(audioFilter);
                        player.startPlayback(this);
                    }
                }
                // The play event is tracked even when no raw data was present and nothing started.
                Tracker tracker = Tracker.getInstance();
                if (tracker.isEnabled()) {
                    // This is for metrics counting play button presses.
                    tracker.trackEvent(R.string.tracker_common_play_event);
                }
            }
        } else if (view.getId() == R.id.settings_igt_voice_filter_button) {
            Tracker.getInstance().trackEvent(R.string.tracker_create_ugc_apply_filter_event);
            startActivityForResult(
                    new Intent(requireContext(), ApplyAudioFilterActivity.class),
                    1);
        } else if (view.getId() == R.id.settings_igt_discard_button) {
            Tracker.getInstance().trackEvent(R.string.tracker_create_ugc_discard_event);
            // Discarding finishes the host activity without touching the recording.
            requireActivity().finish();
        } else if (view.getId() == R.id.button_action_next) {
            Tracker.getInstance().trackEvent(R.string.tracker_common_create_event);
            // The recording type travels in the dialog's arguments so the dialog can choose its
            // layout from it.
            Bundle args = new Bundle();
            args.putSerializable("voiceRecordingType", recordingType);
            ConfirmDialogFragment.PopupBuilder builder = ConfirmDialogFragment.builderWithArgs(args);
            // The title and the tracking page name below both switch on KARAOKE, so they stay
            // consistent with the layout the dialog inflates.
            builder.setTitleId2(recordingType == RecordingType.KARAOKE ? R.string.karaoke_details_save_popup_title
                    : R.string.record_details_save_popup_title);
            // The SUBCLASS positive action hands the save step to CreateUgcMessageDialog, while
            // cancel and the back action simply dismiss.
            builder.setPositiveButton(ConfirmDialogFragment.DialogButton.SUBCLASS,
                    R.string.record_details_save_popup_button_save);
            builder.setNegativeButton(ConfirmDialogFragment.DialogButton.DISMISS,
                    R.string.record_details_save_popup_button_cancel);
            builder.setCancelAction(ConfirmDialogFragment.DismissMode.DISMISS);
            builder.setPageNameId2(recordingType == RecordingType.KARAOKE
                    ? R.string.tracker_create_ugc_karaoke_save_popup : R.string.tracker_create_ugc_save_popup);
            CreateUgcMessageDialog messageDialog = new CreateUgcMessageDialog();
            builder.applyTo(messageDialog);
            messageDialog.show(requireFragmentManager(), "dialogCreateMessage");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the key is missing, recordingType is null and every check falls to the non-karaoke
        // layouts and strings.
        recordingType = (RecordingType) getArguments().getSerializable("voiceRecordingType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(recordingType == RecordingType.KARAOKE
                        ? R.layout.fragment_create_ugc_karaoke : R.layout.fragment_create_ugc, container,
                false);

        // Kept in a field because onPlayerStateChanged swaps its play/stop drawable.
        prelistenButton = (TextView) view.findViewById(R.id.settings_igt_prelisten_button);
        prelistenButton.setOnClickListener(this);

        ((RelativeLayout) view.findViewById(R.id.settings_igt_voice_filter_button)).setOnClickListener(this);
        // The filter icon and text are kept so onActivityResult can show the chosen filter.
        filterIcon = (BetterNetworkImageView) view.findViewById(R.id.settings_igt_voice_filter_icon);
        filterText = (TextView) view.findViewById(R.id.settings_igt_voice_filter_text);

        ((TextView) view.findViewById(R.id.settings_igt_discard_button)).setOnClickListener(this);

        ((Button) view.findViewById(R.id.button_action_next)).setOnClickListener(this);

        return view;
    }

    @Override
    public void onPlayerStateChanged(PlayerState playerState) {
        // Any state other than IDLE counts as playing. The icon is redrawn only when that flag
        // actually flips.
        boolean playing = playerState != PlayerState.IDLE;
        if (isPlaying != playing) {
            isPlaying = playing;
            prelistenButton.setCompoundDrawablesWithIntrinsicBounds(isPlaying ?
                    R.drawable.igt_preview_stop : R.drawable.igt_preview_play, 0, 0, 0);
        }
    }

    @Override
    public String getPageName() {
        // Uses the same karaoke test as the layout choice to report a separate page name.
        return getString(recordingType == RecordingType.KARAOKE ? R.string.tracker_create_ugc_karaoke_page
                : R.string.tracker_create_ugc_page);
    }
}
