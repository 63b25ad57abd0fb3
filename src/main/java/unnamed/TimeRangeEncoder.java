package unnamed;

import java.io.IOException;

/**
 * Writes a CursorRow as two fields; the single shared instance keeps no state.
 */
public final class TimeRangeEncoder implements RecordEncoder {

    public static final TimeRangeEncoder instance = new TimeRangeEncoder();

    /** Field spec for the encoding of a {@link CursorRow} start time value. */
    public static final FieldSpec startMsField =
            new FieldSpec(
                    "startMs",
                    StringBuilderFactory.protobufFor(
                            MapFactory.singletonMap(
                                    ProtobufConfig.class, new IntProtoConfig(1))),
                    null);
    /** Field spec for the encoding of a {@link CursorRow} end time value. */
    public static final FieldSpec endMsField =
            new FieldSpec(
                    "endMs",
                    StringBuilderFactory.protobufFor(
                            MapFactory.singletonMap(
                                    ProtobufConfig.class, new IntProtoConfig(2))),
                    null);

    @Override
    public final void encode(Object obj, Object dataObj) throws IOException {
        // Any other object type raises a ClassCastException here.
        CursorRow cursorRow = (CursorRow) obj;
        EncodingContext context = (EncodingContext) dataObj;
        // Start is written before end. Each value is tied to its field spec, not to its position.
        context.encodeField(startMsField, cursorRow.startMs);
        context.encodeField(endMsField, cursorRow.endMs);
    }
}
