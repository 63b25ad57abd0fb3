/*
 * Shows the settings screen for one caller group, whose name comes from the fragment arguments
 * under "groupName". After the base class loads the subscription, toRbtItem finds the group with
 * that name and stores it in currentGroup. onSettingsReady then draws one row per member into
 * callerList and shows the add button. Deleting the group, resetting its settings and removing a
 * member go through GroupSettingsConfirmDialog, which finds this fragment by tag and sends the
 * request. A contact picked from the add button comes back through onActivityResult as an
 * addMember request, and onSettingChanged then shows a toast and either reloads or closes the
 * screen.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.ContactUtils;
import com.altarel.mobile.android.rbtplus.ui.ProfileUpdater;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.CallerListAdapter;
import unnamed.ListAdapterProvider;
import unnamed.SettingsProto;
import unnamed.Strings;
import unnamed.Tracker;

/**
 * extends {@link BaseToneSettingsFragment} with the caller group specific handling.
 */
public final class GroupSettingsFragment extends BaseToneSettingsFragment implements ListAdapterProvider {

    /**
     * Filled by hand in onSettingsReady with views from callerAdapter, not bound to the adapter as
     * a list view.
     */
    public LinearLayout callerList;
    public TextView groupHeading;
    public FloatingActionButton addMemberButton;
    /**
     * Set by toRbtItem on each load; it is null when the subscription holds no group with the
     * argument name.
     */
    public SettingsProto.GroupSettings currentGroup;

    public CallerListAdapter callerAdapter;

    /**
     * Passes the group layout to the base class, which inflates it in its onCreateView.
     */
    public GroupSettingsFragment() {
    	super(R.layout.fragment_group_settings);
    }

    @Override
    public void addExtraParams(Map<String, String> requestParams) {
        // Uses the same argument lookup as getCallerName, so every request the base class builds
        // carries this group's name.
        final String groupName = getCallerName();

        requestParams.put("groupName", groupName);
    }

    @Override
    public int getTitleResId() {
        return R.string.tracker_group_settings_page;
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
		View root = super.onCreateView(inflater, parent);

        // The adapter gets this fragment as its ListAdapterProvider, so clicks inside a member row
        // reach onItemClick.
        groupHeading = root.findViewById(R.id.group_caller_heading);
        callerList = root.findViewById(R.id.caller_list);
        callerAdapter = new CallerListAdapter(root.getContext(), this);

        // Hidden until onSettingsReady makes it visible, so no member can be added before the
        // group has been looked up; clicks go to onClick below.
        addMemberButton = root.findViewById(R.id.floating_action_button);
        addMemberButton.setOnClickListener(this);
        addMemberButton.setVisibility(View.GONE);

        return root;
    }

    @Override
    public void onSettingChanged(SettingAction type) {
        // The toast text is chosen by the action's ordinal: 0, 2 and 8 share the add text, and any
        // ordinal not listed, such as 3, falls to the update text.
        final int messageID;

        switch (type.ordinal()) {
            case 0:
            case 2:
            case 8:
                messageID = R.string.settings_add_group_success_toast;
                break;
            case 5:
                messageID = R.string.settings_delete_group_success_toast;
                break;
            case 10:
                messageID = R.string.settings_deactivate_capa_update_group_success_toast;
                break;
            case 11:
                messageID = R.string.settings_deactivate_capa_add_group_success_toast;
                break;
            case 12:
                messageID = R.string.settings_group_discard_igt_toast;
                break;
            default:
                messageID = R.string.settings_update_group_success_toast;
                break;
        }

        // The application context is used so the toast still shows if the activity is being
        // finished below.
        Toast.makeText(RbtPlusApplication.instance, messageID, Toast.LENGTH_SHORT).show();
        
		// tracking
        Tracker.getInstance().trackPage(getTrackingSource(), getString(R.string.tracker_group_settings_changed_page, type));

        if (SettingAction.DELETE == type) {
            // groupName is invalid from now on, so close the details view
            requireActivity().finish();
        } else {
            // Passes true so the data is loaded again and the group and its member list reflect
            // the change.
            loadData(true);
        }
    }

	/**
	 * Requires arguments with a "groupName" entry; without arguments this throws.
	 */
	@Override
	public String getCallerName() {
		return getArguments().getString("groupName");
	}

	/**
	 * One constant id for every group screen; the group itself is told apart by getCallerName.
	 */
	@Override
    public String getToneId() {
    	return "group";
    }

	@Override
    public String getSubscribeSource() {
		return getCallerName();
    }

    /**
     * The search is by exact, case-sensitive name, and the first match wins. The field is
     * overwritten even when nothing matches, so a group deleted on the server leaves currentGroup
     * null and this returns null.
     */
    @Override
    public SettingsProto.DeviceStatus toRbtItem(SettingsProto.ServiceConfig profile) {
        final String name = getArguments().getString("groupName");
        SettingsProto.GroupSettings currentGroup = null;

        // the loaded subscription is searched, not the passed profile
        for (SettingsProto.GroupSettings group : this.subscription.rules_) {
            if (group.getName().equals(name)) {
                currentGroup = group;
                break;
            }
        }

        this.currentGroup = currentGroup;

        return currentGroup != null ? currentGroup.setting_ : null;
    }

	@Override
	public void clearSelection() {
		// INVISIBLE, not GONE, keeps the button's space in the layout while a selection is
		// cleared.
		super.clearSelection();

        addMemberButton.setVisibility(View.INVISIBLE);
	}
    
    /**
     * Needs currentGroup to be set, since its name and members are read straight away.
     */
    @Override
    public void sendSms() {
        final String title = getString(R.string.settings_group_send_sms_popup_title, currentGroup.getName());
        final String message = getString(R.string.settings_group_send_sms_popup_message, currentGroup.getName());

        final Bundle args = new Bundle();
        // Sized to the member count so the list is filled without growing, one Contact per member
        // in member order.
        final ArrayList<ContactUtils.Contact> contacts = new ArrayList<>(currentGroup.getMemberCount());

        for (SettingsProto.NameEntry member : currentGroup.members_) {
            contacts.add(new ContactUtils.Contact(member));
        }

        args.putParcelableArrayList("callers.key", contacts);
        args.putString("user.msisdn", subscription.getMsisdn());

        // The positive SUBCLASS button leaves the sending to SmsCallersFragment, which receives
        // the contacts and the user's number in these arguments.
        final ConfirmDialogFragment.PopupBuilder builder = ConfirmDialogFragment.createBuilder(args);
        builder.setTitleText(title);
        builder.setMessageText(message);
        builder.setNegativeButton(ConfirmDialogFragment.DialogButton.DISMISS, R.string.common_cancel_button);
        builder.setPositiveButton(ConfirmDialogFragment.DialogButton.SUBCLASS, R.string.common_send_button);
        builder.setPageNameId(R.string.tracker_group_settings_send_sms_popup);

        final BaseToneSettingsFragment.SmsCallersFragment popup = new BaseToneSettingsFragment.SmsCallersFragment();
        builder.applyTo(popup);
        popup.showDialog(requireFragmentManager(), "sendSms");
    }

    @Override
    public void onSettingsReady() {
        // Old rows are removed first; without this every reload would append the members again.
        if (callerList.getChildCount() > 0) {
            callerList.removeAllViews();
        }

        if (null != currentGroup && currentGroup.getMemberCount() > 0) {
            // Each row is built with a null convertView, so nothing is recycled and rows are added
            // in adapter order.
            callerAdapter.setCallers(currentGroup.members_);

            for (int position = 0, count = callerAdapter.getCount(); position < count; position++) {
                View callerEntry = callerAdapter.getView(position, null, callerList);
                callerList.addView(callerEntry);
            }

            // The count is passed twice: once to pick the plural form and once as the format
            // argument, so 3 members give the plural text with "3" in it.
            groupHeading.setText(
                    getResources().getQuantityString(
                            R.plurals.settings_group_details_members_title,
                            currentGroup.getMemberCount(),
                            currentGroup.getMemberCount()
                    )
            );
        } else {
            // Covers both a missing group and a group with zero members.
            groupHeading.setText(R.string.settings_group_details_members_title_no_members);
        }

        // Shown in both branches, so an empty group can still get its first member.
        addMemberButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(View v, Object item) {
        // Only the delete control of a row is handled; the member's name field is what is sent as
        // the caller's number.
        final SettingsProto.NameEntry caller = (SettingsProto.NameEntry) item;
        final int id = v.getId();

        switch (id) {
            case R.id.delete_caller:
                // trigger tracking
                Tracker.getInstance().trackEvent(R.string.tracker_group_settings_delete_caller_event);

                final Bundle args = new Bundle();

                args.putString("groupName", currentGroup.getName());
                args.putString("callerMsisdn", caller.getName());
                // The requestType tells GroupSettingsConfirmDialog which request to send when the
                // user confirms.
                args.putString("requestType", "GROUP_DELETE_CALLER");

                final ConfirmDialogFragment.PopupBuilder builder = new ConfirmDialogFragment.PopupBuilder(args);
                builder.setTitleId(R.string.settings_caller_delete_popup_title);
                builder.setMessageId(R.string.settings_caller_delete_popup_message);
                builder.setNegativeButton(ConfirmDialogFragment.DialogButton.DISMISS, R.string.common_cancel_button);
                builder.setPositiveButton(ConfirmDialogFragment.DialogButton.SUBCLASS, R.string.common_delete_button);
                builder.setPageNameId(R.string.tracker_group_member_delete_popup);

                final GroupSettingsConfirmDialog popup = new GroupSettingsConfirmDialog();
                builder.applyTo(popup);
                popup.showDialog(requireFragmentManager(), "deleteGroupMember");

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Code 1 matches the startActivityForResult call for the add button in onClick.
            case 1: {
                // only a picked contact is handled
                if (resultCode != -1) {
                    break;
                }

                final ContactUtils.Contact contact = data.getParcelableExtra("contact");

                // Without a loaded subscription the picked contact is dropped.
                if (subscription != null) {
                    // When true the member is added to the existing group (GROUP_ADD_CALLER) and
                    // the ProfileUpdater gets the group name. When false GROUP_CREATE_ADD_CALLER
                    // is used with a null name. The same flag goes to the server as "true" or
                    // "false" in "overWrite".
                    boolean overwriteCaller = hasSubscriptionAndRbt();
                    String groupName = getArguments().getString("groupName");
                    HashMap<String, String> params = new HashMap<>();
                    params.put("groupName", groupName);
                    params.put("overWrite", String.valueOf(overwriteCaller));
                    params.put("callerMsisdn", contact.number);
                    params.put("callerName", contact.name);
                    SettingAction action = overwriteCaller
                            ? SettingAction.GROUP_ADD_CALLER
                            : SettingAction.GROUP_CREATE_ADD_CALLER;
                    sendRequest(
                            action,
                            Strings.concat(new StringBuilder(), ServerUrls.baseUrl,
                                    "/authenticated/settings/group/addMember"),
                            params,
                           new ProfileUpdater("group", overwriteCaller ? groupName : null, true, null)
                    );
                }
                break;
            }
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();

        if (id == R.id.settings_delete_button) {
            // trigger tracking
            Tracker.getInstance().trackEvent(R.string.tracker_common_delete_event);

            final Bundle args = new Bundle();

            // The id comes from rbt, which the base class sets; the dialog passes it to
            // deleteSetting.
            args.putString("id", rbt.getId());
            args.putString("requestType", "DELETE");

            final ConfirmDialogFragment.PopupBuilder builder = new ConfirmDialogFragment.PopupBuilder(args);
            builder.setTitleId(R.string.settings_group_delete_popup_title);
            builder.setMessageId(R.string.settings_group_delete_popup_message);
            builder.setNegativeButton(ConfirmDialogFragment.DialogButton.DISMISS, R.string.common_cancel_button);
            builder.setPositiveButton(ConfirmDialogFragment.DialogButton.SUBCLASS, R.string.common_delete_button);
            builder.setPageNameId(R.string.tracker_group_delete_popup);

            final GroupSettingsConfirmDialog popup = new GroupSettingsConfirmDialog();
            builder.applyTo(popup);
            popup.showDialog(requireFragmentManager(), "deleteGroup");
        } else if (id == R.id.settings_reset_button) {
            // trigger tracking
            Tracker.getInstance().trackEvent(R.string.tracker_common_settings_reset_event);

            final Bundle args = new Bundle();

            // Only the request type is needed; the dialog resets to the configured default vcode.
            args.putString("requestType", "RESET_SETTINGS");

            final ConfirmDialogFragment.PopupBuilder builder = new ConfirmDialogFragment.PopupBuilder(args);
            builder.setTitleId(R.string.settings_group_reset_popup_title);
            builder.setMessageId(R.string.settings_group_reset_popup_message);
            builder.setNegativeButton(ConfirmDialogFragment.DialogButton.DISMISS, R.string.common_cancel_button);
            builder.setPositiveButton(ConfirmDialogFragment.DialogButton.SUBCLASS, R.string.common_delete_button);
            builder.setPageNameId(R.string.tracker_group_settings_delete_popup);

            final GroupSettingsConfirmDialog popup = new GroupSettingsConfirmDialog();
            builder.applyTo(popup);
            popup.showDialog(requireFragmentManager(), "deleteGroupSettings");
        } else if (id == R.id.floating_action_button) {
            // trigger tracking
            Tracker.getInstance().trackEvent(R.string.tracker_common_add_event);

            // For example, with a configured maximum of 10, a group with 10 members gets the
            // full-group error and one with 9 opens the contact picker. A null group always goes
            // to the picker.
            if (null != currentGroup
                    && currentGroup.getMemberCount() >= AppConfig.maxNumberOfGroupMembers.get()) {
                // the group is full
                final String message = getString(
                        R.string.settings_error_group_full_popup_message,
                        AppConfig.maxNumberOfGroupMembers.get()
                );

                ConfirmDialogFragment.showErrorMessage(message,
                        ConfirmDialogFragment.DialogButton.DISMISS,
                        R.string.tracker_group_settings_error_too_many_members_popup,
                        requireFragmentManager()
                );
            } else {
                startActivityForResult(
                        PickContactActivity.createPickIntent(
                                requireContext(),
                                5,
                                R.string.tracker_group_settings_add_member_page
                        ),
                        1
                );
            }
        } else {
            // Any other view, such as controls of the base layout, is handled by the base class.
            super.onClick(v);
        }
    }

    /**
     * Static, so the framework can recreate the dialog without an enclosing fragment; it reaches
     * the settings screen through the fragment manager instead.
     */
    public static class GroupSettingsConfirmDialog extends ConfirmDialogFragment {

        @Override
        public void onPositiveClick() {
            // Requires the group settings fragment to be in the same fragment manager under the
            // tag "fragment.groupSettings"; otherwise the cast gets null and the calls below
            // throw.
            final BaseToneSettingsFragment fragment
                    = (GroupSettingsFragment) requireFragmentManager()
                    .findFragmentByTag("fragment.groupSettings");
            final Bundle args = getArguments();
            final String requestType = args.getString("requestType");

            // Dispatches on the requestType set by whichever click opened the dialog; an unknown
            // type does nothing.
            if ("GROUP_DELETE_CALLER".equals(requestType)) {
                final String groupName = args.getString("groupName");
                final HashMap<String, String> params = new HashMap<>();
                params.put("groupName", groupName);
                params.put("callerMsisdn", args.getString("callerMsisdn"));

                fragment.sendRequest(
                        SettingAction.GROUP_DELETE_CALLER,
                        Strings.concat(new StringBuilder(), ServerUrls.baseUrl,
                                "/authenticated/settings/group/deleteMember"),
                        params,
                        new ProfileUpdater(
                                "group",
                                groupName,
                                true,
                                null)
                );
            } else if ("DELETE".equals(requestType)) {
                fragment.deleteSetting(args.getString("id"));
            } else if ("RESET_SETTINGS".equals(requestType)) {
                fragment.submitSettings(
                        SettingAction.RESET_SETTINGS,
                        AppConfig.defaultVcode.get(),
                        null,
                        null
                );
            }
        }
    }
}
