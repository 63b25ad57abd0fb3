/*
 * BaseListAdapter for a single row layout: it passes the layout id up and makes subclasses create
 * the ViewHolder that binds each inflated row.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A list adapter that inflates one row layout and binds each row through the row's ViewHolder,
 * kept as the row's tag: the BaseListAdapter of a single row layout.
 */
public abstract class ListAdapterBase<T> extends BaseListAdapter<T> {

    public ListAdapterBase(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public abstract ViewHolder<T> createViewHolder(View view);
}
