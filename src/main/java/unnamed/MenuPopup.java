/*
 * Shared base for popup menus. Subclasses implement the anchor, gravity, offset and title setters.
 * This class fixes the presenter hooks to no-ops, measures adapter rows to size the popup, and
 * routes list clicks back to the owning MenuBuilder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

public abstract class MenuPopup implements ShowableListMenu, MenuPresenter, AdapterView.OnItemClickListener {
    public Rect mEpicenterBounds;

    public abstract void setAnchorView(View anchorView);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int x);

    public abstract void addMenu(MenuBuilder menu);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setShowTitle(boolean showTitle);

    public abstract void setVerticalOffset(int y);

    @Override
    public final void initForMenu(Context context, MenuBuilder menu) {
    }

    /**
     * Both item hooks return false, telling the caller that this presenter did not act on the
     * item.
     */
    @Override
    public final boolean i(MenuItemImpl item) {
        return false;
    }

    @Override
    public final boolean c(MenuItemImpl item) {
        return false;
    }

    /**
     * Returns true as soon as one visible item has an icon, so rows can keep space for icons.
     * Hidden items with icons do not count.
     */
    public static boolean shouldPreserveIconSpacing(MenuBuilder menu) {
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Measures each adapter row without constraints and returns the widest width, capped at i. As
     * soon as a row reaches i, the scan stops and returns i. For widths 120, 300 and 200 with i =
     * 250, the second row stops the scan and 250 is returned. An empty adapter gives 0.
     */
    public static int m(ListAdapter listAdapter, Context context, int i) {
        int i2 = 0;
        int i3 = 0;
        View view = null;
        FrameLayout frameLayout = null;
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = listAdapter.getCount();
        int i4 = 0;
        while (i4 < count) {
            int itemViewType = listAdapter.getItemViewType(i4);
            // A view is only reused for rows of the same view type. A type change drops it, so
            // getView builds a fresh one.
            if (itemViewType != i3) {
                view = null;
                i3 = itemViewType;
            }
            // One throwaway FrameLayout serves as the parent for every row so getView has a parent
            // to inflate against. It is created only when there is at least one row.
            if (frameLayout == null) {
                frameLayout = new FrameLayout(context);
            }
            view = listAdapter.getView(i4, view, frameLayout);
            view.measure(makeMeasureSpec, makeMeasureSpec2);
            int measuredWidth = view.getMeasuredWidth();
            if (measuredWidth >= i) {
                return i;
            }
            if (measuredWidth > i2) {
                i2 = measuredWidth;
            }
            i4++;
        }
        return i2;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ListAdapter listAdapter = (ListAdapter) adapterView.getAdapter();
        // When header views are present, the MenuAdapter is wrapped, so the real adapter, which
        // knows the owning menu, is unwrapped first.
        MenuAdapter menuAdapter = listAdapter instanceof HeaderViewListAdapter ? (MenuAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter() : (MenuAdapter) listAdapter;
        MenuBuilder menuBuilder = menuAdapter.mAdapterMenu;
        MenuItem menuItem = (MenuItem) listAdapter.getItem(i);
        int i2 = 0;
        // Cascading popups pass flag 4 to performItemAction, and all others pass 0.
        if (this instanceof CascadingMenuPopup) {
            i2 = 4;
        }
        menuBuilder.performItemAction(menuItem, this, i2);
    }
}
