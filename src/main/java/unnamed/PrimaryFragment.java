/*
 * Three no-argument hooks the pager adapter calls, each for the page's own work.
 */
package unnamed;

/**
 * A pager page told by PrimaryTrackingPagerAdapter when it is created (prepare) and when it
 * becomes or stops being the shown page.
 */
public interface PrimaryFragment {
    void prepare();

    void activate();

    void deactivate();
}
