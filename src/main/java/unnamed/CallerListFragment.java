/*
 * Shows the caller list as SavedState items built from a ServiceConfig's groups, and opens screens
 * to add a contact or to edit one caller's settings.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.SavedState;
import com.altarel.mobile.android.rbtplus.ui.activity.CallerSettingsActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.PickContactActivity;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SettingsProto.InfoSetting;
import unnamed.SettingsProto.ServiceConfig;

/**
 * Fragment that displays the caller list.
 */
public final class CallerListFragment extends BaseCallerListFragment {

	/**
	 * Creates new instance of {@code CallerListFragment}.
	 */
	public CallerListFragment() {
		// Passes the add-contact icon for the floating button and the text shown when the list is
		// empty.
		super(R.drawable.ic_fab_add_contact, R.string.settings_caller_list_empty_item);
	}

    @Override
    public final void openAddContact() {
        // Opens the contact picker with the add-caller page as its tracking page.
        Intent intent = PickContactActivity.createIntent(requireContext(), null, 7,
                R.string.tracker_add_caller_page);
        startActivity(intent);
    }

	@Override
	public final String getTrackingPageName() {
		return getString(R.string.tracker_caller_list_page);
	}

	@Override
	public final List<com.altarel.mobile.android.rbtplus.ui.SavedState> buildItems(ServiceConfig requestConfig) {
		List<com.altarel.mobile.android.rbtplus.ui.SavedState> items = new ArrayList<com.altarel.mobile.android.rbtplus.ui.SavedState>();
        // Each group becomes one item, with its info value as the display name and its info name
        // as the number; CallerUtils.applySelection then marks it from the group's setting. No
        // groups gives an empty list.
        if (requestConfig.getGroupCount() > 0) {
            for (InfoSetting cb : requestConfig.groups_) {
            	String displayName = cb.info_.getValue();
                String phoneNumber = cb.info_.getName();
                com.altarel.mobile.android.rbtplus.ui.SavedState sc = new com.altarel.mobile.android.rbtplus.ui.SavedState(displayName, phoneNumber, 0, 1);
                CallerUtils.applySelection(requestConfig, cb.setting_, sc);
                items.add(sc);
            }
        }

        return items;
	}

	@Override
	public final void openSettings(com.altarel.mobile.android.rbtplus.ui.SavedState item) {
        // The settings screen is started from the host activity with the chosen item.
        Activity activity = requireActivity();
        Intent intent = CallerSettingsActivity.createIntent(activity, item);
        activity.startActivity(intent);
	}

}
