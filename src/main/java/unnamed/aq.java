/*
 * Gives each activity one holder from a static map, creating it on the first request, and looks up
 * the stored objects by tag.
 */
package unnamed;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/* Stand-in (sign-in service): Play services' Smart Lock client internals under the made-up names the login screen uses. Play services is not on this machine; see README. */

/** The lifecycle holder of an activity, keeping its helpers (such as rh0) by tag. */
public final class aq {
    /**
     * Weak keys let a holder go away once its activity is no longer referenced.
     */
    private static final Map<Activity, aq> holders = new WeakHashMap<>();

    public final Map<String, Object> callbacks = new HashMap<>();

    /**
     * The method is synchronized on the class, so two threads asking for the same activity get the
     * same holder.
     */
    public static synchronized aq c(zp activity) {
        aq holder = holders.get(activity.a);
        if (holder == null) {
            holder = new aq();
            holders.put(activity.a, holder);
        }
        return holder;
    }

    public <T> T r(String tag, Class<T> type) {
        // Returns null for an unknown tag, and throws ClassCastException when the stored object
        // has another type.
        return type.cast(callbacks.get(tag));
    }
}
