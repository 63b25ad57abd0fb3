/*
 * Binds one product to a list row: title, artist, price, buy label, expiry text, cover image and a
 * prelisten overlay. The constructor looks up the optional views once, picks the overlay icon set
 * from the overlay's tag and routes clicks on known child views to this holder. bind fills the
 * views from the product and registers with the shared RingtonePlayer. The player reports back
 * through onPlayStateChanged to swap the play and stop icons. Overlay clicks play the bound
 * product, and other clicks go to the item click listener.
 */
package unnamed;

import com.android.volley.toolbox.ImageLoader;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.widget.BetterNetworkImageView;

import de.tmobile.android.app.rbt.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;


public class ToneListItemHolder implements RingtonePlayer.ActivityPlaybackListener, View.OnClickListener, ViewHolder<ShopProto.Product> {
    public final TextView titleView;
    public final TextView artistView;
    public final TextView priceView;
    public final TextView expireView;
    public final Button buyButton;
    public final BetterNetworkImageView coverView;
    public final ImageView overlayView;
    public final int stopIconRes;
    public final int playIconRes;
    public final int disabledIconRes;

    /**
     * The product currently shown. bind compares against it by reference, and onClick passes it
     * on, so it is null until the first bind.
     */
    public ShopProto.Product boundTone;
    public final ListAdapterProvider<ShopProto.Product> itemClickListener;

    /**
     * Child views whose clicks reach onClick. Ids missing from a layout are skipped.
     */
    public static final int[] clickableIds = {R.id.share_icon, R.id.delete_icon, R.id.lbl_common_listitem_tone_button, R.id.btn_common_listitem_buy, R.id.flipped_side_tone_static};

    public ToneListItemHolder(final View itemView, final ListAdapterProvider<ShopProto.Product> itemClickListener) {
        titleView = itemView.findViewById(R.id.lbl_common_listitem_tone_title);
        artistView = itemView.findViewById(R.id.lbl_common_listitem_tone_artist);
        priceView = itemView.findViewById(R.id.lbl_common_listitem_tone_price);

        expireView = itemView.findViewById(R.id.lbl_common_listitem_tone_expire);

        final View buyView = itemView.findViewById(R.id.btn_common_listitem_buy);

        // The instanceof check leaves buyButton null both when the view is absent and when it is
        // not a Button.
        buyButton = buyView instanceof Button ? (Button) buyView : null;
        // While subscribing, the button keeps this select label, because bind skips its buy-label
        // update in that state.
        if (buyButton != null && RbtPlusApplication.instance.isSubscribing()) {
            buyButton.setText(R.string.tutorial_select_rbt_button);
        }

        coverView = itemView.findViewById(R.id.img_common_listitem_cover_thumb);
        if (coverView != null) {
            coverView.setErrorImageResId(R.drawable.ic_track_m_grey);
            coverView.setDefaultImageResId(R.drawable.ic_track_m_grey);
        }

        int local_stopIconRes = R.drawable.ic_stop_tile;
        int local_playIconRes = R.drawable.ic_play_tile;
        // Zero means the icon set has no disabled icon. bind then hides the overlay for products
        // without a prelisten.
        int local_disabledIconRes = 0;
        overlayView = itemView.findViewById(R.id.img_common_listitem_overlay_prelisten);
        if (overlayView != null) {
            // The overlay's tag selects the icon set, e.g. "bigOverlay" or "overlayOnly"
            Object tag = overlayView.getTag();
            if (tag instanceof String) {
                String strings = (String) tag;
                // The tag is split on commas, so it may carry other flags. If both flags are
                // present, "bigOverlay" is tested first and wins.
                List<String> parts = Arrays.asList(strings.split(","));
                if (parts.contains("bigOverlay")) {
                    local_playIconRes = R.drawable.ic_play_big;
                    local_stopIconRes = R.drawable.ic_stop_big;
                } else if (parts.contains("overlayOnly")) {
                    local_playIconRes = R.drawable.ic_play_circle;
                    local_stopIconRes = R.drawable.ic_stop_circle;
                    local_disabledIconRes = R.drawable.ic_play_circle_dis;
                }
            }
            overlayView.setImageResource(local_playIconRes);
        }
        // The final fields are set once from the locals, after the tag has been read.
        stopIconRes = local_stopIconRes;
        playIconRes = local_playIconRes;
        disabledIconRes = local_disabledIconRes;

        final int[] clickables = clickableIds;
        for (final int clickableId : clickables) {
            final View clickable = itemView.findViewById(clickableId);
            if (clickable != null)
                clickable.setOnClickListener(this);
        }

        this.itemClickListener = itemClickListener;
    }

    @Override
    public void bind(final ShopProto.Product item, final int order) {
        // Binding the same instance again returns at once, so the views keep what they already
        // show.
        if (boundTone == item) return;
        boundTone = item;

        titleView.setText(item.getGenreCode());
        if (artistView != null) {
            artistView.setText(item.getTitle());
        }

        if (priceView != null) {
            // The price is hidden when the product has none or when the subscribe step is the
            // tutorial.
            if (item.hasPrice() && RbtPlusApplication.instance.subscribeStep != RbtPlusApplication.SubscribeStep.TUTORIAL) {
                priceView.setVisibility(View.VISIBLE);
                priceView.setText(String.format(priceView.getContext().getString(R.string.common_tone_price_format), item.price_));
            } else {
                priceView.setVisibility(View.GONE);
            }
        }

        if (buyButton != null && !RbtPlusApplication.instance.isSubscribing()) {
            // Only a price that is present and exactly 0.0 gets the free label. A product with no
            // price gets the normal buy label.
            if (item.hasPrice() && item.price_ == 0.0f) {
                buyButton.setText(R.string.shop_tone_item_buy_free_button);
            } else {
                buyButton.setText(R.string.shop_tone_item_buy_button);
            }
        }

        if (expireView != null) {
            if (item.hasExpireDate()) {
                final long expireDate = item.expireDate_;
                final Context context = titleView.getContext();
                // The pattern comes from a string resource and is applied in the default locale. A
                // new formatter is made on each bind.
                @SuppressLint("SimpleDateFormat") final DateFormat dateFormat = new SimpleDateFormat(context.getString(R.string.library_expiry_date_format), Locale.getDefault());
                final String expireDateString = dateFormat.format(expireDate);
                // A date already past, e.g. one day ago, gives the expired message. Any later date
                // gives the expiring message, both with the formatted date.
                String message = expireDate < System.currentTimeMillis() ?
                        context.getString(R.string.library_expired_track, expireDateString)
                        : context.getString(R.string.library_expiring_track, expireDateString);
                expireView.setText(message);
                expireView.setVisibility(View.VISIBLE);
            } else {
                expireView.setVisibility(View.GONE);
            }
        }

        if (coverView != null) {
            final ImageLoader imageCache = RbtPlusApplication.instance.getImageLoader();
            // The cover name is turned into a URL through the server template, and the image is
            // fetched with the application's shared loader.
            coverView.loadImage(ServerUrls.imageTemplateUrl(item.getCover()), imageCache);
        }

        if (overlayView != null) {
            // Without a prelisten, the overlay is either hidden or shown as a disabled icon that
            // cannot be clicked. The old listener is removed, so a recycled row cannot start
            // playback.
            if (item.getPrelisten().isEmpty()) {
                if (0 == disabledIconRes) {
                    overlayView.setVisibility(View.GONE);
                } else {
                    overlayView.setVisibility(View.VISIBLE);
                    if (overlayView.hasOnClickListeners()) {
                        overlayView.setOnClickListener(null);
                    }
                    overlayView.setClickable(false);
                    overlayView.setImageResource(disabledIconRes);
                }
            } else {
                overlayView.setVisibility(View.VISIBLE);
                overlayView.setOnClickListener(this);
                // Registers this holder for the bound product, so later player state changes reach
                // onPlayStateChanged.
                RingtonePlayer.getInstance().attachListener(this, Collections.singletonList(item));
            }
        }
    }

    @Override
    public final void onClick(final View v) {
        if (v.getId() == R.id.img_common_listitem_overlay_prelisten) {
            // Only the bound product is played, with this holder as the listener.
            RingtonePlayer.getInstance().play(Collections.singletonList(boundTone), this, false);
        } else if (itemClickListener != null) {
            itemClickListener.onItemClick(v, boundTone);
        }
    }

    @Override
    public final void onPlayStateChanged(final PlayState playerState) {
        if (overlayView == null) return;
        // The first two states show the stop icon, the third the play icon
        switch (playerState.ordinal()) {
            // Cases follow PlayState declaration order, so reordering that enum changes the icons.
            // Ordinals above 2 leave the icon as it is.
            case 0:
            case 1:
                overlayView.setImageResource(stopIconRes);
                break;
            case 2:
                overlayView.setImageResource(playIconRes);
                break;
        }
    }

    @Override
    public final Activity getActivity() {
        // The activity is found from the title view's context, which ties it to the row's view
        // hierarchy.
        return ViewFinder.findActivity(titleView.getContext());
    }
}
