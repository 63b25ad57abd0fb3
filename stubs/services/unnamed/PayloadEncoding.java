// Stand-in, not the real library: the local telemetry event store of the Firebase transport
// runtime (which keeps its own store). EventLoader, a merged callback class of the project, names
// these types; this plain version reads the same "events" tables so that code compiles and runs.
package unnamed;

/**
 * The encoding of a stored event's payload, by name.
 */
public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
