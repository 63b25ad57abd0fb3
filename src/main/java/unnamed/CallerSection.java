/*
 * BaseAdapter that lists callers as two-line rows from the platform's simple_list_item_2 layout,
 * with the name above and the number below. setCallers replaces the list and refreshes the view;
 * no holder is cached, so each bind looks up the text views again.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altarel.mobile.android.rbtplus.ui.SavedState;

import java.util.ArrayList;
import java.util.List;

/** The tutorial's list of callers (from the address book); a row is the caller it shows. */
public final class CallerSection extends BaseAdapter {
    public final Context context;
    public List<SavedState> callers = new ArrayList<>();

    public CallerSection(Context context, String subscriberName) {
        this.context = context;
    }

    public void setCallers(List<SavedState> callers) {
        // Null becomes a new empty list so getCount never sees null; a non-null list is held as
        // given.
        this.callers = callers == null ? new ArrayList<SavedState>() : callers;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return callers.size();
    }

    @Override
    public SavedState getItem(int position) {
        return callers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, which works because every row uses the same
        // layout.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        SavedState caller = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(caller.name);
        ((TextView) row.findViewById(android.R.id.text2)).setText(caller.number);
        return row;
    }
}
