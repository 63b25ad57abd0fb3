/*
 * Non-instantiable holder of the two wrappers behind q2.keySet(). c is an AbstractSet that takes
 * its size from the wrapped key set and builds each iterator as an a around that set's iterator. a
 * forwards hasNext and next unchanged, so iteration order is the wrapped set's order.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/* Stand-in (sign-in service): Play services' Smart Lock client internals under the made-up names the login screen uses. Play services is not on this machine; see README. */

/** The key-set view (c) and its iterator (a) of the client builder's API map q2. */
public final class lr {
    private lr() {
    }

    /**
     * AbstractSet builds contains, equals and hashCode from iteration and size, so these work on
     * this view. add is not supported. Because a defines no remove(), removing through the view or
     * its iterator throws UnsupportedOperationException.
     */
    public static final class c<E> extends AbstractSet<E> {
        public final Set<E> keys;

        public c(Set<E> keys) {
            this.keys = keys;
        }

        @Override
        public Iterator<E> iterator() {
            return new a<>(keys.iterator());
        }

        @Override
        public int size() {
            return keys.size();
        }
    }

    public static final class a<E> implements Iterator<E> {
        public final Iterator<E> keys;

        public a(Iterator<E> keys) {
            this.keys = keys;
        }

        @Override
        public boolean hasNext() {
            return keys.hasNext();
        }

        @Override
        public E next() {
            // When the wrapped iterator is exhausted this throws NoSuchElementException, just as
            // that iterator does.
            return keys.next();
        }
    }
}
