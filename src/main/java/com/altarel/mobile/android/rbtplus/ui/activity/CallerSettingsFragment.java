/*
 * Shows and edits the ringback-tone setting for one caller, identified by the "callerMsisdn"
 * fragment argument, on top of BaseToneSettingsFragment. toRbtItem finds that caller's entry in
 * the subscription's groups and records it in callerSetting and callerName, which later callbacks
 * read: extra request parameters, photo display, tone requests, the SMS popup and the subscribe
 * source. Deleting goes through a confirmation dialog that finds this fragment again by its tag.
 * Each setting change shows a toast and is tracked; after a delete the activity finishes.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.altarel.mobile.android.rbtplus.ui.ContactPhotoLoader;
import com.altarel.mobile.android.rbtplus.ui.ContactUtils;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ToneSelectionManager;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.SettingsProto;
import unnamed.Tracker;

public class CallerSettingsFragment extends BaseToneSettingsFragment {

    /**
     * Confirmation dialog for deleting the caller. It reaches this fragment through the
     * "fragment.callerSettings" tag, so this fragment must be added under that tag.
     */
    public static class DeleteCallerDialog extends ConfirmDialogFragment {

        @Override
        public final void onPositiveClick() {
            CallerSettingsFragment fragment = (CallerSettingsFragment) requireFragmentManager().findFragmentByTag("fragment.callerSettings");
            // The "id" argument is the alias that onClick stored when it built this dialog.
            fragment.deleteSetting(getArguments().getString("id"));
        }
    }

    /**
     * Entry for this caller that toRbtItem found, or null when the subscription has no entry for
     * the caller's msisdn.
     */
    public SettingsProto.InfoSetting callerSetting;

    /**
     * Name from the matched entry's info value, or the "callerName" argument when there is no
     * match.
     */
    public String callerName;

    public CallerSettingsFragment() {
        super(R.layout.fragment_caller_settings);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = super.onCreateView(inflater, container);

        // The base class inflates the delete button, so its label can only be set after
        // super.onCreateView has run.
        deleteButton.setText(R.string.settings_caller_details_delete_button);

        return rootView;
    }

    @Override
    public final void addExtraParams(Map<String, String> params) {
        Bundle args = getArguments();
        String callerMsisdn = args.getString("callerMsisdn");

        params.put("callerMsisdn", callerMsisdn);

        // callerName is whatever toRbtItem last set, so it can be null before that method has run.
        params.put("callerName", callerName);
    }

    @Override
    public final SettingsProto.DeviceStatus toRbtItem(SettingsProto.ServiceConfig profile) {
        // Searches the subscription groups for the entry whose info name equals the caller's
        // msisdn. For example, with entries named "A" and "B" and an argument of "B", the second
        // entry is chosen.
        List<SettingsProto.InfoSetting> callerList = subscription.groups_;
        String callerMsisdn = getArguments().getString("callerMsisdn");

        // Cleared first so that a match from an earlier call is not kept when the caller has since
        // left the list; the loop variable hides the field, so the match is written through this.
        callerSetting = null;
        for (SettingsProto.InfoSetting callerSetting : callerList) {
            if (callerSetting.info_.getName().equals(callerMsisdn)) {
                this.callerSetting = callerSetting;
                break;
            }
        }

        SettingsProto.InfoSetting callerSetting = this.callerSetting;
        if (callerSetting != null) {
            callerName = callerSetting.info_.getValue();

            // Returns the matched entry's setting. When nothing matched it returns null, and the
            // name falls back to the argument passed in.
            return this.callerSetting.setting_;
        } else {
            callerName = getArguments().getString("callerName");
            return null;
        }
    }

    @Override
    public final String getSubscribeSource() {
        SettingsProto.InfoSetting callerSetting = this.callerSetting;
        // The caller's msisdn once an entry exists, otherwise null.
        return callerSetting == null ? null : callerSetting.info_.getName();
    }

    @Override
    public final void onSettingChanged(SettingAction action) {
        // The toast is skipped while a subscription is in progress, but the tracking and the
        // follow-up below still run.
        if (!RbtPlusApplication.instance.isSubscribing()) {
            int messageId;
            // Chooses the toast text by the action's ordinal position: ordinals 0, 2 and 8 share
            // the "added" text, 5, 10, 11 and 12 each have their own, and every other ordinal gets
            // the "updated" text.
            switch (action.ordinal()) {
                case 0:
                case 2:
                case 8: {
                    messageId = R.string.settings_add_caller_success_toast;
                    break;
                }
                case 5: {
                    messageId = R.string.settings_delete_caller_success_toast;
                    break;
                }
                case 10: {
                    messageId = R.string.settings_deactivate_capa_update_caller_success_toast;
                    break;
                }
                case 11: {
                    messageId = R.string.settings_deactivate_capa_add_caller_success_toast;
                    break;
                }
                case 12: {
                    messageId = R.string.settings_caller_discard_igt_toast;
                    break;
                }
                default: {
                    messageId = R.string.settings_update_caller_success_toast;
                    break;
                }
            }
            Toast.makeText(RbtPlusApplication.instance, messageId, Toast.LENGTH_SHORT).show();

        }

        Tracker.getInstance().trackPage(getTrackerName(),
                getString(R.string.tracker_caller_settings_changed_page, action));

        // A deleted caller leaves nothing to show, so the screen closes; any other change reloads
        // the data.
        if (SettingAction.DELETE == action) {
            requireActivity().finish();
        } else {
            onDataChanged(true);
        }
    }

    @Override
    public final String getToneId() {
        return "caller";
    }

    @Override
    public final int getTitleResId() {
        return R.string.tracker_caller_settings_page;
    }

    @Override
    public final void sendSms() {
        // Reads callerSetting with no null check, so it requires toRbtItem to have matched an
        // entry.
        String popUpTitle = getString(R.string.settings_caller_send_sms_popup_title, callerSetting.info_.getValue());
        String popUpMessage = getString(R.string.settings_caller_send_sms_popup_message, callerSetting.info_.getValue());
        ContactUtils.Contact caller = new ContactUtils.Contact(callerSetting.info_);

        Bundle smsBundle = new Bundle();
        // The popup's arguments hold a one-element list with this caller, plus the user's own
        // msisdn.
        smsBundle.putParcelableArrayList("callers.key", new ArrayList<>(Collections.singletonList(caller)));
        smsBundle.putString("user.msisdn", subscription.getMsisdn());

        ConfirmDialogFragment.PopupBuilder popupBuilder = ConfirmDialogFragment.builderWithArgs(smsBundle);
        popupBuilder.setTitleText2(popUpTitle);
        popupBuilder.setMessageText2(popUpMessage);
        popupBuilder.setNegativeButton(ConfirmDialogFragment.DialogButton.DISMISS, R.string.common_cancel_button);
        // The send button is of the SUBCLASS type, the same type DeleteCallerDialog uses with its
        // own onPositiveClick override; SmsCallersFragment takes the place of DeleteCallerDialog
        // here.
        popupBuilder.setPositiveButton(ConfirmDialogFragment.DialogButton.SUBCLASS, R.string.common_send_button);
        popupBuilder.setPageNameId2(R.string.tracker_caller_settings_send_sms_popup);

        SmsCallersFragment dialogFragment = new SmsCallersFragment();
        popupBuilder.applyTo(dialogFragment);
        dialogFragment.show(requireFragmentManager(), "sendSms");
    }

    @Override
    public final void onSettingsReady() {
        Bundle args = getArguments();
        String callerMsisdn = args.getString("callerMsisdn");

        // Uses the callerName last set by toRbtItem, so the photo lookup also has a name to show.
        ContactPhotoLoader.showPhoto((ImageView) rootView.findViewById(R.id.caller_settings_profile_img), callerMsisdn, callerName, false);
    }

    @Override
    public final void onToneSelected(String previousToneId, String newToneId) {
        Bundle args = getArguments();
        String callerMsisdn = args.getString("callerMsisdn");

        // Passes on the previous and new tone ids together with the caller's msisdn and name.
        ToneSelectionManager.addCallerRequest(callerMsisdn, callerName, previousToneId, newToneId);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();

        if (id == R.id.settings_delete_button) {
            Tracker.getInstance().trackEvent(R.string.tracker_common_delete_event);

            Bundle args2 = new Bundle();
            // The current item's alias becomes the "id" that DeleteCallerDialog hands to
            // deleteSetting.
            args2.putString("id", rbt.getAlias());

            ConfirmDialogFragment.PopupBuilder builder2 = ConfirmDialogFragment.builderWithArgs(args2);
            builder2.setTitleId2(R.string.settings_caller_reset_popup_title);
            builder2.setMessageId2(R.string.settings_caller_reset_popup_message);
            builder2.setNegativeButton(ConfirmDialogFragment.DialogButton.DISMISS, R.string.common_cancel_button);
            builder2.setPositiveButton(ConfirmDialogFragment.DialogButton.SUBCLASS, R.string.common_delete_button);
            builder2.setPageNameId2(R.string.tracker_caller_settings_remove_popup);

            DeleteCallerDialog deleteDialog = new DeleteCallerDialog();
            builder2.applyTo(deleteDialog);
            deleteDialog.show(requireFragmentManager(), "deleteCaller");
        } else {
            // Clicks on anything other than the delete button are left to the base class.
            super.onClick(v);
        }
    }

    @Override
    public final String getCallerName() {
        return callerName;
    }
}
