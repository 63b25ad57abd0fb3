/*
 * Adapter for tone rows; each row's ToneListItemHolder receives the same optional provider for
 * button taps.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import de.tmobile.android.app.rbt.R;

/**
 * List of tones, one row each with cover, title, pre-listen and buy; taps on the row's buttons go
 * to the provider.
 */
public class RequestData extends BaseListAdapter<ShopProto.Product> {

    public final ListAdapterProvider provider;

    public RequestData(Context context, int layoutId) {
        // Leaves provider null, so each holder gets null.
        this(context, layoutId, null);
    }

    public RequestData(Context context, int layoutId, ListAdapterProvider provider) {
        super(context, layoutId);
        this.provider = provider;
    }

    public static RequestData create(Context context) {
        // Default list: common tone row layout, no provider.
        return new RequestData(context, R.layout.listitem_common_tone);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ViewHolder<ShopProto.Product> createViewHolder(View view) {
        // A new holder per inflated row, all sharing this adapter's provider.
        return (ViewHolder) new ToneListItemHolder(view, provider);
    }
}
