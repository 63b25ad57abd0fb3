/*
 * Reloads the shop list on click, reaching the activity through the shop callback.
 */
package unnamed;

import android.view.View;

import com.altarel.mobile.android.rbtplus.ui.activity.ShopSwipeTabActivity;

/**
 * The retry button of the shop's error page: loads the shop list again.
 */
public final class RetryClickListener implements View.OnClickListener {

    public final ShopSwipeTabActivity.ShopListCallback callback;
    public final int kind;

    public RetryClickListener(ShopSwipeTabActivity.ShopListCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // The activity is looked up at click time, not held by this listener.
        callback.activity().loadShops();
    }
}
