package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

/**
 * Represents a single chain of elements in a layout.
 */
public final class LayoutChainNode {

    /**
     * The root node of the chain.
     */
    public ConstraintWidget anchor;

    public int count;

    public boolean measured;

    public boolean dirty;

    public int index;

    public int level;

    public boolean fixed;

    public boolean wrapContent;

    public boolean matchParent;

    /**
     * Starts at zero, so no weight applies until one is set.
     */
    public float weight = 0f;

    public ConstraintWidget center;

    public ConstraintWidget left;

    public ConstraintWidget top;

    public ConstraintWidget right;

    public ConstraintWidget bottom;

    public ConstraintWidget baseline;

    public ArrayList<ConstraintWidget> children;

    /**
     * @param anchor The root node of the chain
     */
    public LayoutChainNode(ConstraintWidget anchor, int level, boolean fixed) {
        // Only anchor, level and fixed are set here. children stays null after construction, so
        // check it before iterating.
        this.anchor = anchor;
        this.level = level;
        this.fixed = fixed;
    }
}
