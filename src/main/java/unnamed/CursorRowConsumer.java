package unnamed;

import android.database.Cursor;

import java.util.Objects;

/**
 * Row mapper that walks a query cursor and records each row as a dropped event, with the int in
 * column 0 and the string in column 1. The kind given at construction picks the reason: 0 gives
 * MESSAGE_TOO_OLD and any other value gives MAX_RETRIES_REACHED. It returns null once the cursor
 * is exhausted.
 */
public final class CursorRowConsumer implements CursorQuery.RowMapperInterface {

    public final int kind;
    public final CursorQuery target;

    public CursorRowConsumer(CursorQuery cursorQuery, int value) {
        kind = value;
        target = cursorQuery;
    }

    @Override
    public final Object apply(Object aCursor) {
        switch (kind) {
            case 0:
                Cursor cursor = (Cursor) aCursor;
                CursorQuery cursorQuery = target;
                Objects.requireNonNull(cursorQuery);
                // moveToNext starts from the cursor's current position, so a freshly queried
                // cursor is read from its first row.
                while (cursor.moveToNext()) {
                    cursorQuery.recordDrop(cursor.getInt(0), EventDrop.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
                }
                return null;
            default:
                Cursor cursor2 = (Cursor) aCursor;
                CursorQuery cursorQuery2 = target;
                Objects.requireNonNull(cursorQuery2);
                while (cursor2.moveToNext()) {
                    cursorQuery2.recordDrop(cursor2.getInt(0), EventDrop.Reason.MAX_RETRIES_REACHED, cursor2.getString(1));
                }
                return null;
        }
    }

}
