/*
 * Joins several ListAdapters into one list whose positions run through the sections in order. Each
 * lookup walks the sections and subtracts each section's count until the position falls inside
 * one. Every section reports to one shared observer, which re-notifies this adapter's own
 * observers, so a ListView bound here refreshes whenever any section changes. View types are given
 * each section its own block of VIEW_TYPE_COUNT numbers, so recycled views never cross sections.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One list made of the rows of several adapters (sections) in turn; a change in any section
 * changes the whole list.
 */
public final class CompositeAdapter extends BaseAdapter {

    /** View types each section may use. */
    public static final int VIEW_TYPE_COUNT = 4;

    /**
     * The list is kept by reference, so sections added to it later are counted, but only sections
     * present when the constructor runs have the shared observer registered on them.
     */
    public final List<ListAdapter> adapters;

    public CompositeAdapter(List<ListAdapter> adapters, DataSetObserver observer) {
        this.adapters = adapters;
        // Forwards a section's change or invalidation to every observer of the composite list.
        DataSetObserver sectionObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };
        for (ListAdapter adapter : adapters) {
            adapter.registerDataSetObserver(sectionObserver);
        }
        // A null observer is allowed and registers nothing; Builder always passes null.
        if (observer != null) {
            registerDataSetObserver(observer);
        }
    }

    /**
     * Returns the same section as getSection; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public final ListAdapter getAdapter(int index) {
        return adapters.get(index);
    }

    public final ListAdapter getSection(int index) {
        return adapters.get(index);
    }

    @Override
    public final int getCount() {
        // Counts are added up on every call, so a change in a section's size shows at once with no
        // cached total.
        int count = 0;
        for (ListAdapter adapter : adapters) {
            count += adapter.getCount();
        }
        return count;
    }

    @Override
    public final Object getItem(int position) {
        for (ListAdapter adapter : adapters) {
            // With sections of sizes 3 and 5, position 4 skips the first section, becomes 1 and is
            // answered by the second section.
            if (position < adapter.getCount()) {
                return adapter.getItem(position);
            }
            position -= adapter.getCount();
        }
        // Positions past the end of the last section get null here, and likewise false,
        // IGNORE_ITEM_VIEW_TYPE or a null view in the lookups below.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position in the joined list, not the id a section gives the row.
        return position;
    }

    @Override
    public final boolean areAllItemsEnabled() {
        // False makes the list ask isEnabled for each row, so a section can turn off single rows,
        // such as headings.
        return false;
    }

    @Override
    public final boolean isEnabled(int position) {
        for (ListAdapter adapter : adapters) {
            if (position < adapter.getCount()) {
                return adapter.isEnabled(position);
            }
            position -= adapter.getCount();
        }
        return false;
    }

    @Override
    public final int getViewTypeCount() {
        // One block of VIEW_TYPE_COUNT types per section; with 3 sections that makes 12.
        return adapters.size() * VIEW_TYPE_COUNT;
    }

    @Override
    public final int getItemViewType(int position) {
        for (int i = 0; i < adapters.size(); i++) {
            ListAdapter adapter = adapters.get(i);
            if (position < adapter.getCount()) {
                int type = adapter.getItemViewType(position);
                // Section 1 returning type 2 becomes 1 * 4 + 2 = 6; a negative type, such as
                // IGNORE_ITEM_VIEW_TYPE, passes through unchanged so the row is still not
                // recycled.
                return type < 0 ? type : i * VIEW_TYPE_COUNT + type;
            }
            position -= adapter.getCount();
        }
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        for (ListAdapter adapter : adapters) {
            if (position < adapter.getCount()) {
                // convertView is passed straight to the section; the offset view types keep it to
                // a view of this section's own type.
                return adapter.getView(position, convertView, parent);
            }
            position -= adapter.getCount();
        }
        return null;
    }

    /** Collects the sections in order. */
    public static final class Builder {
        public final List<ListAdapter> adapters = new ArrayList<>();

        public final Builder add(ListAdapter adapter) {
            adapters.add(adapter);
            return this;
        }

        public final CompositeAdapter build() {
            // The builder's own list becomes the composite's list, with no extra observer.
            return new CompositeAdapter(adapters, null);
        }
    }
}
