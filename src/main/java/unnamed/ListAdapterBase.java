package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that inflates one row layout and binds each row through the row's ViewHolder,
 * kept as the row's tag.
 */
public abstract class ListAdapterBase<T> extends BaseAdapter {

    public final LayoutInflater inflater;
    public final int layoutId;
    public final List<T> items = new ArrayList<>();

    public ListAdapterBase(Context context, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    public abstract ViewHolder<T> createViewHolder(View view);

    public final void setItems(List<? extends T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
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
        View row = convertView;
        if (row == null) {
            row = inflater.inflate(layoutId, parent, false);
            row.setTag(createViewHolder(row));
        }
        ((ViewHolder<T>) row.getTag()).bind(getItem(position), position);
        return row;
    }
}
