/*
 * A two-value enum with no fields or methods.
 */
package unnamed;

/**
 * How the server ends a subscription: at once, or at the end of the paid period.
 */
public enum DeactivationMode {
    IMMEDIATE,
    END_OF_PERIOD_DEAD
}
