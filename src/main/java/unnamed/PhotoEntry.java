/*
 * Mutable holder of two bitmaps. The copy constructor shares the same Bitmap objects rather than
 * copying their pixels.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A cached contact photo: its thumbnail, its large photo, or neither when the contact has none.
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
