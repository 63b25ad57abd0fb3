/*
 * Static checks with three meanings, each carrying the given message. p throws
 * NullPointerException on a null reference. h throws IllegalArgumentException when an argument
 * test is false. r throws IllegalStateException when a state test is false.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/** Argument and state checks of the Play services client, done by the real Preconditions. */
public final class un {
    private un() {
    }

    public static void p(Object reference, String message) {
        Preconditions.checkNotNull(reference, message);
    }

    public static void h(boolean expression, String message) {
        Preconditions.checkArgument(expression, message);
    }

    public static void r(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
