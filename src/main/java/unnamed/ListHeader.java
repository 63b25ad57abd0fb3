/*
 * Adapter with at most one row, the view it holds. The row exists only while the view is set, and
 * the same enabled flag answers every question about whether a row can be tapped.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * One row that shows a given view, or no row while there is none; enabled says whether the row can
 * be tapped.
 */
public final class ListHeader extends BaseAdapter {

    public View view;
    public final boolean enabled;

    public ListHeader(View view, boolean enabled) {
        this.view = view;
        this.enabled = enabled;
    }

    /**
     * notifyDataSetChanged makes the list add, swap or drop the row; assigning the field alone
     * would leave the list showing stale content.
     */
    public final void setView(View view) {
        this.view = view;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // There are no rows while no view is set, so a null view never reaches getView.
        return view != null ? 1 : 0;
    }

    @Override
    public final Object getItem(int position) {
        return view;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final boolean areAllItemsEnabled() {
        return enabled;
    }

    @Override
    public final boolean isEnabled(int position) {
        return enabled;
    }

    @Override
    public final int getItemViewType(int position) {
        // IGNORE_ITEM_VIEW_TYPE keeps the list from recycling this view into other rows or passing
        // another row's view back in as convertView.
        return IGNORE_ITEM_VIEW_TYPE;
    }

    /**
     * The held view is always returned and convertView is ignored, since there is exactly one view
     * to show.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return view;
    }
}
