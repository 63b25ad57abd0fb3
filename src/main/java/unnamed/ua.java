package unnamed;

/* Stand-in (sign-in service): Play services' Smart Lock client internals under the made-up names the login screen uses. Play services is not on this machine; see README. */

/** A failed connection of the Play services client, with its error code. */
public final class ua {
    public final int a;

    public ua(int errorCode) {
        this.a = errorCode;
    }
}
