package unnamed;

/**
 * Marks a UrlListFragment whose list starts with a header view that draws the topmost divider.
 */
public interface DividerListFragment {
}
