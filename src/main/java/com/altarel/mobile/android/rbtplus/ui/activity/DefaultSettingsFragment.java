/*
 * Specializes the shared tone-settings screen for the tone id "default". It reads the default mode
 * out of a service config, shows a toast and records a tracking page after each settings change,
 * then marks the data changed. The reset button opens a confirmation dialog whose positive action
 * finds this fragment again by tag and submits a reset with the configured default vcode.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ToneSelectionManager;

import de.tmobile.android.app.rbt.R;

import java.util.Objects;

import unnamed.SettingsProto;
import unnamed.Tracker;

public class DefaultSettingsFragment extends BaseToneSettingsFragment {
    public DefaultSettingsFragment() {
        super(R.layout.fragment_default_settings);
    }

    @Override
    public final String getToneId() {
        return "default";
    }

    @Override
    public final int getTitleResId() {
        return R.string.tracker_default_settings_page;
    }

    @Override
    public final String getCallerName() {
        return getString(R.string.actionbar_default_title);
    }

    @Override
    public final void onToneSelected(String artist, String trackTitle) {
        ToneSelectionManager.updateRequest(artist, trackTitle);
    }

    @Override
    public final String getSubscribeSource() {
        return "";
    }

    @Override
    public final SettingsProto.DeviceStatus toRbtItem(final SettingsProto.ServiceConfig serviceConfig) {
        SettingsProto.DeviceStatus devicesStatus = null;
        if (serviceConfig.hasDefaultMode()) {
            devicesStatus = serviceConfig.defaultMode_;
        }
        return devicesStatus;
    }

    @Override
    public final void onSettingChanged(final SettingAction action) {
        // Only the toast is skipped while a subscription is in progress; the tracking page and the
        // data refresh below still run for every action.
        if (!RbtPlusApplication.instance.isSubscribing()) {
            int toastMsgId = R.string.settings_update_default_success_toast;
            // The general success message is replaced for the two actions that have their own
            // wording; any other action keeps it.
            if (action == SettingAction.CHANGE_IGT_AFTER_CAPA_DISABLED) {
                toastMsgId = R.string.settings_deactivate_capa_update_default_success_toast;
            } else if (action == SettingAction.DISCARD_IGT) {
                toastMsgId = R.string.settings_default_discard_igt_toast;
            }

            Toast.makeText(RbtPlusApplication.instance, toastMsgId, Toast.LENGTH_SHORT).show();
        }

        Tracker.getInstance().trackPage(getTrackingActivity(),
                getString(R.string.tracker_default_settings_changed_page, action));

        // Passes true to onDataChanged after every change, whatever the action and whether or not
        // a toast was shown.
        onDataChanged(true);
    }

    @Override
    public final void onSettingsReady() {
    }

    @Override
    public final void onClick(final View view) {
        switch (view.getId()) {
            case R.id.settings_reset_button:
                Tracker.getInstance().trackEvent(R.string.tracker_common_settings_reset_event);

                // The dialog is filled through the builder and shown under the tag "resetSetting";
                // its positive button is the SUBCLASS kind, paired with the onPositiveClick
                // override in ResetSettingsDialog.
                ResetSettingsDialog dialog = new ResetSettingsDialog();
                ConfirmDialogFragment.PopupBuilder builder = ConfirmDialogFragment.newBuilder();
                builder.setTitleId2(R.string.settings_default_reset_popup_title);
                builder.setMessageId2(R.string.settings_default_reset_popup_message);
                builder.setNegativeButton(ConfirmDialogFragment.DialogButton.DISMISS, R.string.common_cancel_button);
                builder.setPositiveButton(ConfirmDialogFragment.DialogButton.SUBCLASS, R.string.common_delete_button);
                builder.setPageNameId2(R.string.tracker_default_settings_delete_popup);

                builder.applyTo(dialog);

                dialog.show(requireFragmentManager(), "resetSetting");
                break;

            default:
                // Clicks on any other view fall through to the base class handler.
                super.onClick(view);
                break;
        }
    }

    /**
     * Static so the fragment manager can recreate the dialog on its own; it reaches the settings
     * screen through the tag "fragment.defaultCallerSettings" instead of holding a reference, so
     * the host must be added under that tag.
     */
    public static class ResetSettingsDialog extends ConfirmDialogFragment {
        @Override
        public final void onPositiveClick() {
            DefaultSettingsFragment fragment = (DefaultSettingsFragment) requireFragmentManager().findFragmentByTag(
                    "fragment.defaultCallerSettings");
            // Throws NullPointerException if no fragment is registered under that tag, so the
            // reset is never submitted without a host.
            Objects.requireNonNull(fragment);
            fragment.submitSettings(SettingAction.RESET_SETTINGS, AppConfig.defaultVcode.get(), null, null);
        }
    }
}
