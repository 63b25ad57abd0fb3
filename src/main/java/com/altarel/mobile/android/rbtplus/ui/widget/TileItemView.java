/*
 * Supplies the tone-specific parts of a flip tile to FlipItem: the cover image for the front, the
 * back layout, and the holder that binds the back. ToneListItemHolder does all the binding of the
 * back side, so bindBackSide has nothing left to do.
 */
package com.altarel.mobile.android.rbtplus.ui.widget;

import android.content.Context;
import android.view.View;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;

import de.tmobile.android.app.rbt.R;

import unnamed.ListAdapterProvider;
import unnamed.ShopProto;
import unnamed.ToneListItemHolder;
import unnamed.ViewHolder;

/**
 * Shop tile of a tone: the cover in front, and on the back the title, artist, pre-listen and buy.
 */
public final class TileItemView implements FlipItem.FlipItemViewDelegate<ShopProto.Product> {

    /** Flipping is the tile adapter's; the flag is taken for the caller's form. */
    public TileItemView(boolean flippingEnabled) {
    }

    @Override
    public final void updateFrontImage(FlipItem.FlipItemCallbacks callbacks, ShopProto.Product item) {
        // ServerUrls turns the cover id into a full image URL, which is loaded with the
        // application's shared image loader.
        callbacks.getFrontImage().loadImage(ServerUrls.imageTemplateUrl(item.getCover()),
                RbtPlusApplication.instance.getImageLoader());
    }

    @Override
    public final int getLayoutRes() {
        // Inflated for the back side; ToneListItemHolder looks up its views in this layout.
        return R.layout.flipped_side_tone;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final ViewHolder<ShopProto.Product> createViewHolder(View view,
            ListAdapterProvider<ShopProto.Product> delegate) {
        // The holder and the delegate are cast through raw types to fit the generic signature; the
        // unchecked warning this causes is suppressed above.
        return (ViewHolder) new ToneListItemHolder(view, (ListAdapterProvider) delegate);
    }

    @Override
    public final void bindBackSide(Context context, ShopProto.Product item) {
        // The back side's holder has bound the tone already.
    }
}
