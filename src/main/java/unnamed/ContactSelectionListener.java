/*
 * Handles taps on the caller tiles of a DirectAssignIgtFragment. The tile type decides the action:
 * assign to the default setting, open a contact picker whose result comes back to the fragment
 * under request code 1, or assign the tapped contact.
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.ContactUtils;
import com.altarel.mobile.android.rbtplus.ui.activity.DirectAssignIgtFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.PickContactActivity;

import de.tmobile.android.app.rbt.R;

/**
 * The tiles of DirectAssignIgtFragment (kind 3): the default tile assigns the IGT to the default
 * setting, the contact picker tile picks a caller (request 1), a contact tile assigns it to that
 * contact.
 */
public final class ContactSelectionListener implements CallerTile.TileListener {

    public final DirectAssignIgtFragment fragment;
    /**
     * Stored at construction; the shown methods do not read it.
     */
    public final int kind;

    public ContactSelectionListener(DirectAssignIgtFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onTileClick(CallerTile.TileType type, CallerTile tile, ContactUtils.Contact contact) {
        if (type == CallerTile.TileType.DEFAULT_SETTINGS) {
            // Passes the subscription's current defaultMode_ to the fragment's assignIgt.
            fragment.assignIgt(3, fragment.subscription.defaultMode_);
        } else if (type == CallerTile.TileType.CONTACT_PICKER) {
            // The picker starts from the fragment, so its result reaches the fragment's
            // onActivityResult with request code 1 rather than reaching this listener.
            fragment.startActivityForResult(PickContactActivity.createPickIntent(fragment.requireContext(), 0,
                    R.string.tracker_ugc_direct_assign_page), 1);
        } else if (contact != null) {
            fragment.assignContact(contact);
        }
    }
}
