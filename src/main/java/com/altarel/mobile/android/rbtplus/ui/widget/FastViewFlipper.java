/*
 * A FrameLayout that shows one child at a time by switching visibility between VISIBLE and GONE,
 * with no animation. addView makes the first child visible and hides each later one.
 * setDisplayedChild then moves visibility to another index, wrapping values that fall outside the
 * child range.
 */
package com.altarel.mobile.android.rbtplus.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FastViewFlipper extends FrameLayout {
    /**
     * Index of the visible child; it starts at 0, which matches the first child that addView
     * shows.
     */
    private int displayedChild;

    public FastViewFlipper(Context context) {
        super(context);
    }

    public FastViewFlipper(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastViewFlipper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final int getDisplayedChild() {
        return displayedChild;
    }

    /**
     * The equality check runs before wrapping. With 3 children, 3 or 5 becomes 0 and -1 or -4
     * becomes 2, since any out-of-range value maps to one end.
     */
    public final void setDisplayedChild(int whichChild) {
        if (displayedChild == whichChild) {
            return;
        }
        displayedChild = whichChild;
        if (displayedChild >= getChildCount()) {
            displayedChild = 0;
        }
        else if (displayedChild < 0) {
            displayedChild = getChildCount() - 1;
        }

        // Focus is checked before children are hidden, because hiding the focused child loses it;
        // requestFocus then moves focus into the shown child.
        final boolean hasFocus = getFocusedChild() != null;

        int index = displayedChild;
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (index == i) {
                child.setVisibility(View.VISIBLE);
            }
            else {
                child.setVisibility(View.GONE);
            }
        }
        if (hasFocus) {
            requestFocus(FOCUS_FORWARD);
        }
    }

    @Override
    public final void addView(View child, int index, final ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // displayedChild is not changed here, so it stays 0 while the first child is the visible
        // one.
        if (getChildCount() == 1) {
            child.setVisibility(View.VISIBLE);
        }
        else {
            child.setVisibility(View.GONE);
        }
    }
}
