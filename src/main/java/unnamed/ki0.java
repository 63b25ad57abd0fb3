/*
 * Immutable pair of an API (a) and the flag b, which is set from the required argument. w0.a.c
 * receives two of these when it builds a client.
 */
package unnamed;

/* Stand-in (sign-in service): Play services' Smart Lock client internals under the made-up names the login screen uses. Play services is not on this machine; see README. */

/** The connection callbacks of one API of the client, and whether that API is required. */
public final class ki0 {
    public final w0 a;
    public final boolean b;

    public ki0(w0 api, boolean required) {
        this.a = api;
        this.b = required;
    }
}
