/*
 * Binds a caller tile's views in the constructor and reports taps to the TileListener with the
 * tile's type and contact. Without a contact, the icon and title come from the TileType; with one,
 * the name and photo come from the contact.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altarel.mobile.android.rbtplus.ui.ContactPhotoLoader;
import com.altarel.mobile.android.rbtplus.ui.ContactUtils;

import de.tmobile.android.app.rbt.R;

/**
 * A tile for one caller (a recent caller with name and photo) or, without a contact, for all
 * callers (the default settings).
 */
public final class ContactTile extends CallerTile {

    public final ContactUtils.Contact contact;

    public ContactTile(View view, TileType type, ContactUtils.Contact contact, SettingsProto.ServiceConfig config, TileListener listener) {
        super(view, type, listener);
        this.contact = contact;
        ImageView photo = view.findViewById(R.id.tile_icon);
        TextView title = view.findViewById(R.id.tile_title);
        if (contact == null) {
            photo.setImageResource(type.iconRes);
            title.setText(type.titleRes);
        } else {
            // Falls back to the number when the contact has no name, so the title is never set
            // from a null name.
            title.setText(contact.name != null ? contact.name : contact.number);
            // The photo lookup goes by number, and the name is passed along as well.
            ContactPhotoLoader.showPhoto(photo, contact.number, contact.name, true);
        }
    }

    @Override
    public final void onClick(View v) {
        // contact is null for the type tiles, so the listener must decide by type first.
        listener.onTileClick(type, this, contact);
    }
}
