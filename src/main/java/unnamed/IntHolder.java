/*
 * Mutable box for one int in a public value field that starts at zero; the AccessMarker
 * constructor ignores its argument.
 */
package unnamed;

public final class IntHolder {
    public int value;

    public IntHolder() {
    }

    public IntHolder(AccessMarker marker) {
    }
}
