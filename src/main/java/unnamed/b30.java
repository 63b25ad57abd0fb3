/*
 * Has no state, so every use of c shares the one instance.
 */
package unnamed;

/* Stand-in (sign-in service): Play services' Smart Lock client internals under the made-up names the login screen uses. Play services is not on this machine; see README. */

/** Sign-in options; c is the default set. */
public final class b30 {
    public static final b30 c = new b30();
}
