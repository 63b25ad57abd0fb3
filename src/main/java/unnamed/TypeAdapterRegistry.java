/*
 * Keeps serializers keyed by class in two maps, one for object serializers and one for value
 * serializers. The maps are kept exclusive: registering a class in one removes it from the other.
 * A new registry starts with value serializers for String, Boolean and Date, where Date is written
 * as an ISO-8601 string in UTC.
 */
package unnamed;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class TypeAdapterRegistry implements SerializerRegistry {
    /**
     * A single shared instance, registered for Date by every new registry.
     */
    public static final IsoDateAdapter ISO_DATE_ADAPTER = new IsoDateAdapter();
    public final HashMap objectSerializers = new HashMap<>();
    public final HashMap valueSerializers = new HashMap<>();
    public FallbackSerializer fallbackSerializer = FallbackSerializer.DEFAULT;
    public boolean optionEnabled = false;

    /**
     * Writes dates as ISO-8601 strings in UTC.
     */
    public static final class IsoDateAdapter implements ValueSerializer {

        /**
         * The trailing Z is a quoted literal, so correct output depends on the UTC zone set below.
         * For example, a Date at epoch millisecond 0 formats as "1970-01-01T00:00:00.000Z".
         */
        public static final SimpleDateFormat ISO_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            ISO_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        /**
         * obj must be a Date and obj2 a JsonValueWriter; any other types throw ClassCastException.
         */
        @Override
        public final void serialize(Object obj, Object obj2) throws IOException {
            Date date = (Date) obj;
            ((JsonValueWriter) obj2).writeString(ISO_FORMAT.format(date));
        }
    }

    public TypeAdapterRegistry() {
        registerValueSerializer(String.class, StringSerializer.INSTANCE);
        registerValueSerializer(Boolean.class, BooleanSerializer.INSTANCE);
        registerValueSerializer(Date.class, ISO_DATE_ADAPTER);
    }

    @Override
    public final SerializerRegistry registerSerializer(Class cls, ObjectSerializer serializer) {
        // Example: registerSerializer(Date.class, s) removes the built-in ISO adapter for Date,
        // leaving s as the only serializer for that class.
        this.objectSerializers.put(cls, serializer);
        this.valueSerializers.remove(cls);
        return this;
    }

    /**
     * A later value registration for a class drops any object serializer registered for it.
     * Returns this for chaining.
     */
    public final <T> TypeAdapterRegistry registerValueSerializer(Class<T> cls, ValueSerializer<? super T> valueSerializer) {
        this.valueSerializers.put(cls, valueSerializer);
        this.objectSerializers.remove(cls);
        return this;
    }
}
