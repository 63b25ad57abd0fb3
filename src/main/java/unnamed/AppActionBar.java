/*
 * Wraps the support ActionBar so drawer screens turn the home button on or off with one call.
 */
package unnamed;

import androidx.appcompat.app.ActionBar;

/**
 * The activity's support action bar as the drawer screens use it.
 */
public class AppActionBar {

    public final ActionBar actionBar;

    public AppActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /**
     * Shows the home button as a clickable "up"/drawer indicator.
     */
    public final void setHomeEnabled(boolean enabled) {
        // Both are set together: the first makes the home button clickable, the second shows the
        // up indicator, so the icon is never visible but inert, or clickable without an indicator.
        actionBar.setHomeButtonEnabled(enabled);
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }
}
