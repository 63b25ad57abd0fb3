/*
 * Fills a FixedRatioLayout with one inflated child per grid cell, laid out as columnCount by
 * rowCount unit squares from the required child layout attribute. The grid is built in the
 * constructor and rebuilt through the onBaseSizeChanged hook when the base width or height grows.
 */
package com.altarel.mobile.android.rbtplus.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.Styleables;

public class FixedRatioLayoutWithSquares extends FixedRatioLayout {

    public final int childLayoutRes;

    /**
     * Size of the grid currently built; compared with the base size to decide whether a rebuild is
     * needed.
     */
    public int columnCount = 0;

    public int rowCount = 0;

    public FixedRatioLayoutWithSquares(final Context c, final AttributeSet attrs) {
        super(c, attrs, 0);

        int childLayoutResId = 0;

        if (attrs != null) {
            TypedArray tA = c.obtainStyledAttributes(attrs, Styleables.fixedRatioLayoutWithSquares,
                    0, 0);

            childLayoutResId = tA.getResourceId(0, 0);

            tA.recycle();
        }

        // The child layout attribute is required: a missing attribute or a null attrs throws here.
        if (childLayoutResId == 0) {
            throw new RuntimeException("childLayout missing");
        }

        childLayoutRes = childLayoutResId;

        // Runs after childLayoutRes is assigned because rebuilding inflates it; the base size was
        // already read by the super constructor.
        rebuildSquares();
    }

    /**
     * Rebuilds only when the base size grows on at least one axis; shrinking keeps the existing
     * children. Example: from 3x2 to 4x2 all 6 children are removed and 8 new ones are added row
     * by row; from 4x2 to 2x2 nothing changes.
     */
    public final void rebuildSquares() {
        if (getBaseWidth() != 0
                && getBaseHeight() != 0
                && (getBaseWidth() > columnCount || getBaseHeight() > rowCount)) {
            columnCount = getBaseWidth();
            rowCount = getBaseHeight();

            if (getChildCount() > 0) {
                removeAllViews();
            }

            final LayoutInflater inflater = LayoutInflater.from(getContext());
            for (int row = 0; row < rowCount; row++) {
                for (int col = 0; col < columnCount; col++) {
                    // Inflated with this as parent so layout attributes resolve, but not attached;
                    // addView then supplies the grid params.
                    final View child =
                            inflater.inflate(childLayoutRes, FixedRatioLayoutWithSquares.this,
                                    false);
                    // Each child gets a 1x1 cell at its column and row, which FixedRatioLayout
                    // scales to pixels in onMeasure.
                    addView(child, new FixedRatioLayoutParams(col, row));
                }
            }
        }
    }

    @Override
    public final void onBaseSizeChanged() {
        rebuildSquares();
    }

}
