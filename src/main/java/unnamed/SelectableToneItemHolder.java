/*
 * Adds a selection checkbox to the tone row, with its state read from SelectionStore on each bind.
 * The parent bind fills the row first. Then the box is checked by a default rule or by matching
 * the stored selection, and the row is greyed when selection is disabled. Checkbox clicks go
 * through the parent's onClick, which passes them to the item click listener with the bound
 * product.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CheckBox;

import com.altarel.mobile.android.rbtplus.ui.CallerUtils;

import de.tmobile.android.app.rbt.R;

import java.util.List;


public final class SelectableToneItemHolder extends ToneListItemHolder {
    public final CheckBox checkBox;
    public final ColorStateList enabledTitleColors;

    public SelectableToneItemHolder(final View itemView, final ListAdapterProvider<ShopProto.Product> itemClickListener) {
        super(itemView, itemClickListener);

        checkBox = itemView.findViewById(R.id.lbl_capa_listitem_checkbox);
        // Saved before any bind can grey the title, so bind can restore it. The title view is used
        // here without a null check, so the layout must contain it.
        enabledTitleColors = titleView.getTextColors();
        if (checkBox != null)
            checkBox.setOnClickListener(this);
    }

    @Override
    public final void bind(final ShopProto.Product item, final int order) {
        super.bind(item, order);
        if (checkBox != null) {
            final List<ShopProto.Product> settings = SelectionStore.getSelectedTones(checkBox.getContext());
            if (settings.isEmpty()) {
                // With nothing stored, a row at order 0, 1 or 2 is checked when its enabled_ flag
                // is false. Order 3 and beyond start unchecked.
                checkBox.setChecked(!item.enabled_ && order < 3);
            } else {
                // Otherwise the box is checked only if the stored list has an entry found by the
                // item's getArtist value.
                checkBox.setChecked(null != CallerUtils.findSettingByName(settings, item.getArtist()));
            }

            // When selection is disabled, the whole row is greyed and prelisten is blocked; this
            // state is taken back by a later bind while selection is enabled.
            checkBox.setEnabled(true);
            titleView.setTextColor(enabledTitleColors);
            if (!SelectionStore.isSelectionEnabled(checkBox.getContext())) {
                checkBox.setEnabled(false);
                if (overlayView != null) {
                    overlayView.setImageResource(disabledIconRes);
                    overlayView.setClickable(false);
                }
                if (titleView != null)
                    titleView.setTextColor(ResourceHelper.ColorApi.getColor(titleView.getContext(), R.color.text_light_grey));
            }
        }
    }
}
