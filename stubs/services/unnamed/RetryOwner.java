// Stand-in, not the real library: the local telemetry event store of the Firebase transport
// runtime (which keeps its own store). EventLoader, a merged callback class of the project, names
// these types; this plain version reads the same "events" tables so that code compiles and runs.
package unnamed;

/**
 * The uploader of stored events; the queued task in EventLoader loads from its store.
 */
public final class RetryOwner {
    public final EventDatabase store;

    public RetryOwner(EventDatabase store) {
        this.store = store;
    }
}
