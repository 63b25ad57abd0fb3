/*
 * Common base for the app's fragment pagers; it adds nothing and only passes the FragmentManager
 * on to PrimaryTrackingPagerAdapter.
 */
package unnamed;

/**
 * Base of the app's fragment pagers: a pager that tracks its primary fragment.
 */
public abstract class FragmentPagerBase extends PrimaryTrackingPagerAdapter {

    public FragmentPagerBase(androidx.fragment.app.FragmentManager fm) {
        super(fm);
    }
}
