/*
 * Hands out a compiled SQL statement for the query text that getKey returns. The caller that wins
 * the inUse flag reuses one cached statement, and concurrent callers get freshly compiled
 * statements instead. release clears the flag only when it is given the cached statement, so each
 * obtain of that statement needs a matching release before it can be reused.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CachedHolder {

    public final RoomDatabase dataStore;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public volatile SupportSQLiteStatement cached;

    public CachedHolder(RoomDatabase dataStore) {
        this.dataStore = dataStore;
    }

    public final SupportSQLiteStatement obtain() {
        String key;
        SupportSQLiteStatement result;
        // The main-thread check runs before either path compiles a statement.
        dataStore.assertNotMainThread();
        if (inUse.compareAndSet(false, true)) {
            if (cached == null) {
                key = getKey();
                cached = dataStore.compileStatement(key);
            }
            result = cached;
        } else {
            key = getKey();
            result = dataStore.compileStatement(key);
        }
        return result;
    }

    public final void release(SupportSQLiteStatement queryResult) {
        if (queryResult == cached) {
            inUse.set(false);
        }
    }

    public abstract String getKey();
}
