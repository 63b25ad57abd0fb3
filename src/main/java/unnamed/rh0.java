/*
 * Per-activity helper. On construction it puts itself into holder.callbacks under the key
 * AutoManageHelper. Its shared reference e receives failures from the oh0 listeners, and only the
 * most recent one is kept. d is a constant true.
 */
package unnamed;

import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicReference;

/* Stand-in (sign-in service): Play services' Smart Lock client internals under the made-up names the login screen uses. Play services is not on this machine; see README. */

/**
 * Auto-manages the clients of one activity: the clients by id (h), the last connection failure (e)
 * and whether the activity has started (d; the stand-in starts at once).
 */
public final class rh0 {
    public final boolean d = true;
    public final AtomicReference<wh0> e = new AtomicReference<>();
    public final SparseArray<oh0> h = new SparseArray<>();

    public rh0(aq holder) {
        holder.callbacks.put("AutoManageHelper", this);
    }
}
