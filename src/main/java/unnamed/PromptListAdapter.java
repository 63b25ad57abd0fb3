/*
 * List adapter whose rows inflate the CAPA-with-checkbox layout and bind through
 * SelectableToneItemHolder.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import de.tmobile.android.app.rbt.R;

/**
 * CAPA announcements, one row each with a checkbox that selects it; taps go to the provider.
 */
public final class PromptListAdapter extends BaseListAdapter<ShopProto.Product> {

    public final ListAdapterProvider<ShopProto.Product> provider;

    public PromptListAdapter(Context context, ListAdapterProvider<ShopProto.Product> provider) {
        super(context, R.layout.listitem_capa_with_checkbox);
        this.provider = provider;
    }

    @Override
    public ViewHolder<ShopProto.Product> createViewHolder(View view) {
        // Every holder receives the same provider, which gets the row interactions.
        return new SelectableToneItemHolder(view, provider);
    }
}
