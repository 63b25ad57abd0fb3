/*
 * LinkedHashMap whose keySet() returns a new lr.c view on every call. The view keeps insertion
 * order and reflects later map changes, but keys cannot be removed through it.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Set;

/* Stand-in (sign-in service): Play services' Smart Lock client internals under the made-up names the login screen uses. Play services is not on this machine; see README. */

/** The API map of the client builder; its key set is the iterable view lr.c. */
public class q2<K, V> extends LinkedHashMap<K, V> {
    @Override
    public Set<K> keySet() {
        return new lr.c<>(super.keySet());
    }
}
