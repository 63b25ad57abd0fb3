package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CachedHolder {

    public final StorageBackend dataStore;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public volatile QueryResult cached;

    public CachedHolder(StorageBackend dataStore) {
        this.dataStore = dataStore;
    }

    /**
     * Only one holder at a time gets the shared cached result. Concurrent callers get a fresh,
     * uncached fetch.
     */
    public final QueryResult obtain() {
        String key;
        QueryResult result;
        // The store is opened before either path fetches.
        dataStore.ensureOpen();
        if (inUse.compareAndSet(false, true)) {
            if (cached == null) {
                key = getKey();
                cached = dataStore.fetch(key);
            }
            result = cached;
        } else {
            key = getKey();
            result = dataStore.fetch(key);
        }
        return result;
    }

    public final void release(QueryResult queryResult) {
        // Releasing a fresh, uncached result leaves the in-use flag set.
        if (queryResult == cached) {
            inUse.set(false);
        }
    }

    public abstract String getKey();
}
