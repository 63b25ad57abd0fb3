/*
 * Runnable bound to one BetterNetworkImageView; when run, it sets the view's default image, marks
 * its state LOADED and notifies its load-state listener.
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.widget.BetterNetworkImageView;

/**
 * Shows the view's default image after the current layout pass and reports it as loaded.
 */
public final class ShowDefaultImageRunnable implements Runnable {
    public final BetterNetworkImageView view;

    public ShowDefaultImageRunnable(BetterNetworkImageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setImageResource(BetterNetworkImageView.getDefaultImageResId(view));
        BetterNetworkImageView.setState(view, ImageLoadState.LOADED);
        // The listener is optional; without one, only the image and the state change.
        if (BetterNetworkImageView.getLoadStateListener(view) != null) {
            BetterNetworkImageView.getLoadStateListener(view).onImageLoaded();
        }
    }
}
