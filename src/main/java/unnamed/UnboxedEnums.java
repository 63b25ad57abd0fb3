/*
 * Both helpers are plain arithmetic with no range checks.
 */
package unnamed;

/**
 * Helpers for enums held as plain ints: a value is its ordinal plus one, so 0 can stand for
 * "none".
 */
public final class UnboxedEnums {

    /**
     * All values of an enum with the given number of constants, in declaration order.
     */
    public static int[] values(int count) {
        // For example, values(3) gives {1, 2, 3}. A count of 0 gives an empty array, and a
        // negative count throws NegativeArraySizeException.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinal(int value) {
        // For example, ordinal(1) is 0, but the "none" value 0 maps to -1, so callers must check
        // for none before indexing.
        return value - 1;
    }
}
