/*
 * Holds one queued request. The client (a) and the request (b) are fixed at construction, while
 * the result callback c stays null until h() is called.
 */
package unnamed;

/* Stand-in (sign-in service): Play services' Smart Lock client internals under the made-up names the login screen uses. Play services is not on this machine; see README. */

/** A queued credential request of a client; h() sets the callback for its result. */
public final class hj0 {
    public final gm a;
    public final ld b;
    public i3 c;

    public hj0(gm client, ld request) {
        this.a = client;
        this.b = request;
    }

    public void h(i3 callback) {
        this.c = callback;
    }
}
