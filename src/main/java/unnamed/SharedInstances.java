/*
 * Two shared helper singletons, created once when the class loads.
 */
package unnamed;

public final class SharedInstances {
    public static final StringHelper stringHelper = new StringHelper();
    public static final ListHelper listHelper = new ListHelper();
}
