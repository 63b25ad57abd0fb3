/*
 * Wraps the support ActionBar of an activity that uses the window decor. The inner DecorToolbar
 * reaches the same actionBar through its outer instance, for the custom view and display options,
 * and finds the bar view in the activity's layout.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;

/**
 * The window-decor action bar: its themed context and the bar view that holds the custom view.
 */
public final class DecorActionBar extends AppActionBar {

    public final DecorToolbar decorToolbar;

    public DecorActionBar(Activity activity, ActionBar actionBar) {
        super(actionBar);
        // DecorToolbar is an inner class, so it can be built only here with an outer instance,
        // which supplies actionBar.
        decorToolbar = new DecorToolbar(activity);
    }

    public final Context themedContext() {
        return actionBar.getThemedContext();
    }

    public final class DecorToolbar {
        public final Activity activity;

        public DecorToolbar(Activity activity) {
            this.activity = activity;
        }

        /**
         * The bar view of the window decor, parent of the custom view.
         */
        public final ViewGroup container() {
            // Returns null when the activity's layout has no view with this id.
            return activity.findViewById(androidx.appcompat.R.id.action_bar);
        }

        public final void setCustomView(View view) {
            actionBar.setCustomView(view);
        }

        public final View getCustomView() {
            return actionBar.getCustomView();
        }

        public final void setDisplayOptions(int options) {
            actionBar.setDisplayOptions(options);
        }

        public final void update() {
            // Does nothing when no custom view is set; otherwise it asks for a new layout pass
            // after the custom view's content changes.
            View customView = actionBar.getCustomView();
            if (customView != null) {
                customView.requestLayout();
            }
        }
    }
}
