/*
 * Encodes a Map.Entry as two fields through the encoder context, writing the key under
 * MapEntryFields.KEY and then the value under MapEntryFields.VALUE. Any other input type fails the
 * cast.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ValueEncoder {
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        Map.Entry entry = (Map.Entry)object;
        EncoderContext context = (EncoderContext)object2;
        context.add(MapEntryFields.KEY, entry.getKey());
        context.add(MapEntryFields.VALUE, entry.getValue());
    }
}
