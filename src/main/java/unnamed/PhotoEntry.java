package unnamed;

import android.graphics.Bitmap;

/**
 * A cached contact photo in its two sizes; either may be missing.
 */
public final class PhotoEntry {

    public Bitmap thumbnail;
    public Bitmap photo;

    public PhotoEntry() {
    }

    public PhotoEntry(PhotoEntry other) {
        this.thumbnail = other.thumbnail;
        this.photo = other.photo;
    }
}
