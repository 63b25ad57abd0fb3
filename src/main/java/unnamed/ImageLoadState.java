/*
 * Integer constants for the three load states an image view moves through: idle, loading and
 * loaded.
 */
package unnamed;

/**
 * Load states of a BetterNetworkImageView.
 */
public final class ImageLoadState {
    public static final int IDLE = 0;
    public static final int LOADING = 1;
    public static final int LOADED = 2;
}
