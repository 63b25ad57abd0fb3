/*
 * Click listener that hands the click to the activity's back handling, so the arrow and the back
 * key share one code path.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The toolbar's back arrow: goes back as the system back key does.
 */
public final class BackNavigationListener implements View.OnClickListener {

    public final Activity activity;

    public BackNavigationListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
