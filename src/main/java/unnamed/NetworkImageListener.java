/*
 * Image-load callback bound to one BetterNetworkImageView. Volley's ImageLoader calls it back once
 * the load ends. A success goes through onResponse, which sets the bitmap or the default image and
 * reports the loaded state. A failure goes through onErrorResponse, which sets the state back to
 * idle.
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.widget.BetterNetworkImageView;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * Puts the loaded bitmap into the view, or its error image when the load failed. An answer while
 * the layout is still running is posted, so the view is not changed inside it.
 */
public final class NetworkImageListener implements ImageLoader.ImageListener {
    public final BetterNetworkImageView view;
    /**
     * When true, an answer that arrives during the load call is handed back through view.post
     * instead of being applied at once.
     */
    public final boolean animateChange;

    public NetworkImageListener(BetterNetworkImageView view, boolean animateChange) {
        this.view = view;
        this.animateChange = animateChange;
    }

    @Override
    public final void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
        // Volley calls onResponse with isImmediate true from inside its get call, and a cache miss
        // arrives there with a null bitmap. Reposting with false applies that answer on a later
        // pass of the view's message queue.
        if (isImmediate && animateChange) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    onResponse(response, false);
                }
            });
            return;
        }
        // A null bitmap, as from that immediate cache miss, only shows the default image (0 means
        // none) and leaves the state and the listener untouched.
        if (response.getBitmap() != null) {
            view.setImageBitmap(response.getBitmap());
            BetterNetworkImageView.setState(view, ImageLoadState.LOADED);
            if (BetterNetworkImageView.getLoadStateListener(view) != null) {
                BetterNetworkImageView.getLoadStateListener(view).onImageLoaded();
            }
        } else if (BetterNetworkImageView.getDefaultImageResId(view) != 0) {
            view.setImageResource(BetterNetworkImageView.getDefaultImageResId(view));
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The state is reset before the error image is chosen, and this happens even when no error
        // image is set.
        BetterNetworkImageView.setState(view, ImageLoadState.IDLE);
        if (BetterNetworkImageView.getErrorImageResId(view) != 0) {
            view.setImageResource(BetterNetworkImageView.getErrorImageResId(view));
        }
    }
}
