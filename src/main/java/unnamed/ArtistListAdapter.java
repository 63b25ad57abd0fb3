/*
 * Fits search results to the artist row layout and binds each row with ArtistViewHolder.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import de.tmobile.android.app.rbt.R;

/**
 * Artists found by a search, one row each; a tap opens the artist's tones.
 */
public final class ArtistListAdapter extends RequestData {

    public ArtistListAdapter(Context context) {
        super(context, R.layout.listitem_common_artist);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final ViewHolder<ShopProto.Product> createViewHolder(View view) {
        // Called by the base adapter once for each inflated row view; each row gets its own
        // holder.
        return new ArtistViewHolder(view);
    }
}
