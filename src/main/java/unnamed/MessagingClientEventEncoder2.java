/*
 * Firebase object encoder that writes a MessagingClientEventExtension as a message with one field:
 * its inner messaging client event under tag 1. INSTANCE has no per-call state, so one object
 * serves every encode call.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder2 implements ObjectEncoder {
    public static final FieldDescriptor DESCRIPTOR;
    public static final MessagingClientEventEncoder2 INSTANCE = new MessagingClientEventEncoder2();

    static {
        // Built once. The field name and tag 1 decide how the nested event appears in the encoded
        // output.
        Protobuf tag = AtProtobuf.builder().tag(1).build();
        DESCRIPTOR = FieldDescriptor.builder("messagingClientEvent").withProperty(tag).build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value of any other type raises ClassCastException here.
        MessagingClientEventExtension extension = (MessagingClientEventExtension) value;
        ((ObjectEncoderContext) context).add(DESCRIPTOR, extension.getMessagingClientEventInternal());
    }
}
