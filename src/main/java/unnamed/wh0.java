/*
 * Immutable record pairing the client id from an oh0 with its ConnectionResult. A new record is
 * made for each failure rather than updating an old one.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

/* Stand-in (sign-in service): Play services' Smart Lock client internals under the made-up names the login screen uses. Play services is not on this machine; see README. */

/** A connection failure recorded by the auto-manage helper rh0, with the client id it belongs to. */
public final class wh0 {
    public final int a;
    public final ConnectionResult b;

    public wh0(int clientId, ConnectionResult result) {
        this.a = clientId;
        this.b = result;
    }
}
