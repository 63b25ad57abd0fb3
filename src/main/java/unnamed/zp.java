/*
 * Holds the Activity passed in as the final field a. Nothing is checked, so a null is kept as
 * given.
 */
package unnamed;

import android.app.Activity;

/* Stand-in (sign-in service): Play services' Smart Lock client internals under the made-up names the login screen uses. Play services is not on this machine; see README. */

/** The activity a client is auto-managed on. */
public final class zp {
    public final Activity a;

    public zp(Activity activity) {
        this.a = activity;
    }
}
