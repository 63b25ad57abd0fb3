package unnamed;

/**
 * Marks a BaseListFragment2 whose list starts with a header view that draws the topmost divider.
 */
public interface DividerListFragment {
}
