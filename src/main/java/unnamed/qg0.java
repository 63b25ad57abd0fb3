/*
 * Holds two shared constants created once, when the class loads: the builder a, and the API c
 * built from it under the name SignIn.API with a new plain Object as its key.
 */
package unnamed;

/* Stand-in (sign-in service): Play services' Smart Lock client internals under the made-up names the login screen uses. Play services is not on this machine; see README. */

/** The sign-in API (c) and its client builder (a). */
public final class qg0 {
    public static final be0 a = new be0();
    public static final w0<b30> c = new w0<>("SignIn.API", a, new Object());

    private qg0() {
    }
}
