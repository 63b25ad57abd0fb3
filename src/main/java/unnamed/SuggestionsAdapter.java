/*
 * Cursor-backed adapter that binds the given from columns into the to views of the suggestion row
 * layout.
 */
package unnamed;

import android.content.Context;

import de.tmobile.android.app.rbt.R;

/**
 * The search box's suggestions: a term with the icon of its kind (title or artist).
 */
public final class SuggestionsAdapter extends CursorListAdapter {

    public SuggestionsAdapter(Context context, String[] from, int[] to) {
        super(context, R.layout.search_dropdown_suggestion_item, from, to);
    }
}
