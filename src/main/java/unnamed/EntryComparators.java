package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries for display.
 */
public final class EntryComparators {

    /**
     * Orders entries by key with String.compareTo, which is case-sensitive ("B" sorts before "a");
     * a null key throws NullPointerException.
     */
    public static final Comparator<Map.Entry<String, ?>> BY_KEY = (a, b) -> a.getKey().compareTo(b.getKey());

    private EntryComparators() {
    }
}
