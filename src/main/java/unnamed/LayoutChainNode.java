package unnamed;

import java.util.ArrayList;

/**
 * Represents a single chain of elements in a layout.
 */
public final class LayoutChainNode {

    /**
     * The root node of the chain.
     */
    public LayoutWidget anchor;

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

    public LayoutWidget center;

    public LayoutWidget left;

    public LayoutWidget top;

    public LayoutWidget right;

    public LayoutWidget bottom;

    public LayoutWidget baseline;

    public ArrayList<LayoutWidget> children;

    /**
     * @param anchor The root node of the chain
     */
    public LayoutChainNode(LayoutWidget anchor, int level, boolean fixed) {
        // Only anchor, level and fixed are set here. children stays null after construction, so
        // check it before iterating.
        this.anchor = anchor;
        this.level = level;
        this.fixed = fixed;
    }
}
