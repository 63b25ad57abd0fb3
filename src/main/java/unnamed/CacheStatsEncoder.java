/*
 * Encodes a CacheStats value as two numeric fields, the current and maximum cache sizes, under
 * protobuf tags 1 and 2.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class CacheStatsEncoder implements ValueEncoder {
    public static final CacheStatsEncoder INSTANCE = new CacheStatsEncoder();
    public static final FieldInfo CURRENT_CACHE_SIZE;
    public static final FieldInfo MAX_CACHE_SIZE;

    static {
        // Each field descriptor carries a map from the Protobuf annotation type to a ProtobufTag
        // holding that field's number.
        HashMap map = MapUtils.hashMapOf(Protobuf.class, new ProtobufTag(1));
        CURRENT_CACHE_SIZE = new FieldInfo("currentCacheSizeBytes", ImmutableMaps.copyOf(map), null);
        HashMap map1 = MapUtils.hashMapOf(Protobuf.class, new ProtobufTag(2));
        MAX_CACHE_SIZE = new FieldInfo("maxCacheSizeBytes", ImmutableMaps.copyOf(map1), null);
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // Both casts throw ClassCastException if the encoder is called with other types.
        CacheStats value = (CacheStats) object;
        EncoderContext context = (EncoderContext) object2;
        context.addNumber(CURRENT_CACHE_SIZE, value.currentCacheSize);
        context.addNumber(MAX_CACHE_SIZE, value.maxCacheSize);
    }

}
