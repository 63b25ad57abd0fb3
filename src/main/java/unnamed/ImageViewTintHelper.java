/*
 * Manages image tint for an ImageView. loadImageAttributes applies the drawable, tint list and
 * tint mode from styled attributes. The two setters store a tint list or mode in a TintState
 * created on first use and reapply it. applyTint pushes that state onto the current drawable, so
 * it must run again whenever the drawable changes, as setImageResourceWithTint does.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class ImageViewTintHelper {
    public final ImageView imageView;
    public TintState tintInfo;

    public ImageViewTintHelper(ImageView view) {
        imageView = view;
    }

    public final void loadImageAttributes(AttributeSet attrs, int defStyleAttr) {
        // Because the attributes are recycled in the finally block, they are released even if a
        // lookup throws.
        StyledAttributes attributes = StyledAttributes.obtain(imageView.getContext(), attrs, AttributeIds.IMAGE_VIEW, defStyleAttr);
        ImageView imageView = this.imageView;
        ViewHelper.saveAttributeData(imageView, imageView.getContext(), AttributeIds.IMAGE_VIEW, attrs, attributes.array, defStyleAttr);

        try {
            Drawable drawable = imageView.getDrawable();
            // A drawable already on the view wins; the resource at attribute index 1 is loaded
            // only when there is none, and −1 marks it as absent.
            if (drawable == null) {
                int imageResource = attributes.getResourceId(1, -1);
                if (imageResource != -1) {
                    drawable = DrawableHelper.getDrawable(imageView.getContext(), imageResource);
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                Rect rect = TintUtils.EMPTY_INSETS;
            }

            // Indexes 2 and 3 are applied through the view's own setters, not through this
            // helper's TintState; a missing mode value passes −1 with a null fallback to
            // parseTintMode.
            if (attributes.hasValue(2)) {
                imageView.setImageTintList(attributes.getColorStateList(2));
            }

            if (attributes.hasValue(3)) {
                imageView.setImageTintMode(TintUtils.parseTintMode(attributes.getInt(3, -1), null));
            }

        } finally {
            attributes.recycle();
        }
    }

    /**
     * Does nothing without a drawable or before a setter has created tintInfo; otherwise it tints
     * the drawable with the stored state for the view's current drawable state.
     */
    public final void applyTint() {
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            Rect rect = TintUtils.EMPTY_INSETS;
        }
        if (drawable == null) {
            return;
        }

        if(tintInfo != null) {
            DrawableTinter.tintDrawable(drawable, tintInfo, imageView.getDrawableState());
        }
    }

    public final void setImageTintList(ColorStateList tint) {
        // Created on the first setter call; each setter sets only its own has-flag, so the other
        // stays false until its setter runs.
        if(tintInfo == null)
            tintInfo = new TintState();
        TintState info = tintInfo;
        info.tintList = tint;
        info.hasTintList = true;

        applyTint();
    }

    public final void setImageTintMode(PorterDuff.Mode tintMode) {
        if(tintInfo == null)
            tintInfo = new TintState();
        TintState info = tintInfo;
        info.tintMode = tintMode;
        info.hasTintMode = true;

        applyTint();
    }

    public final void setImageResourceWithTint(int resId) {
        // Resource id 0 clears the image; either way the tint is reapplied to whatever drawable is
        // now set.
        if(resId != 0) {
            Drawable drawable = DrawableHelper.getDrawable(imageView.getContext(), resId);
            if (drawable != null) {
                Rect rect = TintUtils.EMPTY_INSETS;
            }
            imageView.setImageDrawable(drawable);
        }
        else {
            imageView.setImageDrawable(null);
        }
        applyTint();
    }

}
