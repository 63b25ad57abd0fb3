/*
 * When run, makes its ReactivationFragment open the intro page and finish.
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.activity.ReactivationFragment;

/**
 * A ReactivationFragment step run after the minimum splash time. Kind 4 opens the intro page.
 */
public final class FragmentActionRunnable implements Runnable {

    public final ReactivationFragment fragment;

    public FragmentActionRunnable(ReactivationFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.openIntroAndFinish();
    }
}
