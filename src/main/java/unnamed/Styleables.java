package unnamed;

import de.tmobile.android.app.rbt.R;

/**
 * Attribute sets read by the app's own views.
 */
public final class Styleables {
    /** FlipItem: the image shown until the front image loads. */
    public static final int[] flipItem = R.styleable.FlipItem;
}
