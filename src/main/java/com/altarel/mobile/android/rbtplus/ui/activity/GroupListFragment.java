/*
 * List screen of caller groups with a create-group flow. buildItems turns each group rule of the
 * service config into a list row; tapping a row opens GroupSettingsActivity for that group, and
 * the add button opens a name dialog. The dialog gets the existing names and a finish flag through
 * its arguments, checks the typed name, and starts GroupSettingsActivity for result from the
 * fragment tagged "fragment.groupList" so that the result returns to this fragment's
 * onActivityResult. When the host activity was started with the CREATE_GROUP action, onDataChanged
 * opens the dialog once on its own, and both cancelling and finishing the group then close the
 * activity.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.SavedState;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseCallerListFragment;
import unnamed.SettingsProto;
import unnamed.Tracker;

public final class GroupListFragment extends BaseCallerListFragment {

	/**
	 * Name prompt shown by showCreateGroupDialog; it needs the "group.name.list" and
	 * "finish.activity.when.done" arguments set there.
	 */
	public static class CreateGroupDialogFragment extends ConfirmDialogFragment {

		public EditText groupNameInput;

		@Override
		public final void onBuildDialog(AlertDialog.Builder builder) {
			View view = LayoutInflater.from(requireContext()).inflate(R.layout.create_group_popup, null);

			this.groupNameInput = view.findViewById(R.id.group_name_text);

			// Caps typing at the configured maximum group name length, so onPositiveClick never
			// sees a longer name.
			this.groupNameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(AppConfig.maxLengthOfGroupName.getInt())});

			builder.setView(view);
		}

		@Override
		public final void onPositiveClick() {
			// Names are trimmed first, so a name of only spaces counts as empty and " A " is
			// checked as "A".
			String groupName = this.groupNameInput.getText().toString().trim();
			int errorMessageId;
			// Empty names and names containing "<" or ">" are rejected as invalid.
			if (!TextUtils.isEmpty(groupName)
					&& !groupName.contains("<")
					&& !groupName.contains(">")) {

				ArrayList<String> groupNames = getArguments().getStringArrayList("group.name.list");
				// Exact, case-sensitive match against the names passed in the arguments; "Team"
				// and "team" are both allowed.
				if (!groupNames.contains(groupName)) {
					Tracker.getInstance().trackEvent(getTrackerName(),
							getString(R.string.tracker_create_group_page, groupName));

					FragmentManager fm = requireFragmentManager();
					// Started from the list fragment, not from the dialog, so request code 1 comes
					// back to GroupListFragment.onActivityResult after the dialog is gone.
					Fragment fragmentGroup = fm.findFragmentByTag("fragment.groupList");

					int noneValue = GroupSettingsActivity.noneValue;
					Context context = fragmentGroup.requireContext();
					Intent intent = new Intent(context, GroupSettingsActivity.class);
					intent.putExtra("groupName", groupName);
					fragmentGroup.startActivityForResult(intent, 1);
					return;
				}

				errorMessageId = R.string.settings_error_duplicate_group_name_popup_message;
			} else {
				errorMessageId = R.string.settings_error_invalid_group_name_popup_message;
			}

			// In the create-group flow the error dialog's button finishes the activity; otherwise
			// it only dismisses.
			showErrorDialog(R.string.common_error_popup_title, errorMessageId,
					getArguments().getBoolean("finish.activity.when.done") ? ConfirmDialogFragment.DialogButton.FINISH : ConfirmDialogFragment.DialogButton.DISMISS,
					R.string.tracker_add_group_error_invalid_name_popup,
					requireFragmentManager());
		}
	}

	public GroupListFragment() {
		super(R.drawable.ic_fab_group, R.string.settings_group_list_empty_item);
	}

	@Override
	public final void onDataChanged(boolean changed) {
		// The base class runs first; the rest is skipped once the fragment is detached because it
		// needs the activity.
		super.onDataChanged(changed);

		if (!isAdded()) {
			return;
		}

		// continue a create group request passed with the start intent
		Intent intent = requireActivity().getIntent();
		if ("com.altarel.mobile.android.rbtplus.CREATE_GROUP".equals(intent.getAction())) {
			// mark the request as handled so that it runs only once
			intent.setAction("com.altarel.mobile.android.rbtplus.COMPLETED");
			showCreateGroupDialog(true);
		}
	}

	@Override
	public final List<com.altarel.mobile.android.rbtplus.ui.SavedState> buildItems(SettingsProto.ServiceConfig settings) {
		List<com.altarel.mobile.android.rbtplus.ui.SavedState> items = new ArrayList<>();

		// No rules gives an empty list, which the base class shows with the empty-item text passed
		// in the constructor.
		if (settings.getRuleCount() > 0) {
			for (SettingsProto.GroupSettings group : settings.rules_) {

				String groupName = group.getName();
				// The group name fills both text fields of the row, so onItemClick can read it
				// back from number.
				com.altarel.mobile.android.rbtplus.ui.SavedState item = new com.altarel.mobile.android.rbtplus.ui.SavedState(groupName, groupName, group.getMemberCount(), 2);

				CallerUtils.applySelection(settings, group.setting_, item);

				items.add(item);
			}
		}

		return items;
	}

	@Override
	public final void onItemClick(com.altarel.mobile.android.rbtplus.ui.SavedState item) {
		Context context = requireActivity();
		String groupName = item.number;
		int noneValue = GroupSettingsActivity.noneValue;
		Intent intent = new Intent(context, GroupSettingsActivity.class);
		intent.putExtra("groupName", groupName);
		// Started without a result, so editing an existing group never closes the activity in
		// onActivityResult.
		context.startActivity(intent);
	}

	@Override
	public final void onAddClick() {
		showCreateGroupDialog(false);
	}

	@Override
	public final String getTrackerPageName() {
		return getString(R.string.tracker_group_list_page);
	}

	public final void showCreateGroupDialog(boolean finishStartActivity) {
		ConfirmDialogFragment.DialogButton negativeButton = finishStartActivity
				? ConfirmDialogFragment.DialogButton.FINISH : ConfirmDialogFragment.DialogButton.DISMISS;

		int maxGroups = AppConfig.maxNumberOfGroups.getInt();
		// The limit is inclusive: with a maximum of 10 and 10 groups present the error shows and
		// no dialog opens.
		if (this.settings.getRuleCount() >= maxGroups) {
			String message = getString(R.string.settings_error_maximum_groups_popup_message, maxGroups);
			ConfirmDialogFragment.showErrorMessage(
					message, negativeButton, R.string.tracker_add_group_error_too_many_popup, requireFragmentManager());
			return;
		}

		// Snapshot of the current names; the dialog checks duplicates against this list, not
		// against later changes.
		ArrayList<String> groupNames = new ArrayList<>(this.settings.getRuleCount());
		for (SettingsProto.GroupSettings group : this.settings.rules_) {
			groupNames.add(group.getName());
		}

		FragmentManager fm = requireFragmentManager();

		Bundle args = new Bundle();
		args.putStringArrayList("group.name.list", groupNames);
		args.putBoolean("finish.activity.when.done", finishStartActivity);

		ConfirmDialogFragment.PopupBuilder builder = new ConfirmDialogFragment.PopupBuilder(args);
		builder.setTitleId2(R.string.settings_group_list_create_popup_title);
		builder.setPositiveButton(ConfirmDialogFragment.DialogButton.SUBCLASS, R.string.common_ok_button);
		builder.setNegativeButton(negativeButton, R.string.common_cancel_button);
		// Cancelling by back or outside touch acts like the negative button, so in the
		// create-group flow it also finishes.
		builder.setCancelAction(ConfirmDialogFragment.DismissMode.NEGATIVE);
		builder.setPageNameId2(R.string.tracker_group_create_popup);

		CreateGroupDialogFragment dialog = new CreateGroupDialogFragment();
		builder.applyTo(dialog);

		dialog.showPopup(fm, "dialogCreateGroup");
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != 1) { // GroupSettingsActivity
			super.onActivityResult(requestCode, resultCode, data);
			return;
		}

		String action = requireActivity().getIntent().getAction();
		// COMPLETED is checked too because onDataChanged rewrites CREATE_GROUP before the dialog
		// opens.
		boolean isCreateGroup = "com.altarel.mobile.android.rbtplus.CREATE_GROUP".equals(action)
				|| "com.altarel.mobile.android.rbtplus.COMPLETED".equals(action);

		// The create-group flow ends after GroupSettingsActivity returns, whatever its result
		// code.
		if (isCreateGroup) {
			requireActivity().finish();
		}
	}

}
