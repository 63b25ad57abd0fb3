/*
 * List adapter for products that a user picks into a limited selection, rendering each row as
 * selected, normal or disabled. Selection state is the shared list passed in, checked against each
 * product's getArtist() value. The cap and an always-pickable default come from AppConfig at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;

import de.tmobile.android.app.rbt.R;

import java.util.List;

public final class CommonToneAdapter
extends BaseListAdapter<ShopProto.Product> {
    public final String defaultTone;
    public final int maxSelections;
    public final List<String> selectedTones;

    public CommonToneAdapter(Context context, List<String> list) {
        super(context);
        this.selectedTones = list;
        this.maxSelections = AppConfig.maxPlaylistSize.get();
        this.defaultTone = AppConfig.defaultVcode.get();
    }

    /**
     * True for the default tone, for any row while the selection size differs from the cap, and
     * for rows already picked. For example, with a cap of 5 and 5 picked, an unpicked non-default
     * row is false and gets view type 2.
     */
    public final boolean isSelectable(String string2) {
        return this.defaultTone.equals(string2) || this.selectedTones.size() != this.maxSelections || this.isSelected(string2);
    }

    @Override
    public final ViewHolder<ShopProto.Product> createViewHolder(View view, int viewType) {
        return new ToneListItemHolder(view, null);
    }

    @Override
    public final int getItemLayout(int viewType) {
        if (viewType == 1) {
            return R.layout.listitem_common_tone_selected;
        }
        if (viewType != 2) {
            return R.layout.listitem_common_tone;
        }
        return R.layout.listitem_common_tone_disabled;
    }

    @Override
    public final int getItemViewType(int position) {
        String string2 = this.getItem(position).getArtist();
        if (this.isSelected(string2)) {
            return 1;
        }
        if (!this.isSelectable(string2)) {
            return 2;
        }
        return 0;
    }

    @Override
    public final int getViewTypeCount() {
        return 3;
    }

    @Override
    public final boolean isEnabled(int position) {
        return this.isSelectable(this.getItem(position).getArtist());
    }

    /**
     * Returning false makes the list query isEnabled for each row, so disabled rows cannot be
     * clicked.
     */
    @Override
    public final boolean areAllItemsEnabled() {
        return false;
    }

    public final boolean isSelected(String string2) {
        return this.selectedTones.contains(string2);
    }
}
