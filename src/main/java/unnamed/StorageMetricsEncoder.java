/*
 * Writes a MetricsHolder's storageMetrics value as one field, named storageMetrics with protobuf
 * tag 1, through the DataEncoder passed as output. The static block builds the field descriptor
 * once, and the single INSTANCE shares it.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements Encoder {

    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();

    public static final FieldInfo storageMetricsDescriptor;

    static {
        HashMap map = Helpers.mapOf(ProtobufConfig.class, new ProtobufTag(1));
        storageMetricsDescriptor = new FieldInfo("storageMetrics", Util.copyOf(map), null);
    }

    @Override
    public final void encode(Object input, Object output) throws IOException {
        MetricsHolder storageMetrics = (MetricsHolder) input;
        DataEncoder objectEncoderContext = (DataEncoder) output;
        // The casts require a MetricsHolder input and a DataEncoder output; other types throw
        // ClassCastException.
        objectEncoderContext.add(storageMetricsDescriptor, storageMetrics.storageMetrics);
    }
}
