/*
 * BaseComponent subclass whose only constructor passes null to its superclass.
 */
package unnamed;

public final class FallbackBase  extends BaseComponent {
    protected FallbackBase() {
        super(null);
    }
}
