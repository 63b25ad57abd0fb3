/*
 * List adapter for artist rows. The base adapter inflates the common artist layout, and this class
 * supplies an ArtistViewHolder for each inflated view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import de.tmobile.android.app.rbt.R;

public final class ArtistItemAdapter extends BaseListAdapter {
    public ArtistItemAdapter(Context context) {
        super(context, R.layout.listitem_common_artist);
    }

    @Override
    public final ViewHolder<ShopProto.Product> createViewHolder(View view) {
        return new ArtistViewHolder(view);
    }
}
