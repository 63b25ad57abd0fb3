/*
 * Lays children out on a virtual grid of baseWidth by baseHeight units and scales the whole grid
 * by one factor to fit the space the parent offers, keeping its aspect ratio. Children carry grid
 * coordinates and cell sizes in their layout params; onMeasure multiplies them by the common scale
 * into the AbsoluteLayout pixel x, y, width and height that the base class then uses to place
 * them. Changing the base size through a setter runs the onBaseSizeChanged hook and requests a new
 * layout.
 */
package com.altarel.mobile.android.rbtplus.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import unnamed.Styleables;

public class FixedRatioLayout extends AbsoluteLayout {

    /**
     * Number of grid units across; onMeasure maps it onto the available width.
     */
    public int baseWidth;

    /**
     * Number of grid units down; onMeasure maps it onto the available height.
     */
    public int baseHeight;

    /**
     * Layout parameters that keep the grid coordinates and cell size given by the layout, which
     * {@link #onMeasure(int, int)} scales into the x/y position and width/height of each child.
     */
    public final class FixedRatioLayoutParams extends AbsoluteLayout.LayoutParams {

        /**
         * The grid values are kept apart from x, y, width and height because onMeasure overwrites
         * those with scaled pixels on each pass; scaling the pixel values again would compound the
         * scale.
         */
        public final int gridX;

        public final int gridY;

        public final int cellWidth;

        public final int cellHeight;

        /**
         * Copies x and y only from AbsoluteLayout params; for other params x and y stay as the
         * super constructor leaves them, and width and height, which may be the negative
         * MATCH_PARENT or WRAP_CONTENT, become the cell size.
         */
        public FixedRatioLayoutParams(final ViewGroup.LayoutParams params) {
            super(params);
            if (params instanceof AbsoluteLayout.LayoutParams) {
                x = ((AbsoluteLayout.LayoutParams) params).x;
                y = ((AbsoluteLayout.LayoutParams) params).y;
            }
            gridX = x;
            gridY = y;
            cellWidth = width;
            cellHeight = height;
        }

        public FixedRatioLayoutParams(final Context c, final AttributeSet attrs) {
            super(c, attrs);

            gridX = x;
            gridY = y;
            cellWidth = width;
            cellHeight = height;
        }

        /**
         * One cell at column x, row y; the 1 by 1 pixel size passed to super is replaced by scaled
         * values in onMeasure.
         */
        public FixedRatioLayoutParams(final int x, final int y) {
            super(1, 1, x, y);
            gridX = x;
            gridY = y;
            cellWidth = 1;
            cellHeight = 1;
        }

    }

    public FixedRatioLayout(final Context c, final AttributeSet attrs) {
        this(c, attrs, 0);
    }

    public FixedRatioLayout(final Context c, final AttributeSet attrs, final int defStyle) {
        super(c, attrs, 0);

        if (attrs != null) {
            // Index 1 of the styled attributes is read as the base width and index 0 as the base
            // height, both defaulting to 1 unit.
            TypedArray tA = c.obtainStyledAttributes(attrs, Styleables.fixedRatioLayout, 0, 0);

            baseWidth = tA.getInt(1, 1);
            baseHeight = tA.getInt(0, 1);

            tA.recycle();
        } else {
            // Without attributes the grid is a single unit square, so the layout measures as a
            // square.
            baseWidth = baseHeight = 1;
        }

    }

    public int getBaseWidth() {
        return baseWidth;
    }

    public void setBaseWidth(final int baseWidth) {
        // Equal values return early, so onBaseSizeChanged and requestLayout run only on a real
        // change.
        if (baseWidth != this.baseWidth) {
            this.baseWidth = baseWidth;
            onBaseSizeChanged();
            requestLayout();
        }
    }

    public int getBaseHeight() {
        return baseHeight;
    }

    public void setBaseHeight(final int baseHeight) {
        if (baseHeight != this.baseHeight) {
            this.baseHeight = baseHeight;
            onBaseSizeChanged();
            requestLayout();
        }
    }

    /**
     * Hook called by both setters before requestLayout; empty here, and
     * FixedRatioLayoutWithSquares overrides it to rebuild its children.
     */
    public void onBaseSizeChanged() {

    }

    /**
     * Computes one scale factor, the smaller of available pixels per unit across and per unit
     * down, so the grid fits on both axes. Example: 300x200 px after padding with a 3x4 grid gives
     * 100 and 50, so scale 50; a child at grid (1,2) with a 1x1 cell gets x 50, y 100 and size
     * 50x50, and the layout measures 150x200 plus padding.
     */
    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int paddingVertical = getPaddingTop() + getPaddingBottom();
        final int paddingHorizontal = getPaddingLeft() + getPaddingRight();

        // An UNSPECIFIED width leaves this at infinity, so it does not limit the minimum below.
        double scaleWidth = Double.POSITIVE_INFINITY;
        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthSpecMode == MeasureSpec.AT_MOST || widthSpecMode == MeasureSpec.EXACTLY) {
            // Padding larger than the spec size clamps to 0 instead of going negative.
            final int widthSize = Math.max(0, MeasureSpec.getSize(widthMeasureSpec)
                    - paddingHorizontal);
            scaleWidth = Math.min(scaleWidth, (double) widthSize / (double) baseWidth);
        }

        double scaleHeight = Double.POSITIVE_INFINITY;
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.EXACTLY) {
            final int heightSize = Math.max(0, MeasureSpec.getSize(heightMeasureSpec)
                    - paddingVertical);
            scaleHeight = Math.min(scaleHeight, (double) heightSize / (double) baseHeight);
        }

        double scale = Math.min(scaleWidth, scaleHeight);
        // Both dimensions UNSPECIFIED: fall back to one pixel per grid unit.
        if (Double.isInfinite(scale)) {
            scale = 1d;
        }

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            // The cast holds because checkLayoutParams makes ViewGroup convert any other params
            // type when a child is added.
            final FixedRatioLayoutParams layoutParams =
                    (FixedRatioLayoutParams) child.getLayoutParams();
            layoutParams.x = (int) Math.round((layoutParams.gridX) * scale);
            layoutParams.y = (int) Math.round((layoutParams.gridY) * scale);
            // Only positive cell sizes are scaled; MATCH_PARENT and WRAP_CONTENT stay unchanged
            // and are resolved by measureChildren.
            if (layoutParams.cellWidth > 0) {
                layoutParams.width = (int) Math.round((layoutParams.cellWidth) * scale);
            }
            if (layoutParams.cellHeight > 0) {
                layoutParams.height = (int) Math.round((layoutParams.cellHeight) * scale);
            }
        }

        // Children are measured after their params are rewritten, so measurement sees the scaled
        // sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // The layout's own size is the scaled grid plus padding rather than the spec size, so in
        // EXACTLY mode spare space on one axis is not claimed.
        setMeasuredDimension((int) Math.round(baseWidth * scale) + paddingHorizontal,
                (int) Math.round(baseHeight * scale) + paddingVertical);
    }

    @Override
    public final boolean checkLayoutParams(final ViewGroup.LayoutParams p) {
        // Returning false for other types makes ViewGroup pass them through
        // generateLayoutParams(ViewGroup.LayoutParams) below.
        return p instanceof FixedRatioLayoutParams;
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(final ViewGroup.LayoutParams p) {
        return new FixedRatioLayoutParams(p);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(final AttributeSet attrs) {
        // Used when children are inflated from XML, so layout_x, layout_y, layout_width and
        // layout_height become the grid position and cell size.
        return new FixedRatioLayoutParams(getContext(), attrs);
    }

}
