/*
 * Maps between 1-based section numbers and 0-based positions.
 */
package unnamed;

/**
 * The sections of the search results, numbered from 1: 1 artists, 2 tones, 3 recommended tones.
 */
public final class SectionTypes {

    /** The first count section numbers. */
    public static int[] valuesOf(int count) {
        // For example, valuesOf(3) gives {1, 2, 3}, a count of 0 gives an empty array, and a
        // negative count throws NegativeArraySizeException.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** Position of a section among the sections. */
    public static int indexOf(int sectionType) {
        // indexOf(2) is 1, and there is no range check.
        return sectionType - 1;
    }
}
