/*
 * A SimpleCursorAdapter that starts empty and is filled later through replaceCursor.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

/**
 * A list of cursor rows shown through a row layout; a new cursor replaces the old one, which is
 * closed.
 */
public class CursorListAdapter extends SimpleCursorAdapter {

    public CursorListAdapter(Context context, int layoutId, String[] from, int[] to) {
        // Starts with no cursor and flags 0, so no content observer is registered and the list
        // changes only when a new cursor is given.
        super(context, layoutId, null, from, to, 0);
    }

    public final void replaceCursor(Cursor cursor) {
        // changeCursor closes the old cursor; passing null empties the list.
        changeCursor(cursor);
    }
}
