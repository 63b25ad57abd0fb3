/*
 * Static slots for one reflected method, a ready flag and a lock.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectionCache {
    public static final Object lock = new Object();

    public static boolean initialized;
    public static Method cachedMethod;
}
