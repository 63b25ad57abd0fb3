/*
 * Generic list adapter base that adds nothing of its own: it passes the context to BaseListAdapter
 * and leaves the rows to subclasses.
 */
package unnamed;

import android.content.Context;

/**
 * The drawer's name for a list adapter over a list of items that can be replaced: the project's
 * {@link BaseListAdapter}, whose subclass draws its own rows.
 */
public abstract class ItemListAdapter<T> extends BaseListAdapter<T> {

    public ItemListAdapter(Context context) {
        super(context);
    }
}
