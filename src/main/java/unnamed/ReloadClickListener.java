/*
 * Restarts a failed page load of one fragment when clicked.
 */
package unnamed;

import android.view.View;

import com.altarel.mobile.android.rbtplus.ui.activity.BaseFragment;

/**
 * The retry button of a BaseFragment's error page: drops the error and loads the page again.
 */
public final class ReloadClickListener implements View.OnClickListener {

    public final BaseFragment fragment;
    public final int kind;

    public ReloadClickListener(BaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // The loading state shows first, so the error page is replaced before invalidate starts
        // the reload and its result arrives.
        fragment.showLoading();
        fragment.invalidate();
    }
}
