// Stand-in, not the real library: the local telemetry event store of the Firebase transport
// runtime (which keeps its own store). EventLoader, a merged callback class of the project, names
// these types; this plain version reads the same "events" tables so that code compiles and runs.
package unnamed;

/**
 * The context (backend and priority) that stored events are sent under.
 */
public final class RetryRequest {
    public final String backendName;
    public final int priority;

    public RetryRequest(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
