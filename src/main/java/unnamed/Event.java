/*
 * Message type with a builder contract. The builder edits fields through descriptors and merges
 * unknown fields or another Event. Each mutator returns the builder, so calls can be chained
 * before build.
 */
package unnamed;

public interface Event extends MessageBase, MessageAccessor {
    Event.Builder newBuilder();

    public interface Builder extends MessageBase.Builder, MessageAccessor {
        Event build();

        @Override
        ProtoDescriptors.MessageDescriptor getDescriptorForType();

        Event.Builder setField(ProtoDescriptors.FieldDescriptor field, Object value);

        Event.Builder addRepeatedField(ProtoDescriptors.FieldDescriptor field, Object value);

        Event.Builder clearField(ProtoDescriptors.FieldDescriptor field);

        Event.Builder mergeFrom(UnknownFields unknownFields);

        Event.Builder mergeFrom(Event event);

        Event clone();
    }

}
