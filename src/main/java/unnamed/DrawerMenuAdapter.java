/*
 * Supplies the drawer rows, each an Item: type 1 rows open their intent and type 2 rows are bold,
 * disabled headings. Both kinds use the platform's one-line text layout, with the icon drawn at
 * the start.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The entries of the navigation drawer: screens (type 1, icon and title, opening their intent)
 * and section headings (type 2).
 */
public final class DrawerMenuAdapter extends ItemListAdapter<DrawerMenuAdapter.Item> {

    public DrawerMenuAdapter(Context context) {
        super(context);
    }

    public static final class Item {
        public final int type;
        public final int titleId;
        public final int iconId;
        public final Intent intent;

        public Item(int type, int titleId, int iconId, Intent intent) {
            this.type = type;
            this.titleId = titleId;
            this.iconId = iconId;
            this.intent = intent;
        }
    }

    /**
     * Builds a type 1 row; heading rows need the constructor with type 2.
     */
    public static Item entry(int titleId, int iconId, Intent intent) {
        return new Item(1, titleId, iconId, intent);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than 2 counts as a screen row and maps to view type 0.
        return getItem(position).type == 2 ? 1 : 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headings are disabled, so the list ignores taps on them and DrawerItemClickListener
        // never receives them.
        return getItem(position).type != 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = getItem(position);
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(item.titleId);
        // An icon id of 0 leaves the row with no drawable.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconId, 0, 0, 0);
        view.setCompoundDrawablePadding(24);
        // The typeface is set every time because a recycled view may carry the other style.
        view.setTypeface(null, item.type == 2 ? Typeface.BOLD : Typeface.NORMAL);
        return view;
    }
}
