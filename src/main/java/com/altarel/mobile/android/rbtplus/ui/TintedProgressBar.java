/*
 * Progress bar that tints its indeterminate and determinate drawables with one colour. The colour
 * comes from the first styleable attribute, defaulting to the primary colour. SRC_IN keeps each
 * drawable's shape and replaces its colour.
 */
package com.altarel.mobile.android.rbtplus.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import de.tmobile.android.app.rbt.R;

import unnamed.PermissionChecker;
import unnamed.StyleableAttrs;

public class TintedProgressBar extends ProgressBar {

    public TintedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.tintedProgressBar, 0, 0);
        // Styleable index 0 holds the tint. When it is absent, the primary colour resource is
        // used.
        int color = a.getColor(0, PermissionChecker.ColorResolver.getColor(getContext(), R.color.primary));
        a.recycle();

        Drawable indeterminateDrawable = getIndeterminateDrawable();
        // Each drawable is tinted only if the bar has one, since either may be unset.
        if (indeterminateDrawable != null) {
            indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        Drawable progressDrawable = getProgressDrawable();
        if (progressDrawable != null) {
            progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
