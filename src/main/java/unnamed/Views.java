/*
 * A lookup that throws instead of returning null, and names the missing id.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * View lookups that must succeed.
 */
public final class Views {

    private Views() {
    }

    public static View requireView(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            // The message gives the resource's entry name, and getResourceEntryName itself throws
            // if the id is not a resource.
            throw new IllegalStateException("missing view " + activity.getResources().getResourceEntryName(id));
        }
        return view;
    }
}
