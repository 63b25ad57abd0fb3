package unnamed;

/**
 * Adds no members; all behaviour comes from BaseFragment.
 */
public final class PlaceholderFragment extends BaseFragment {
}
