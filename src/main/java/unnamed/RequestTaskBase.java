/*
 * Wraps a data adapter and, while enabled and loadState is not 3, appends one loading row. Drawing
 * that row calls load(), which runs execute(), the hook a subclass overrides to request a page.
 * The loading flag blocks repeats until setLoading(true) clears it.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import de.tmobile.android.app.rbt.R;

/**
 * A list section that loads its next page when its last row, a loading row, comes into view.
 * Load states: 1 and 2 more pages can be loaded, 3 all are loaded.
 */
public abstract class RequestTaskBase<T extends ListAdapter> extends BaseAdapter {

    public final Context context;
    public final T data;
    public final T provider;
    /**
     * Starts at 3, so no loading row shows until setLoadState is called with another value.
     */
    public int loadState = 3;
    public boolean enabled = true;
    public boolean loading;

    public RequestTaskBase(Context context, T data) {
        this.context = context;
        this.data = data;
        this.provider = data;
        // Keeps this count and these rows in step with the wrapped adapter.
        data.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public final void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public final void setStep(int step) {
        setLoadState(step);
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyDataSetChanged();
    }

    /** The requested page has arrived (true), so the next one may be asked for, or failed (false). */
    public final void setLoading(boolean arrived) {
        // setLoading(false) keeps the guard set, so a failed page is not re-requested each time
        // the row redraws.
        loading = !arrived;
        notifyDataSetChanged();
    }

    /** Asks for the next page. */
    public void load() {
        execute();
    }

    public void execute() {
    }

    public final boolean hasLoadingRow() {
        return enabled && loadState != 3;
    }

    @Override
    public final int getCount() {
        // e.g. 20 data rows with a loading row give 21; at loadState 3 or when disabled, 20.
        return data.getCount() + (hasLoadingRow() ? 1 : 0);
    }

    @Override
    public final Object getItem(int position) {
        return position < data.getCount() ? data.getItem(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getViewTypeCount() {
        // One extra type, numbered after the data's types, keeps loading rows and data rows from
        // being recycled into each other.
        return data.getViewTypeCount() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        return position < data.getCount() ? data.getItemViewType(position) : data.getViewTypeCount();
    }

    @Override
    public final boolean isEnabled(int position) {
        return position < data.getCount() && data.isEnabled(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (position < data.getCount()) {
            return data.getView(position, convertView, parent);
        }
        if (!loading) {
            loading = true;
            load();
        }
        // A recycled view here is always a loading row, since that row has its own view type.
        return convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.listitem_loading, parent, false);
    }
}
