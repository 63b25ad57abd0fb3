/*
 * Static helpers that walk the view tree or the chain of context wrappers; none of them changes a
 * view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * View lookups: required views, views of a type with a tag, and the activity behind a view's
 * context.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View requireViewById(Activity activity, int id) {
        // Delegates to Views.requireView, which throws when the id has no view.
        return Views.requireView(activity, id);
    }

    /**
     * Adds to found, in layout order, each view under root that is of type and has the tag.
     */
    public static <T extends View> void findViews(ViewGroup root, List<T> found, Class<T> type, Object tag) {
        // The search is depth-first. A group that does not match is searched, but a matching
        // view's own children are not. The tag must be non-null, since equals is called on it.
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (type.isInstance(child) && tag.equals(child.getTag())) {
                found.add(type.cast(child));
            } else if (child instanceof ViewGroup) {
                findViews((ViewGroup) child, found, type, tag);
            }
        }
    }

    /**
     * The activity that a view's context wraps, or null.
     */
    public static Activity getActivity(Context context) {
        // For example, a view inflated through a ContextThemeWrapper around an activity is
        // unwrapped once. An application context ends at a base context that is not a wrapper, and
        // the result is null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static BaseActivity findActivity(Context context) {
        // Throws ClassCastException when the activity is not a BaseActivity; a null result passes
        // through as null.
        return (BaseActivity) getActivity(context);
    }

    public static BaseActivity find(Context context) {
        return findActivity(context);
    }
}
