package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/** Finds the activity behind a view's context, and views that must be there. */
public final class ViewFinder {
    public static BaseActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof BaseActivity) {
                return (BaseActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("No activity behind " + context);
    }

    public static View requireViewById(android.app.Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("No view " + activity.getResources().getResourceName(id));
        }
        return view;
    }
}
