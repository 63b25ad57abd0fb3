package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Finds the activity behind a view's context, and views that a screen must have.
 */
public final class ViewFinder {

    /** The app activity whose context this is, or null for a context outside any activity. */
    public static BaseActivity findActivity(Context context) {
        return (BaseActivity) getActivity(context);
    }

    /** The activity whose context this is, unwrapping wrappers; null when there is none. */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The activity's view with this id; a missing view is an error in the layout. */
    public static View requireViewById(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("No view with id " + activity.getResources().getResourceName(id));
        }
        return view;
    }
}
