/*
 * One class implements several callback interfaces, and the int type chooses the behavior. The
 * static instances are the configured variants.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import java.io.IOException;
import java.util.List;

public final class SimpleTypeAdapter implements EventStore.Function, JsonParsers.Reader, FallbackProvider, ValueConsumer {
    public static final SimpleTypeAdapter QUERY_CONTEXTS = new SimpleTypeAdapter(0);
    public static final SimpleTypeAdapter CURSOR_NEXT = new SimpleTypeAdapter(2);
    public static final SimpleTypeAdapter READER_ALT = new SimpleTypeAdapter(3);
    public static final SimpleTypeAdapter READER = new SimpleTypeAdapter(4);
    public static final SimpleTypeAdapter LOCK_TIMEOUT = new SimpleTypeAdapter(5);
    public static final SimpleTypeAdapter VOID_SINK = new SimpleTypeAdapter(6);
    public final int type;

    public SimpleTypeAdapter(int type) {
        this.type = type;
    }

    /**
     * Type 0 queries the distinct transport contexts that have events and reads them with
     * CONTEXT_LIST. Types 1 and 5 wrap the given Throwable in a lock-timeout TaskException. Every
     * other type treats the argument as a Cursor and returns whether it advanced.
     */
    @Override
    public final Object apply(Object object) {
        switch (this.type) {
            case 0: {
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase)object;
                // Joining contexts to events leaves out contexts that have no events, and distinct
                // drops the duplicates the join produces.
                return (List)EventStore.tryWithCursor(sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), CursorReaders.CONTEXT_LIST);
            }
            case 1:
            case 5: {
                Throwable cause = (Throwable)object;
                throw new TaskException("Timed out while trying to acquire the lock.", cause);
            }
            default: {
                return ((Cursor)object).moveToNext();
            }
        }
    }

    /**
     * Returns -1 for every type and ignores the source.
     */
    @Override
    public final Object fallback(InputSource source) {
        return -1;
    }

    /**
     * Type 3 reads with readAlternate; every other type uses readValue.
     */
    @Override
    public final Object read(JsonReader reader) throws IOException {
        switch (this.type) {
            case 3: {
                return JsonParsers.readAlternate(reader);
            }
            default: {
                return JsonParsers.readValue(reader);
            }
        }
    }

    /**
     * Discards the value for every type.
     */
    @Override
    public final void accept(Object object) {
    }

}
