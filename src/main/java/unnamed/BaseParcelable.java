package unnamed;

import android.os.Parcelable;

/**
 * Base class for {@link Parcelable} implementations without special contents.
 */
public abstract class BaseParcelable implements Parcelable {
    /**
     * Reports no special contents.
     *
     * @return 0.
     */
    @Override
    final public int describeContents() {
        // A zero bitmask, so no flag such as CONTENTS_FILE_DESCRIPTOR applies.
        return 0;
    }
}
