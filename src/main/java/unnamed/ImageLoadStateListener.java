/*
 * Callback run once an image view shows its loaded image or its default.
 */
package unnamed;

/**
 * Told when a BetterNetworkImageView shows its image (or the default that stands for it).
 */
public interface ImageLoadStateListener {
    void onImageLoaded();
}
