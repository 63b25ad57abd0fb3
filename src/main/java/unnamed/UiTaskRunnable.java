/*
 * A single deferred step that keeps its fragment and reads the fragment's list view only when run,
 * not when built.
 */
package unnamed;

/**
 * Posted by UrlListFragment once its list view exists: offers the list the focus, so that keys
 * and the trackball reach it.
 */
public final class UiTaskRunnable implements Runnable {

    public final UrlListFragment<?, ?> fragment;
    public final int kind;

    public UiTaskRunnable(UrlListFragment<?, ?> fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The list view may be gone by the time this runs; run then does nothing.
        if (fragment.listView != null) {
            fragment.listView.focusableViewAvailable(fragment.listView);
        }
    }
}
