/*
 * Holds one constant, DEFAULT_VALUE, assigned zero in a static initializer.
 */
package unnamed;

public final class DefaultValues extends BaseValues {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
