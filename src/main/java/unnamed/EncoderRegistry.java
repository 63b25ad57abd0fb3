/*
 * Builds one shared protobuf encoder at class load. It can serialize this abstract type and the
 * client metrics types it reports. Subclasses only supply the ClientMetrics, through getLogger.
 * Any type not registered before build has no encoder in REGISTRY.
 */
package unnamed;

public abstract class EncoderRegistry {
    public static final ProtobufEncoder REGISTRY;

    public abstract ClientMetrics getLogger();

    static {
        ProtobufEncoder.Builder builder = new ProtobufEncoder.Builder();
        builder.registerEncoder(EncoderRegistry.class, EncoderRegistryEncoder.INSTANCE);
        builder.registerEncoder(ClientMetrics.class, ClientMetricsEncoder.INSTANCE);
        builder.registerEncoder(CursorRow.class, CursorRowEncoder.INSTANCE);
        builder.registerEncoder(LogSourceMetrics.class, LogSourceMetricsEncoder.INSTANCE);
        builder.registerEncoder(LogEventDropped.class, LogEventDroppedEncoder.INSTANCE);
        builder.registerEncoder(GlobalMetrics.class, GlobalMetricsEncoder.INSTANCE);
        builder.registerEncoder(StorageMetrics.class, StorageMetricsEncoder.INSTANCE);
        REGISTRY = builder.build();
    }
}
