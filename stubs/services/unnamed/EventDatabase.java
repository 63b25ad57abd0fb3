// Stand-in, not the real library: the local telemetry event store of the Firebase transport
// runtime (which keeps its own store). EventLoader, a merged callback class of the project, names
// these types; this plain version reads the same "events" tables so that code compiles and runs.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * The event store over a database with the tables transport_contexts, events and event_metadata.
 */
public final class EventDatabase {
    public static final PayloadEncoding ENCODING = new PayloadEncoding("proto");

    public final SQLiteDatabase database;
    public final Config config;

    /**
     * A step run on the database or on a cursor.
     */
    public interface DbFunction {
        Object apply(Object input);
    }

    public static final class Config {
        public final int loadBatchSize;

        public Config(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }

        public int getLoadBatchSize() {
            return loadBatchSize;
        }
    }

    public static final class Metadata {
        public final String name;
        public final String value;

        public Metadata(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public EventDatabase(SQLiteDatabase database, Config config) {
        this.database = database;
        this.config = config;
    }

    public static Object withCursor(Cursor cursor, DbFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * The row id of the request's context, or null when none is stored.
     */
    public Long findContextId(SQLiteDatabase db, RetryRequest request) {
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ?",
                new String[]{request.backendName, String.valueOf(request.priority)}, null, null, null);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The next batch of events stored for the request, with their metadata.
     */
    public List<StoredEvent> loadEvents(RetryRequest request) {
        return (List<StoredEvent>) new EventLoader(this, request, 0).apply(database);
    }
}
