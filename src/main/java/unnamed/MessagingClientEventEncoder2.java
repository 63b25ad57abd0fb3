package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder2 implements ObjectEncoder {
    public static final FieldDescriptor DESCRIPTOR;
    public static final MessagingClientEventEncoder2 INSTANCE = new MessagingClientEventEncoder2();

    static {
        // The field "messagingClientEvent" gets protobuf tag 1; the descriptor is built once and
        // shared.
        HashMap hashMap = MapUtils.hashMapOf(Protobuf.class, new ProtobufConfig(1));
        DESCRIPTOR = new FieldDescriptor("messagingClientEvent", CollectionUtils.unmodifiableMap(hashMap), null);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Only the extension's a value is written, under DESCRIPTOR.
        MessagingClientEventExtension extension = (MessagingClientEventExtension) value;
        ((ObjectEncoderContext) context).add(DESCRIPTOR, extension.a);
    }
}
