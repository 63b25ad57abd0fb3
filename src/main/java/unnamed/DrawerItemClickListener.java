/*
 * Handles taps on navigation drawer rows. The drawer closes on every tap; navigation happens only
 * for a row whose intent leads somewhere other than the current activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.altarel.mobile.android.rbtplus.ui.activity.SearchDrawerActivity;

/**
 * Opens the screen of a drawer entry and closes the drawer; the entry of the screen that is
 * already shown only closes the drawer.
 */
public final class DrawerItemClickListener implements AdapterView.OnItemClickListener {

    public final SearchDrawerActivity activity;

    public DrawerItemClickListener(SearchDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The drawer adapter must hold DrawerMenuAdapter.Item objects, or this cast throws.
        DrawerMenuAdapter.Item item = (DrawerMenuAdapter.Item) parent.getItemAtPosition(position);
        // The drawer is closed before the checks, so it closes even for rows that do not navigate.
        activity.drawerLayout.closeDrawers();
        // && binds tighter than ||, so this returns for a row without an intent, or for an intent
        // whose explicit component names the current activity class; an implicit intent always
        // goes on.
        if (item.intent == null || item.intent.getComponent() != null
                && item.intent.getComponent().getClassName().equals(activity.getClass().getName())) {
            return;
        }
        // The intent is prepared on the item itself, so the stored intent is changed before it
        // starts.
        AppUtils.prepareIntent(item.intent, false, activity, null, null);
        activity.startActivity(item.intent);
    }
}
