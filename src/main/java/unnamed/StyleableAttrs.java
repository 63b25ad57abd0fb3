/*
 * Re-exports three generated styleable attribute arrays under other names, for views reading their
 * styled attributes.
 */
package unnamed;

import de.tmobile.android.app.rbt.R;

/**
 * The attribute sets of the app's own views.
 */
public final class StyleableAttrs {
    public static final int[] BetterNetworkImageView = R.styleable.BetterNetworkImageView;
    public static final int[] recordButton = R.styleable.RecordButtonProgressView;
    public static final int[] tintedProgressBar = R.styleable.TintedProgressBar;
}
