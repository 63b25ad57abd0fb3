/*
 * Tile whose content arrives asynchronously. LoadCallback filters the promotion response, stores
 * the chosen promotion and fills the title and artwork views. Until then promotion is null, so
 * clicks do nothing and createIntent returns null. promotionId holds the set the tile currently
 * wants, and a response for any other id is dropped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.widget.BetterNetworkImageView;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import de.tmobile.android.app.rbt.R;

/**
 * A tile that shows one promotion of a promotion set: its artwork and title; a click opens the
 * promotion's target. The set is loaded by CallerTile.bindTile.
 */
public final class PromotionTile extends CallerTile {

    public String promotionId;
    public PromotionProto.Promotion promotion;
    public boolean requested;

    public PromotionTile(View view, TileType type, TileListener listener) {
        super(view, type, listener);
    }

    /**
     * Opens the promotion's target, with the promotion as the purchase source.
     */
    @Override
    public Intent createIntent(android.content.Context context) {
        // A tile with no loaded promotion gives no intent.
        if (promotion == null) {
            return null;
        }
        Intent intent = AppUtils.createIntent(context, promotion.getTargetUrl());
        if (intent != null) {
            // Only an intent that AppUtils could build is prepared. A target URL it cannot open
            // returns null.
            AppUtils.prepareIntent(intent, false, context, PurchaseReason.PROMOTION_POPUP, promotionId);
        }
        return intent;
    }

    @Override
    public final void onClick(View v) {
        // Before a promotion has loaded, the tile ignores taps.
        if (promotion != null) {
            listener.onTileClick(type, this, null);
        }
    }

    /**
     * Shows one promotion of the loaded set: the first with pickFirst, else one at random; with
     * checkIntent only promotions whose target opens a screen are taken.
     */
    public final class LoadCallback implements Response.Listener<PromotionProto.PromotionResponse>, Response.ErrorListener {
        public final String requestedId;
        public final boolean pickFirst;
        public final boolean checkIntent;

        public LoadCallback(String requestedId, boolean pickFirst, boolean checkIntent) {
            this.requestedId = requestedId;
            this.pickFirst = pickFirst;
            this.checkIntent = checkIntent;
        }

        @Override
        public final void onResponse(PromotionProto.PromotionResponse response) {
            // Stale answers are dropped. If the tile was rebound to another set while this request
            // ran, promotionId no longer equals requestedId.
            if (!requestedId.equals(promotionId)) {
                return;
            }
            List<PromotionProto.Promotion> candidates = new ArrayList<>();
            for (int i = 0; i < response.getItemCount(); i++) {
                PromotionProto.Promotion item = response.getItem(i);
                // With checkIntent, items whose target URL gives no intent are skipped, so every
                // candidate can be opened. Without it, all items pass.
                if (!checkIntent || AppUtils.createIntent(view.getContext(), item.getTargetUrl()) != null) {
                    candidates.add(item);
                }
            }
            // With no usable promotion the tile stays as it was, and the title container is not
            // shown.
            if (candidates.isEmpty()) {
                return;
            }
            // With 3 candidates and pickFirst false, nextInt(3) picks index 0, 1 or 2 with equal
            // chance. A new Random is made for each response.
            promotion = candidates.get(pickFirst ? 0 : new Random().nextInt(candidates.size()));
            ((TextView) view.findViewById(R.id.tile_title)).setText(promotion.getTitle());
            // The title container becomes visible only once a promotion is chosen.
            view.findViewById(R.id.title_container).setVisibility(View.VISIBLE);
            ((BetterNetworkImageView) view.findViewById(R.id.artwork)).loadImage(promotion.getArtwork(),
                    RbtPlusApplication.instance.getImageLoader());
        }

        @Override
        public final void onErrorResponse(VolleyError error) {
            // the tile stays without a promotion; binding the same id again does not retry
        }
    }
}
