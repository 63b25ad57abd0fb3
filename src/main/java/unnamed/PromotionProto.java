/*
 * Holds protobuf message classes for a promotion and for a response carrying an identifier plus a
 * repeated list of promotions, together with their builders, wire parsing and serialization. The
 * outer static block builds the file descriptor from the ProtoSchema text and the field accessor
 * tables that reflective protobuf calls use, and both messages reach those tables through
 * internalGetFieldAccessorTable. Parsing reads tags in a constructor, and PromotionResponse hands
 * each nested record to Promotion.parser. Builders merge parsed or existing messages field by
 * field under presence bits kept in fieldFlags. Text fields hold either a String or a ByteString
 * and are converted lazily in whichever direction is asked for, caching the result.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

public final class PromotionProto {
    /**
     * Assigned from inside the descriptor assigner callback while the static block runs, so it
     * stays null until that block has reached internalBuildGeneratedFileFrom.
     */
    public static Descriptors.FileDescriptor fileDescriptor;
    /**
     * Taken from index 0 of the schema's message types, with index 1 used for the response, so the
     * message order in the schema must match this assignment.
     */
    public static final Descriptors.Descriptor promotionDescriptor;
    public static GeneratedMessage.FieldAccessorTable promotionFieldTable;
    public static final Descriptors.Descriptor bundleDescriptor;
    public static GeneratedMessage.FieldAccessorTable bundleFieldTable;

    /**
     * Six optional fields, each tracked by one bit of fieldFlags in field-number order: title 1,
     * artwork 2, targetUrl 4, formatVersion 8, description 16, buttonLabel 32. Only artwork and
     * targetUrl are demanded by isInitialized.
     */
    public static final class Promotion extends GeneratedMessage implements MessageOrBuilder {
        /**
         * Used by PromotionResponse to read nested items. The registry argument is not passed on,
         * because the constructor reads only bytes and varint fields.
         */
        public static Parser<Promotion> parser = new AbstractParser() {
            @Override
            public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
                return new Promotion(input);
            }
        };
        public static final Promotion defaultInstance;

        /**
         * Presence bits for the six fields. A set bit means the field was read from input or
         * copied from a builder, and only fields with set bits are written, sized or merged.
         */
        public int fieldFlags;

        /**
         * Holds a String or a ByteString. Parsing stores the raw ByteString, getTitle swaps in a
         * decoded String when the bytes are valid UTF-8, and serialization swaps a String back to
         * a ByteString.
         */
        public Object title;

        public Object artwork;

        public Object targetUrl;

        /**
         * Read with readRawVarint32 and written with writeInt32. A negative value goes out as a
         * sign-extended ten-byte varint, and reading keeps the low 32 bits, so the value
         * round-trips.
         */
        public int formatVersion;

        public Object description;

        public Object buttonLabel;
        /**
         * Cache for isInitialized: -1 means not yet checked, 0 means a required field is missing,
         * 1 means complete.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Cache for getSerializedSize, -1 until first computed. Nothing resets it, so the fields
         * must stay unchanged once it is set.
         */
        public int memoizedSerializedSize = -1;
        /**
         * Records read under unrecognized tags, kept so that writeTo emits them again after the
         * known fields.
         */
        public final UnknownFieldSet unknownFields;

        /**
         * Mutable counterpart of Promotion with its own presence bits in the same layout. Values
         * set here reach a message only through buildPartial, which copies them by reference.
         */
        public static final class PromotionBuilder extends GeneratedMessage.Builder<PromotionBuilder> implements MessageOrBuilder {

            public int fieldFlags;

            public Object title = "";

            public Object artwork = "";

            public Object targetUrl = "";

            public int formatVersion;

            public Object description = "";

            public Object buttonLabel = "";

            /**
             * The parent form is used by newBuilderForType(parent), so that changes can be
             * reported upward through onChanged. The no-argument form passes null and makes a
             * standalone builder.
             */
            public PromotionBuilder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                Promotion promotion = Promotion.defaultInstance;
            }

            public PromotionBuilder() {
                super(null);
                Promotion promotion = Promotion.defaultInstance;
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessage.FieldAccessorTable table = PromotionProto.promotionFieldTable;
                // Reading the outer static field triggers PromotionProto initialization. On its
                // first call, ensureFieldAccessorsInitialized resolves the accessor names against
                // these two classes by reflection.
                table.ensureFieldAccessorsInitialized(Promotion.class, PromotionBuilder.class);
                return table;
            }

            @Override
            public final Promotion getDefaultInstanceForType() {
                return Promotion.defaultInstance;
            }


            @Override
            public final PromotionBuilder mergeFrom(Message other) {
                // A message of the same concrete type takes the typed field-by-field merge. Any
                // other Message goes through the superclass's descriptor-driven merge.
                if (other instanceof Promotion) {
                    mergeFrom((Promotion) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            public final PromotionBuilder mergeFrom(Promotion promotion) {
                // The shared default instance has no presence bits and no unknown fields, so
                // merging it would add nothing and the method returns early.
                if (promotion == Promotion.defaultInstance) {
                    return this;
                }
                // Each field set in the source overwrites this builder's value and sets the same
                // bit here. Unset source fields leave existing values alone; a source with flags
                // 6, for example, copies artwork and targetUrl only.
                if ((promotion.fieldFlags & 1) == 1) {
                    this.fieldFlags |= 1;
                    this.title = promotion.title;
                    onChanged();
                }
                if ((promotion.fieldFlags & 2) == 2) {
                    this.fieldFlags |= 2;
                    this.artwork = promotion.artwork;
                    onChanged();
                }
                if ((promotion.fieldFlags & 4) == 4) {
                    this.fieldFlags |= 4;
                    this.targetUrl = promotion.targetUrl;
                    onChanged();
                }
                if ((promotion.fieldFlags & 8) == 8) {
                    this.fieldFlags |= 8;
                    this.formatVersion = promotion.formatVersion;
                    onChanged();
                }
                if ((promotion.fieldFlags & 16) == 16) {
                    this.fieldFlags |= 16;
                    this.description = promotion.description;
                    onChanged();
                }
                if ((promotion.fieldFlags & 32) == 32) {
                    this.fieldFlags |= 32;
                    this.buttonLabel = promotion.buttonLabel;
                    onChanged();
                }
                // Unknown fields are merged rather than replaced, so records from both messages
                // are kept.
                mergeUnknownFields(promotion.unknownFields);
                return this;
            }

            /**
             * Parses a complete message from the stream and merges it in. If parsing fails with
             * InvalidProtocolBufferException, the unfinished message holding the fields read
             * before the failure is merged first, and then the exception propagates.
             */
            public final PromotionBuilder parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
                try {
                    Promotion partial = null;
                    Promotion parsed;
                    try {
                        try {
                            // the constructor throws yo without declaring it; this keeps the catch below legal
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            Objects.requireNonNull(Promotion.parser);
                            parsed = new Promotion(input);
                        } catch (InvalidProtocolBufferException e) {
                            // The constructor attaches itself to the exception before throwing,
                            // and that is how the fields read so far are recovered here.
                            partial = (Promotion) e.getUnfinishedMessage();
                            throw e;
                        }
                    } catch (Throwable e) {
                        if (partial != null) {
                            mergeFrom(partial);
                        }
                        throw e;
                    }
                    mergeFrom(parsed);
                    return this;
                } catch (Throwable error) {
                    throw rethrowUnchecked(error);
                }
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return PromotionProto.promotionDescriptor;
            }

            @Override
            public final Promotion build() {
                // buildPartial does not check required fields. build additionally rejects a result
                // lacking artwork or targetUrl by throwing the exception from
                // newUninitializedMessageException.
                Promotion promotion = buildPartial();
                if (!promotion.isInitialized()) {
                    throw newUninitializedMessageException(promotion);
                }
                return promotion;
            }

            @Override
            public final PromotionBuilder clone() {
                // Copies by building a snapshot and merging it into a fresh builder without a
                // parent. Only fields whose bits are set carry over; unset ones keep the new
                // builder's empty defaults.
                PromotionBuilder builder = new PromotionBuilder();
                builder.mergeFrom(buildPartial());
                return builder;
            }

            @Override
            public final PromotionBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) {
                // Delegates to parsePartialFrom, so no required-field check happens when merging
                // from a stream.
                parsePartialFrom(input, registry);
                return this;
            }

            public final PromotionBuilder clearFields() {
                // The superclass clear resets the builder's unknown fields before the typed values
                // are reset below.
                super.clear();
                this.title = "";
                // Each mask clears one presence bit while its value returns to the default. -2 is
                // all ones except bit 1, -3 all except bit 2, -5 all except bit 4, and -9, -17 and
                // -33 likewise clear bits 8, 16 and 32.
                this.fieldFlags &= -2;
                this.artwork = "";
                this.fieldFlags &= -3;
                this.targetUrl = "";
                this.fieldFlags &= -5;
                this.formatVersion = 0;
                this.fieldFlags &= -9;
                this.description = "";
                this.fieldFlags &= -17;
                this.buttonLabel = "";
                this.fieldFlags &= -33;
                return this;
            }


            @Override
            public final PromotionBuilder clear() {
                clearFields();
                return this;
            }

            @Override
            public final Promotion buildPartial() {
                // Values are copied even when their bit is clear, so an unset field carries the
                // builder's default; only the bits decide presence in the result.
                Promotion promotion = new Promotion(this);
                int flags = this.fieldFlags;
                // resultFlags starts at 1 and drops to 0 when the title bit is absent, and then
                // each other set bit is added. For flags 6, title is missing, so resultFlags
                // becomes 0, then 2 and 4 are added, giving 6.
                int resultFlags = 1;
                if ((flags & 1) != 1) {
                    resultFlags = 0;
                }
                promotion.title = this.title;
                if ((flags & 2) == 2) {
                    resultFlags |= 2;
                }
                promotion.artwork = this.artwork;
                if ((flags & 4) == 4) {
                    resultFlags |= 4;
                }
                promotion.targetUrl = this.targetUrl;
                if ((flags & 8) == 8) {
                    resultFlags |= 8;
                }
                promotion.formatVersion = this.formatVersion;
                if ((flags & 16) == 16) {
                    resultFlags |= 16;
                }
                promotion.description = this.description;
                if ((flags & 32) == 32) {
                    resultFlags |= 32;
                }
                promotion.buttonLabel = this.buttonLabel;
                promotion.fieldFlags = resultFlags;
                // onBuilt marks the builder clean, so the next onChanged notifies the parent
                // again.
                onBuilt();
                return promotion;
            }


            // lets a checked exception pass where none is declared
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                // Never returns normally, so call sites put throw in front of it only so the
                // compiler sees the path end. Type inference picks an unchecked T at each call,
                // which makes the cast a no-op at run time and rethrows the original Throwable
                // unchanged.
                throw (T) thrown;
            }
        }

        /**
         * Creates the empty message used for defaultInstance. Its text fields stay null here until
         * the static block assigns them.
         */
        public Promotion() {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Takes the unknown fields accumulated by the builder; buildPartial assigns the typed
         * fields afterwards.
         */
        public Promotion(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        @Override
        public final Promotion getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final Parser<Promotion> getParserForType() {
            return parser;
        }

        /**
         * Reads tag-value pairs until the input ends. A tag is the field number shifted left three
         * bits plus a wire type: 10 is field 1 length-delimited, 18, 26, 42 and 50 are fields 2,
         * 3, 5 and 6, and 32 is field 4 as a varint. A repeated field number overwrites the
         * earlier value, so the last occurrence wins.
         */
        public Promotion(CodedInputStream input) {
            try {
                // Defaults are set first, so absent fields read back as empty strings and zero.
                this.title = "";
                this.artwork = "";
                this.targetUrl = "";
                this.formatVersion = 0;
                this.description = "";
                this.buttonLabel = "";
                UnknownFieldSet.Builder unknownBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            // readTag returns 0 at the end of input, and that ends the loop.
                            if (tag != 0) {
                                if (tag == 10) {
                                    // The bytes are kept undecoded; UTF-8 decoding waits until a
                                    // getter asks for the text.
                                    ByteString value = input.readBytes();
                                    this.fieldFlags |= 1;
                                    this.title = value;
                                    continue;
                                }
                                if (tag == 18) {
                                    ByteString value = input.readBytes();
                                    this.fieldFlags |= 2;
                                    this.artwork = value;
                                    continue;
                                }
                                if (tag == 26) {
                                    ByteString value = input.readBytes();
                                    this.fieldFlags |= 4;
                                    this.targetUrl = value;
                                    continue;
                                }
                                if (tag == 32) {
                                    this.fieldFlags |= 8;
                                    this.formatVersion = input.readRawVarint32();
                                    continue;
                                }
                                if (tag == 42) {
                                    ByteString value = input.readBytes();
                                    this.fieldFlags |= 16;
                                    this.description = value;
                                    continue;
                                }
                                if (tag == 50) {
                                    ByteString value = input.readBytes();
                                    this.fieldFlags |= 32;
                                    this.buttonLabel = value;
                                    continue;
                                }
                                // Any other tag is stored as an unknown field. mergeFieldFrom
                                // returns false on an end-group tag, which also ends parsing.
                                if (unknownBuilder.mergeFieldFrom(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            e.setUnfinishedMessage(this);
                            throw e;
                        } catch (IOException e) {
                            // Other I/O failures are wrapped, so callers see only
                            // InvalidProtocolBufferException, and the wrapper also carries the
                            // unfinished message.
                            InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage());
                            parseException.setUnfinishedMessage(this);
                            throw parseException;
                        }
                    } catch (Throwable e) {
                        // The unknown fields are built before rethrowing, so the unfinished
                        // message attached to the exception includes them.
                        this.unknownFields = unknownBuilder.build();
                        throw e;
                    }
                }
                this.unknownFields = unknownBuilder.build();
            } catch (Throwable error) {
                throw rethrowUnchecked(error);
            }
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessage.FieldAccessorTable table = PromotionProto.promotionFieldTable;
            table.ensureFieldAccessorsInitialized(Promotion.class, PromotionBuilder.class);
            return table;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public final boolean isInitialized() {
            // Memoized: once the check has run, its result is returned without testing the bits
            // again.
            byte state = this.memoizedIsInitialized;
            if (state == 1) {
                return true;
            }
            if (state == 0) {
                return false;
            }
            // Artwork (bit 2) and targetUrl (bit 4) are required, while title and the other fields
            // may be absent. Flags 6 passes; flags 3 has artwork but fails on targetUrl.
            if ((this.fieldFlags & 2) != 2) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if ((this.fieldFlags & 4) != 4) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes the set fields in field-number order and then the unknown fields.
         * getSerializedSize runs first so the size is cached, and any String value is encoded to a
         * ByteString and stored back so later writes skip the encoding.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.fieldFlags & 1) == 1) {
                Object value = this.title;
                if (value instanceof String) {
                    value = ByteString.copyFromUtf8((String) value);
                    this.title = value;
                }
                output.writeBytes(1, (ByteString) value);
            }
            if ((this.fieldFlags & 2) == 2) {
                Object value = this.artwork;
                if (value instanceof String) {
                    value = ByteString.copyFromUtf8((String) value);
                    this.artwork = value;
                }
                output.writeBytes(2, (ByteString) value);
            }
            if ((this.fieldFlags & 4) == 4) {
                Object value = this.targetUrl;
                if (value instanceof String) {
                    value = ByteString.copyFromUtf8((String) value);
                    this.targetUrl = value;
                }
                output.writeBytes(3, (ByteString) value);
            }
            if ((this.fieldFlags & 8) == 8) {
                output.writeInt32(4, this.formatVersion);
            }
            if ((this.fieldFlags & 16) == 16) {
                Object value = this.description;
                if (value instanceof String) {
                    value = ByteString.copyFromUtf8((String) value);
                    this.description = value;
                }
                output.writeBytes(5, (ByteString) value);
            }
            if ((this.fieldFlags & 32) == 32) {
                Object value = this.buttonLabel;
                if (value instanceof String) {
                    value = ByteString.copyFromUtf8((String) value);
                    this.buttonLabel = value;
                }
                output.writeBytes(6, (ByteString) value);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new PromotionBuilder(parent);
        }

        /**
         * Sums the encoded size of each set field plus the unknown fields, and caches the total.
         * computeBytesSize counts the tag, the length prefix and the bytes, so a 5-byte title
         * costs 1 + 1 + 5 = 7.
         */
        @Override
        public final int getSerializedSize() {
            int size;
            int cached = this.memoizedSerializedSize;
            if (cached != -1) {
                return cached;
            }
            if ((this.fieldFlags & 1) == 1) {
                Object value = this.title;
                if (value instanceof String) {
                    value = ByteString.copyFromUtf8((String) value);
                    this.title = value;
                }
                size = CodedOutputStream.computeBytesSize(1, (ByteString) value) + 0;
            } else {
                size = 0;
            }
            if ((this.fieldFlags & 2) == 2) {
                Object value = this.artwork;
                if (value instanceof String) {
                    value = ByteString.copyFromUtf8((String) value);
                    this.artwork = value;
                }
                size += CodedOutputStream.computeBytesSize(2, (ByteString) value);
            }
            if ((this.fieldFlags & 4) == 4) {
                Object value = this.targetUrl;
                if (value instanceof String) {
                    value = ByteString.copyFromUtf8((String) value);
                    this.targetUrl = value;
                }
                size += CodedOutputStream.computeBytesSize(3, (ByteString) value);
            }
            if ((this.fieldFlags & 8) == 8) {
                size += CodedOutputStream.computeInt32Size(4, this.formatVersion);
            }
            if ((this.fieldFlags & 16) == 16) {
                Object value = this.description;
                if (value instanceof String) {
                    value = ByteString.copyFromUtf8((String) value);
                    this.description = value;
                }
                size += CodedOutputStream.computeBytesSize(5, (ByteString) value);
            }
            if ((this.fieldFlags & 32) == 32) {
                Object value = this.buttonLabel;
                if (value instanceof String) {
                    value = ByteString.copyFromUtf8((String) value);
                    this.buttonLabel = value;
                }
                size += CodedOutputStream.computeBytesSize(6, (ByteString) value);
            }
            int total = this.unknownFields.getSerializedSize() + size;
            this.memoizedSerializedSize = total;
            return total;
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return new PromotionBuilder();
        }

        @Override
        public final Message.Builder toBuilder() {
            // Returns a parentless builder preloaded with this message's set fields and its
            // unknown fields.
            PromotionBuilder builder = new PromotionBuilder();
            builder.mergeFrom(this);
            return builder;
        }

        static {
            // The default instance has no presence bits and empty values, and builders compare
            // against it by identity so they can skip merging it.
            Promotion promotion = new Promotion();
            defaultInstance = promotion;
            promotion.title = "";
            promotion.artwork = "";
            promotion.targetUrl = "";
            promotion.formatVersion = 0;
            promotion.description = "";
            promotion.buttonLabel = "";
        }

        /**
         * Returns the cached String, or else decodes the stored bytes. The decoded String replaces
         * the bytes only when they are valid UTF-8, so invalid input is decoded again on each call
         * and its original bytes still serialize unchanged.
         */
        public final String getTitle() {
            Object value = this.title;
            if (value instanceof String) {
                return (String) value;
            }
            ByteString bytes = (ByteString) value;
            String text = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.title = text;
            }
            return text;
        }

        /**
         * Same lazy decoding and caching as getTitle.
         */
        public final String getArtwork() {
            Object value = this.artwork;
            if (value instanceof String) {
                return (String) value;
            }
            ByteString bytes = (ByteString) value;
            String text = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.artwork = text;
            }
            return text;
        }

        public final String getTargetUrl() {
            Object value = this.targetUrl;
            if (value instanceof String) {
                return (String) value;
            }
            ByteString bytes = (ByteString) value;
            String text = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.targetUrl = text;
            }
            return text;
        }

        // lets a checked exception pass where none is declared
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Holds a required identifier, tracked by bit 1 of fieldFlags, and a repeated list of
     * Promotion items. The list has no presence bit; when absent it is simply empty.
     */
    public static final class PromotionResponse extends GeneratedMessage implements MessageOrBuilder {
        public static Parser<PromotionResponse> parser = new AbstractParser() {
            @Override
            public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
                return new PromotionResponse(input, registry);
            }
        };
        public static final PromotionResponse defaultInstance;

        public int fieldFlags;

        /**
         * A String or a ByteString, with the same lazy conversion as the text fields of Promotion.
         */
        public Object promotionId;

        /**
         * Never null: an immutable empty list by default, or an unmodifiable list after parsing or
         * building.
         */
        public List<Promotion> items;
        public byte memoizedIsInitialized = -1;
        public int memoizedSerializedSize = -1;
        public final UnknownFieldSet unknownFields;

        public static final class PromotionResponseBuilder extends GeneratedMessage.Builder<PromotionResponseBuilder> implements MessageOrBuilder {

            /**
             * Bit 1 marks promotionId. Bit 2 marks that items is a mutable ArrayList owned by this
             * builder and can be added to in place. A clear bit 2 means items may be shared with a
             * message and must be copied before any change.
             */
            public int fieldFlags;

            public Object promotionId = "";

            public List<Promotion> items = Collections.emptyList();

            /**
             * Alternative store for the items. When non-null it is used instead of items in
             * clearFields, buildPartial and mergeFrom.
             */
            public RepeatedFieldBuilder<Promotion, Promotion.PromotionBuilder, MessageOrBuilder> itemsBuilder;

            public PromotionResponseBuilder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                PromotionResponse promotionResponse = PromotionResponse.defaultInstance;
            }

            public PromotionResponseBuilder() {
                super(null);
                PromotionResponse promotionResponse = PromotionResponse.defaultInstance;
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessage.FieldAccessorTable table = PromotionProto.bundleFieldTable;
                table.ensureFieldAccessorsInitialized(PromotionResponse.class, PromotionResponseBuilder.class);
                return table;
            }

            /**
             * Same parse-then-merge scheme as PromotionBuilder.parsePartialFrom, but the registry
             * is passed on to the parsing of nested items.
             */
            public final PromotionResponseBuilder parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
                try {
                    PromotionResponse partial = null;
                    PromotionResponse parsed;
                    try {
                        try {
                            // the constructor throws yo without declaring it; this keeps the catch below legal
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            Objects.requireNonNull(PromotionResponse.parser);
                            parsed = new PromotionResponse(input, registry);
                        } catch (InvalidProtocolBufferException e) {
                            partial = (PromotionResponse) e.getUnfinishedMessage();
                            throw e;
                        }
                    } catch (Throwable e) {
                        if (partial != null) {
                            mergeFrom(partial);
                        }
                        throw e;
                    }
                    mergeFrom(parsed);
                    return this;
                } catch (Throwable error) {
                    throw rethrowUnchecked(error);
                }
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return PromotionProto.bundleDescriptor;
            }

            @Override
            public final PromotionResponse build() {
                // Rejects a result that is missing promotionId or that holds an item without
                // artwork or targetUrl.
                PromotionResponse response = buildPartial();
                if (!response.isInitialized()) {
                    throw newUninitializedMessageException(response);
                }
                return response;
            }

            @Override
            public final PromotionResponseBuilder clone() {
                PromotionResponseBuilder builder = new PromotionResponseBuilder();
                builder.mergeFrom(buildPartial());
                return builder;
            }

            @Override
            public final PromotionResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) {
                parsePartialFrom(input, registry);
                return this;
            }

            public final PromotionResponseBuilder clearFields() {
                super.clear();
                this.promotionId = "";
                this.fieldFlags &= -2;
                // With no field builder, items goes back to the shared empty list and gives up
                // ownership; otherwise the field builder clears its own contents.
                RepeatedFieldBuilder<Promotion, Promotion.PromotionBuilder, MessageOrBuilder> builder = this.itemsBuilder;
                if (builder == null) {
                    this.items = Collections.emptyList();
                    this.fieldFlags &= -3;
                } else {
                    builder.clear();
                }
                return this;
            }


            @Override
            public final PromotionResponseBuilder clear() {
                clearFields();
                return this;
            }

            @Override
            public final PromotionResponse buildPartial() {
                PromotionResponse response = new PromotionResponse(this);
                int flags = this.fieldFlags;
                // Only the promotionId bit is carried over, as a resultFlags of 1 or 0.
                int resultFlags = 1;
                if ((flags & 1) != 1) {
                    resultFlags = 0;
                }
                response.promotionId = this.promotionId;
                RepeatedFieldBuilder<Promotion, Promotion.PromotionBuilder, MessageOrBuilder> builder = this.itemsBuilder;
                if (builder == null) {
                    // An owned mutable list is wrapped as unmodifiable and ownership is dropped,
                    // so the built message and this builder share one read-only list and a later
                    // merge copies it before adding. For example, after merging two non-empty
                    // responses the builder owns an ArrayList; buildPartial wraps it and clears
                    // bit 2.
                    if ((flags & 2) == 2) {
                        this.items = Collections.unmodifiableList(this.items);
                        this.fieldFlags &= -3;
                    }
                    response.items = this.items;
                } else {
                    response.items = builder.build();
                }
                response.fieldFlags = resultFlags;
                onBuilt();
                return response;
            }

            @Override
            public final PromotionResponse getDefaultInstanceForType() {
                return PromotionResponse.defaultInstance;
            }


            @Override
            public final PromotionResponseBuilder mergeFrom(Message other) {
                if (other instanceof PromotionResponse) {
                    mergeFrom((PromotionResponse) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            public final PromotionResponseBuilder mergeFrom(PromotionResponse promotionResponse) {
                // The shared default instance has nothing to contribute, so merging it returns
                // early.
                if (promotionResponse == PromotionResponse.defaultInstance) {
                    return this;
                }
                if ((promotionResponse.fieldFlags & 1) == 1) {
                    this.fieldFlags |= 1;
                    this.promotionId = promotionResponse.promotionId;
                    onChanged();
                }
                // Items are appended, not replaced. An empty local list simply adopts the source's
                // list without copying and drops ownership. Otherwise the list is copied into a
                // new ArrayList once, setting bit 2, and the source items are added; merging
                // responses with 2 and 3 items leaves an owned list of 5.
                if (this.itemsBuilder == null) {
                    if (!promotionResponse.items.isEmpty()) {
                        if (this.items.isEmpty()) {
                            this.items = promotionResponse.items;
                            this.fieldFlags &= -3;
                        } else {
                            if ((this.fieldFlags & 2) != 2) {
                                this.items = new ArrayList<>(this.items);
                                this.fieldFlags |= 2;
                            }
                            this.items.addAll(promotionResponse.items);
                        }
                        onChanged();
                    }
                } else if (!promotionResponse.items.isEmpty()) {
                    // An empty field builder is disposed of and replaced by sharing the source
                    // list; a non-empty one appends the source messages.
                    if (this.itemsBuilder.isEmpty()) {
                        this.itemsBuilder.dispose();
                        this.itemsBuilder = null;
                        this.items = promotionResponse.items;
                        this.fieldFlags &= -3;
                        PromotionResponse defaultResponse = PromotionResponse.defaultInstance;
                        this.itemsBuilder = null;
                    } else {
                        this.itemsBuilder.addAllMessages(promotionResponse.items);
                    }
                }
                mergeUnknownFields(promotionResponse.unknownFields);
                return this;
            }


            // lets a checked exception pass where none is declared
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        public PromotionResponse() {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public PromotionResponse(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        @Override
        public final PromotionResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final Parser<PromotionResponse> getParserForType() {
            return parser;
        }

        /**
         * Field 1 (tag 10) holds the identifier bytes, and each field 2 record (tag 18) holds a
         * length-delimited Promotion, which Promotion.parser parses and which is appended in
         * order. mutableFlags bit 2 records that items was replaced by a fresh ArrayList, since
         * the initial empty list cannot be added to.
         */
        public PromotionResponse(CodedInputStream input, ExtensionRegistryLite registry) {
            try {
                this.promotionId = "";
                this.items = Collections.emptyList();
                UnknownFieldSet.Builder unknownBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                int mutableFlags = 0;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 10) {
                                    ByteString value = input.readBytes();
                                    this.fieldFlags |= 1;
                                    this.promotionId = value;
                                    continue;
                                }
                                if (tag == 18) {
                                    if ((mutableFlags & 2) != 2) {
                                        this.items = new ArrayList<>();
                                        mutableFlags |= 2;
                                    }
                                    this.items.add(input.readMessage(Promotion.parser, registry));
                                    continue;
                                }
                                if (unknownBuilder.mergeFieldFrom(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            e.setUnfinishedMessage(this);
                            throw e;
                        } catch (IOException e) {
                            InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage());
                            parseException.setUnfinishedMessage(this);
                            throw parseException;
                        }
                    } catch (Throwable e) {
                        // On failure the list is still made unmodifiable, so the unfinished
                        // message attached to the exception looks like a normal result.
                        if ((mutableFlags & 2) == 2) {
                            this.items = Collections.unmodifiableList(this.items);
                        }
                        this.unknownFields = unknownBuilder.build();
                        throw e;
                    }
                }
                // A response with no items keeps the shared empty list; otherwise the collected
                // list is wrapped read-only.
                if ((mutableFlags & 2) == 2) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                this.unknownFields = unknownBuilder.build();
            } catch (Throwable error) {
                throw rethrowUnchecked(error);
            }
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessage.FieldAccessorTable table = PromotionProto.bundleFieldTable;
            table.ensureFieldAccessorsInitialized(PromotionResponse.class, PromotionResponseBuilder.class);
            return table;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public final boolean isInitialized() {
            byte state = this.memoizedIsInitialized;
            if (state == 1) {
                return true;
            }
            if (state == 0) {
                return false;
            }
            // Requires promotionId, then checks each item in order and stops at the first one
            // missing artwork or targetUrl. An empty list passes.
            if ((this.fieldFlags & 1) != 1) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            for (int index = 0; index < getItemCount(); index++) {
                if (!getItem(index).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Computing the size first also caches each item's size, which writeMessage reads
            // again for the length prefix it writes before every item.
            getSerializedSize();
            if ((this.fieldFlags & 1) == 1) {
                Object value = this.promotionId;
                if (value instanceof String) {
                    value = ByteString.copyFromUtf8((String) value);
                    this.promotionId = value;
                }
                output.writeBytes(1, (ByteString) value);
            }
            // Items are written in list order, each as its own field 2 record, so parsing restores
            // the same order.
            for (int index = 0; index < this.items.size(); index++) {
                output.writeMessage(2, this.items.get(index));
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new PromotionResponseBuilder(parent);
        }

        @Override
        public final int getSerializedSize() {
            int size;
            int cached = this.memoizedSerializedSize;
            if (cached != -1) {
                return cached;
            }
            if ((this.fieldFlags & 1) == 1) {
                Object value = this.promotionId;
                if (value instanceof String) {
                    value = ByteString.copyFromUtf8((String) value);
                    this.promotionId = value;
                }
                size = CodedOutputStream.computeBytesSize(1, (ByteString) value) + 0;
            } else {
                size = 0;
            }
            for (int index = 0; index < this.items.size(); index++) {
                // computeMessageSize adds the tag, the length prefix and the item's own size; an
                // item of 20 bytes costs 1 + 1 + 20 = 22.
                size += CodedOutputStream.computeMessageSize(2, this.items.get(index));
            }
            int total = this.unknownFields.getSerializedSize() + size;
            this.memoizedSerializedSize = total;
            return total;
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return new PromotionResponseBuilder();
        }

        @Override
        public final Message.Builder toBuilder() {
            PromotionResponseBuilder builder = new PromotionResponseBuilder();
            builder.mergeFrom(this);
            return builder;
        }

        static {
            // The default instance has no presence bits, an empty identifier and the shared empty
            // list.
            PromotionResponse promotionResponse = new PromotionResponse();
            defaultInstance = promotionResponse;
            promotionResponse.promotionId = "";
            promotionResponse.items = Collections.emptyList();
        }

        /**
         * Same lazy decoding and caching as Promotion.getTitle.
         */
        public final String getPromotionId() {
            Object value = this.promotionId;
            if (value instanceof String) {
                return (String) value;
            }
            ByteString bytes = (ByteString) value;
            String text = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.promotionId = text;
            }
            return text;
        }

        /**
         * The index must lie between 0 and getItemCount() - 1; otherwise the list's get throws
         * IndexOutOfBoundsException.
         */
        public final Promotion getItem(int index) {
            return this.items.get(index);
        }

        public final int getItemCount() {
            return this.items.size();
        }

        // lets a checked exception pass where none is declared
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static {
        // The schema text from ProtoSchema is the descriptor input. There are no dependency files,
        // hence the empty array passed below.
        String[] descriptorData = {ProtoSchema.promotion()};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            // Called during internalBuildGeneratedFileFrom with the built descriptor. Returning
            // null means there are no extensions to register.
            @Override
            public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor descriptor) {
                PromotionProto.fileDescriptor = descriptor;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        // Message types come back in schema order: index 0 is taken as Promotion and index 1 as
        // the response.
        Descriptors.Descriptor promotionType = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(0);
        promotionDescriptor = promotionType;
        // Camel-case field names in field-number order, which the accessor table later matches to
        // accessor methods by reflection.
        promotionFieldTable = new GeneratedMessage.FieldAccessorTable(promotionType, new String[]{"Title", "Artwork", "TargetUrl", "FormatVersion", "Description", "ButtonLabel"});
        Descriptors.Descriptor bundleType = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(1);
        bundleDescriptor = bundleType;
        bundleFieldTable = new GeneratedMessage.FieldAccessorTable(bundleType, new String[]{"PromotionId", "Item"});
    }
}
