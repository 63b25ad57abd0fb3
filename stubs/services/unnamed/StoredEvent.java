// Stand-in, not the real library: the local telemetry event store of the Firebase transport
// runtime (which keeps its own store). EventLoader, a merged callback class of the project, names
// these types; this plain version reads the same "events" tables so that code compiles and runs.
package unnamed;

/**
 * An event with its row id and the context it was stored under.
 */
public interface StoredEvent {
    long getId();

    RetryRequest getRetryRequest();

    EventRecord getEvent();
}
