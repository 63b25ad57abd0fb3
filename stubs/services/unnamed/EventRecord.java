// Stand-in, not the real library: the local telemetry event store of the Firebase transport
// runtime (which keeps its own store). EventLoader, a merged callback class of the project, names
// these types; this plain version reads the same "events" tables so that code compiles and runs.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One stored event: transport name, times, encoded payload, code and metadata.
 */
public final class EventRecord {
    public final String transportName;
    public final long timestampMs;
    public final long uptimeMs;
    public final PayloadEncoding encoding;
    public final byte[] payload;
    public final Integer code;
    public final Map<String, String> metadata;

    public EventRecord(String transportName, long timestampMs, long uptimeMs, PayloadEncoding encoding,
            byte[] payload, Integer code, Map<String, String> metadata) {
        this.transportName = transportName;
        this.timestampMs = timestampMs;
        this.uptimeMs = uptimeMs;
        this.encoding = encoding;
        this.payload = payload;
        this.code = code;
        this.metadata = metadata;
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        public final EventRecord source;
        public final Map<String, String> metadata;

        public Builder(EventRecord source) {
            this.source = source;
            this.metadata = new HashMap<>(source.metadata);
        }

        public Builder addMetadata(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        public EventRecord build() {
            return new EventRecord(source.transportName, source.timestampMs, source.uptimeMs,
                    source.encoding, source.payload, source.code, metadata);
        }
    }
}
