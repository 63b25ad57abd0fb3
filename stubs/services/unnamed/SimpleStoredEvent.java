// Stand-in, not the real library: the local telemetry event store of the Firebase transport
// runtime (which keeps its own store). EventLoader, a merged callback class of the project, names
// these types; this plain version reads the same "events" tables so that code compiles and runs.
package unnamed;

public final class SimpleStoredEvent implements StoredEvent {
    public final long id;
    public final RetryRequest request;
    public final EventRecord event;

    public SimpleStoredEvent(long id, RetryRequest request, EventRecord event) {
        this.id = id;
        this.request = request;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public RetryRequest getRetryRequest() {
        return request;
    }

    @Override
    public EventRecord getEvent() {
        return event;
    }
}
