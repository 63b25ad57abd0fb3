/*
 * Maps a cursor by advancing it one row and pairing that row's first long column with the fixed
 * rowId.
 */
package unnamed;

import android.database.Cursor;

public final class RowMapper implements CursorQueries.RowMapperInterface {
	public final long rowId;

	public RowMapper(final long rowId) {
		this.rowId = rowId;
	}

	@Override
	public final Object mapRow(Object cursor_) {
		long rowId = this.rowId;
		Cursor cursor = (Cursor) cursor_;
		cursor.moveToNext();
		long columnId = cursor.getLong(0);
		return new CursorRow(columnId, rowId);
	}
}
