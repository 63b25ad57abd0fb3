/*
 * Exposes generated styleable arrays for the fixed-ratio layouts and flip items. The index noted
 * on each field is the position to use when reading that attribute from the TypedArray obtained
 * with the array.
 */
package unnamed;

import de.tmobile.android.app.rbt.R;

/**
 * The attribute sets that custom views read from their layout.
 */
public final class Styleables {

    private Styleables() {
    }

    /** baseHeight (index 0), baseWidth (index 1). */
    public static final int[] fixedRatioLayout = R.styleable.FixedRatioLayout;

    /** childLayout (index 0). */
    public static final int[] fixedRatioLayoutWithSquares = R.styleable.FixedRatioLayoutWithSquares;

    /** flipDefaultImage (index 0): the image shown until the front image loads. */
    public static final int[] flipItem = R.styleable.FlipItem;
}
