// Stand-in, not the real library: the local telemetry event store of the Firebase transport
// runtime (which keeps its own store). EventLoader, a merged callback class of the project, names
// these types; this plain version reads the same "events" tables so that code compiles and runs.
package unnamed;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Collects the rows of the metadata query (event_id, name, value) per event id.
 */
public final class RowCollector implements EventDatabase.DbFunction {
    public final Map<Long, Set<EventDatabase.Metadata>> byId;

    public RowCollector(Map byId, int kind) {
        this.byId = byId;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set<EventDatabase.Metadata> set = byId.get(id);
            if (set == null) {
                set = new HashSet<>();
                byId.put(id, set);
            }
            set.add(new EventDatabase.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
