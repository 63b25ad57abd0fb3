/*
 * Image view that scales its drawable to cover the whole view, like a center crop, and then places
 * the overflowing part by a chosen alignment. The scale type is fixed to MATRIX in the
 * constructor, and the matrix is recomputed whenever the drawable or the alignment changes;
 * updateImageMatrix can also be called directly with new view dimensions.
 */
package com.altarel.mobile.android.rbtplus.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class BetterNetworkImageScalableView extends BetterNetworkImageView {

    public ImageAlignment imageAlignment = ImageAlignment.CENTER_CENTER;

    public BetterNetworkImageScalableView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);

        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Scales by the larger of the width and height ratios so the image covers the view, then
     * shifts it along the overflowing axis by the alignment fraction of the negative overflow.
     * Example: a 200x100 view and a 100x100 image give scales 2 and 1, final scale 2, scaled
     * height 200, overflow 100 - 200 = -100; CENTER_CENTER moves the image up 50, TOP alignments
     * keep 0 and BOTTOM alignments move it up 100.
     */
    public final void updateImageMatrix(final int width, final int height) {
        final Drawable image = getDrawable();

        // No drawable yet: the current image matrix is left as it is.
        if (image == null) {
            return;
        }

        final Matrix matrix = new Matrix();

        final int imageWidth = image.getIntrinsicWidth();
        final int imageHeight = image.getIntrinsicHeight();

        // A drawable without an intrinsic size (reported as -1, for example by a ColorDrawable) is
        // skipped, which also avoids dividing by zero.
        if (imageWidth > 0 && imageHeight > 0) {
            final float widthScale = (float) width / imageWidth;
            final float heightScale = (float) height / imageHeight;
            final float finalScale = Math.max(widthScale, heightScale);

            float scaledTranslationX = 0;
            float scaledTranslationY = 0;

            // When the height ratio wins, the scaled image is wider than the view, so only the
            // horizontal offset is non-zero; the else branch also covers equal ratios, where the
            // vertical offset works out to 0.
            if (heightScale > widthScale) {
                scaledTranslationX = (width - imageWidth * finalScale);
            } else {
                scaledTranslationY = (height - imageHeight * finalScale);
            }

            // Scale first, then translate, so the offsets are applied in view pixels rather than
            // in image pixels.
            matrix.postScale(finalScale, finalScale, 0, 0);
            matrix.postTranslate(Math.round(scaledTranslationX * imageAlignment.fractionX),
                    Math.round(scaledTranslationY * imageAlignment.fractionY));
            setImageMatrix(matrix);
        }
    }

    public final void setImageAlignment(final ImageAlignment imageAlignment) {
        // An unchanged alignment skips the recompute.
        if (this.imageAlignment != imageAlignment) {
            this.imageAlignment = imageAlignment;

            // Uses the view's current size; before the first layout both values are 0, and so is
            // the resulting scale.
            updateImageMatrix(getWidth(), getHeight());
        }
    }

    @Override
    public void setImageDrawable(final Drawable drawable) {
        // The drawable must be set before the matrix is rebuilt, since updateImageMatrix reads it
        // back through getDrawable.
        super.setImageDrawable(drawable);

        updateImageMatrix(getWidth(), getHeight());
    }

    /**
     * Each constant gives the share of the overflow to shift by on each axis: 0 keeps the left or
     * top edge, 1 keeps the right or bottom edge and 0.5 centres.
     */
    public enum ImageAlignment {
        CENTER_LEFT(0, 0.5f),
        CENTER_RIGHT(1, 0.5f),
        CENTER_CENTER(0.5f, 0.5f),
        BOTTOM_LEFT(0, 1),
        BOTTOM_RIGHT(1, 1),
        BOTTOM_CENTER(0.5f, 1),
        TOP_LEFT(0, 0),
        TOP_RIGHT(1, 0),
        TOP_CENTER(0.5f, 0);

        public final float fractionX;
        public final float fractionY;

        ImageAlignment(final float fractionX, final float fractionY) {
            this.fractionX = fractionX;
            this.fractionY = fractionY;
        }
    }
}
