/*
 * When run on the thread it is posted to, hands the tracks and the bridge's host to the shared
 * PrelistenManager.
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.activity.SubscribeActivity;

import java.util.List;

/**
 * The subscribe page's playback toggle, posted to the web view by its bridge (kind 6, the only
 * kind in use): plays the tracks, or stops them when the same tracks already play.
 */
public final class dp implements Runnable {

    public final Object target;
    public final List<ShopProto.Product> tracks;

    public dp(Object target, List<ShopProto.Product> tracks, int kind) {
        this.target = target;
        this.tracks = tracks;
    }

    @Override
    public final void run() {
        // target must be a SubscribeActivity.WebViewBridge, or the cast throws ClassCastException.
        PrelistenManager.getInstance().play(tracks, ((SubscribeActivity.WebViewBridge) target).getHost(), false);
    }
}
