// Stand-in, not the real library: the local telemetry event store of the Firebase transport
// runtime (which keeps its own store). EventLoader, a merged callback class of the project, names
// these types; this plain version reads the same "events" tables so that code compiles and runs.
package unnamed;

import android.database.Cursor;

import java.util.HashMap;
import java.util.List;

/**
 * Reads the rows of the events query (_id, transport_name, timestamp_ms, uptime_ms,
 * payload_encoding, payload, code, inline) into stored events.
 */
public final class EventRowReader implements EventDatabase.DbFunction {
    public final List<StoredEvent> events;
    public final RetryRequest request;

    public EventRowReader(EventDatabase store, List events, RetryRequest request) {
        this.events = events;
        this.request = request;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            // Ignores the inline flag (column 7) and takes column 5 as the payload; the Firebase
            // runtime reads non-inline payloads from another table.
            String encoding = cursor.getString(4);
            EventRecord event = new EventRecord(cursor.getString(1), cursor.getLong(2), cursor.getLong(3),
                    encoding == null ? EventDatabase.ENCODING : new PayloadEncoding(encoding),
                    cursor.getBlob(5), cursor.isNull(6) ? null : cursor.getInt(6), new HashMap<String, String>());
            events.add(new SimpleStoredEvent(cursor.getLong(0), request, event));
        }
        return null;
    }
}
