/*
 * Expandable floating action menu that adds touch-catching overlays while it is open. One overlay
 * goes into its own parent and another over the action bar. addOverlay inserts both, and touching
 * either one runs removeOverlay, which takes both away before calling the base class. On
 * inflation, each titled button also gets a label view, created once per button.
 */
package com.altarel.mobile.android.rbtplus.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionButton;

import de.tmobile.android.app.rbt.R;

import unnamed.ExpandableActionMenu;

public class CustomFloatingActionMenu extends ExpandableActionMenu implements View.OnTouchListener {
    public View overlay;
    public ViewGroup actionBarContainer;

    public CustomFloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Finds the action bar container by its resource name in this package and caches it once
     * found. While the lookup finds nothing, the field stays null and the search runs again on the
     * next call.
     */
    private ViewGroup getActionBarContainer() {
        if (actionBarContainer == null) {
            int actionBarResId = getResources().getIdentifier(
                    "action_bar_container", "id", getContext().getPackageName());
            actionBarContainer = (ViewGroup) getRootView().findViewById(actionBarResId);
        }

        return actionBarContainer;
    }

    @Override
    public final void removeOverlay() {
        ViewGroup viewGroup = (ViewGroup) getParent();
        if (viewGroup != null) {
            // The lookup is by id, so each call removes the first overlay with that id from the
            // parent and from the container.
            viewGroup.removeView(viewGroup.findViewById(R.id.overlay_common));

            ViewGroup actionBarContainer = getActionBarContainer();
            if (actionBarContainer != null) {
                actionBarContainer.removeView(actionBarContainer.findViewById(R.id.overlay_common));
            }
        }

        super.removeOverlay();
    }

    @Override
    public final void addOverlay() {
        ViewGroup viewGroup = (ViewGroup) getParent();
        if (viewGroup != null) {
            // The parent overlay is inflated once and reused on later openings. The action bar
            // overlay below is inflated fresh on every call.
            if (overlay == null) {
                overlay = LayoutInflater.from(getContext())
                        .inflate(R.layout.layout_common_overlay, viewGroup, false);
                overlay.setOnTouchListener(this);
            }
            // Inserting at the menu's own index puts the overlay just below the menu in drawing
            // order. The overlay then covers the siblings, while the menu stays on top and can
            // still be touched.
            int idx = viewGroup.indexOfChild(this);
            viewGroup.addView(overlay, idx);

            ViewGroup actionBarContainer = getActionBarContainer();

            // The overlay takes the current height of the container's first child, so nothing is
            // added while the container is empty.
            if (actionBarContainer != null && actionBarContainer.getChildCount() > 0) {
                View actionBarOverlay = View.inflate(getContext(), R.layout.layout_common_overlay, null);
                actionBarOverlay.setOnTouchListener(this);
                actionBarContainer.addView(actionBarOverlay, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        actionBarContainer.getChildAt(0).getHeight()));
            }
        }

        super.addOverlay();
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // touching an overlay removes the overlays
        removeOverlay();
        // Returning true consumes the touch, so it does not reach the views under the overlay.
        return true;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Buttons that already carry a label tag are skipped, so a repeat pass adds no second
        // label. The labels added during the loop raise getChildCount and are visited too, but
        // they are not buttons.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FloatingActionButton) {
                FloatingActionButton button = (FloatingActionButton) getChildAt(i);

                if (button.getTitle() != null && button.getTag(R.id.fab_label) == null) {
                    TextView text = (TextView) View.inflate(getContext(), R.layout.fam_common_label, null);
                    text.setText(button.getTitle());
                    addView(text);
                    button.setTag(R.id.fab_label, text);
                }
            }
        }
    }
}
