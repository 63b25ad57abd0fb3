/*
 * CallerTile whose TileType resources fill the icon and title views once, in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.tmobile.android.app.rbt.R;

/**
 * A tile for a fixed action (caller list, groups, recording, ...): the type's picture and title.
 */
public final class PlaceholderTile extends CallerTile {

    public PlaceholderTile(View view, TileType type, TileListener listener) {
        super(view, type, listener);
        ImageView icon = view.findViewById(R.id.tile_icon);
        TextView title = view.findViewById(R.id.tile_title);
        // A resource id of 0 means none, and the view then keeps whatever the layout set.
        if (type.iconRes != 0) {
            icon.setImageResource(type.iconRes);
        }
        if (type.titleRes != 0) {
            title.setText(type.titleRes);
        }
    }

    @Override
    public final void onClick(View v) {
        // Every click goes to the listener with this tile's type, the tile itself and a null third
        // argument.
        listener.onTileClick(type, this, null);
    }
}
