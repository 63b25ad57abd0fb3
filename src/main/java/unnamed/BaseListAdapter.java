/*
 * Generic BaseAdapter over a list of T that inflates rows from a layout per view type and caches a
 * ViewHolder in each row's tag for reuse. Subclasses override either createViewHolder form, and
 * getItemLayout when view types use different layouts.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Collections;
import java.util.List;

/**
 * List adapter whose rows are inflated from a layout and bound by a {@link ViewHolder}; a subclass
 * creates the holder in one of the two createViewHolder forms.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    public final Context context;
    public final int layoutId;
    /**
     * Starts as an immutable empty list so getCount works before the first setItems.
     */
    public List<T> items = Collections.emptyList();

    public BaseListAdapter(Context context) {
        this(context, 0);
    }

    public BaseListAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public void setItems(List<T> items) {
        // The list is held, not copied, so a caller that changes it later must call setItems again
        // for the list to redraw.
        this.items = items != null ? items : Collections.<T>emptyList();
        notifyDataSetChanged();
    }

    /** Shows these items (callers pass the whole list, pages already joined); null empties it. */
    public void update(List<T> items) {
        setItems(items);
    }

    public int getItemLayout(int viewType) {
        return layoutId;
    }

    public ViewHolder<T> createViewHolder(View view, int viewType) {
        return createViewHolder(view);
    }

    /**
     * A subclass must override one of the two forms; with this default the row's tag is null when
     * getView binds it.
     */
    public ViewHolder<T> createViewHolder(View view) {
        return null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            int viewType = getItemViewType(position);
            // Inflated against the parent with attachToRoot false, so layout params apply but the
            // list view adds the row itself.
            view = LayoutInflater.from(context).inflate(getItemLayout(viewType), parent, false);
            view.setTag(createViewHolder(view, viewType));
        }
        ((ViewHolder<T>) view.getTag()).bind(getItem(position), position);
        return view;
    }
}
