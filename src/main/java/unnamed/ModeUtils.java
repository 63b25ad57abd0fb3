/*
 * Maps a one-based assignment mode to a zero-based index by subtracting one.
 */
package unnamed;

/**
 * The assignment modes of DirectAssignIgtFragment (1 = add caller, 2 = change caller tone,
 * 3 = change default tone) as zero-based indexes.
 */
public final class ModeUtils {

    /**
     * Example: mode 3 gives index 2, and mode 0 gives -1.
     */
    public static int toIndex(int mode) {
        return mode - 1;
    }
}
