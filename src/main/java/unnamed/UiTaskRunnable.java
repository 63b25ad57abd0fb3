package unnamed;

/**
 * Posted by BaseListFragment2 once its list view exists: offers the list the focus, so that keys
 * and the trackball reach it.
 */
public final class UiTaskRunnable implements Runnable {

    public final BaseListFragment2<?, ?> fragment;
    public final int kind;

    public UiTaskRunnable(BaseListFragment2<?, ?> fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (fragment.listView != null) {
            fragment.listView.focusableViewAvailable(fragment.listView);
        }
    }
}
