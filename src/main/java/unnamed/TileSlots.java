/*
 * Linear scans of a list for the first or last element contained in a collection, returning -1
 * when there is no match.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Positions of tile types in a list of tiles.
 */
public final class TileSlots {

    private TileSlots() {
    }

    /** The first index whose type is one of types, or -1. */
    public static int indexOfFirst(List<?> list, Collection<?> types) {
        for (int i = 0; i < list.size(); i++) {
            // Matching uses the collection's contains, so it follows that collection's equality
            // rules.
            if (types.contains(list.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /** The last index whose type is one of types, or -1. */
    public static int indexOfLast(List<?> list, Collection<?> types) {
        // For the list [A, B, A] and types {A}, indexOfFirst gives 0 and indexOfLast gives 2, and
        // an empty list gives -1 from both.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (types.contains(list.get(i))) {
                return i;
            }
        }
        return -1;
    }
}
