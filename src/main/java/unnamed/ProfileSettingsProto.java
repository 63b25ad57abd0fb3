/*
 * Defines a protocol buffer response message and its two enums, and builds the descriptor they
 * rely on when the class loads. The message carries a status, an error code, a setting id and two
 * ServiceConfig profiles. The static block turns schema text and the SettingsProto dependency into
 * a file descriptor. From that it takes the message descriptor and the reflection accessor table,
 * which Response and its Builder share. Response parses itself tag by tag from a CodedInputStream,
 * tracks which fields are present in a bit mask, and writes them back in field-number order
 * followed by any unknown fields. Builder gathers values by setting or merging and produces
 * Response through buildPartial.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

import unnamed.SettingsProto.ServiceConfig;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

public final class ProfileSettingsProto {
    /**
     * Left null until the assigner callback inside the static block stores the descriptor built
     * there. Every field below that is derived from it depends on that callback having already
     * run.
     */
    public static Descriptors.FileDescriptor fileDescriptor;
    /**
     * The first message type of the built file descriptor; the Builder reports it as its
     * descriptor.
     */
    public static final Descriptors.Descriptor responseDescriptor;
    /**
     * Maps the descriptor's fields, in declaration order, to the named accessors used by
     * reflection-based access on Response and Builder.
     */
    public static GeneratedMessage.FieldAccessorTable fieldAccessorTable;

    static {
        // Schema text handed to the descriptor builder; only the first entry carries content from
        // ProtoSchema.
        String[] descriptorData = new String[]{
                ProtoSchema.response(),
                "",
                ""
        };

        // Callback the descriptor builder invokes once the descriptor is built. It captures the
        // result in the static field, and returning null registers no extensions.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                ProfileSettingsProto.fileDescriptor = fileDescriptor;
                return null;
            }
        };

        // Links against SettingsProto.descriptor, so the dependency's descriptor must already be
        // available; the assigner runs during this call.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{SettingsProto.descriptor}, assigner);

        // Index 0 works because the response message is the first type declared in the schema
        // text.
        responseDescriptor = (Descriptors.Descriptor) ProfileSettingsProto.fileDescriptor.getMessageTypes().get(0);
        // The five names must follow the order of the descriptor's fields; a mismatch would bind
        // accessors to the wrong fields.
        fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ProfileSettingsProto.responseDescriptor, new String[]{"ResultStatus", "ErrorCode", "NewSettingId", "PartialProfile", "NewProfile"});
        // Reads the dependency's descriptor so that class is initialized.
        Descriptors.Descriptor settingsMessageDescriptor = SettingsProto.statusDescriptor;
    }

    /**
     * Immutable message holding fields 1 to 5. Presence is kept in bitField: 1 for status, 2 for
     * errorCode, 4 for newSettingId, 8 for partialProfile and 16 for newProfile.
     */
    public static final class Response extends GeneratedMessage implements MessageOrBuilder {
        public static Parser<Response> PARSER;
        public static final Response DEFAULT_INSTANCE;
        /**
         * Caches the isInitialized result: -1 means not yet computed, 0 means false and 1 means
         * true.
         */
        public byte memoizedIsInitialized;
        /**
         * Cached serialized length, where -1 means not yet computed; safe to cache because the
         * message is not changed after construction.
         */
        public int memoizedSize;
        public final UnknownFieldSet unknownFields;
        /**
         * Holds either a String or a ByteString. It starts as a String default and is replaced by
         * its UTF-8 ByteString the first time it is sized or written.
         */
        public Object newSettingId;
        public ResultStatus status;
        public ServiceConfig newProfile;
        public ServiceConfig partialProfile;
        public ErrorCode errorCode;
        /**
         * Presence bits for fields 1 to 5; a field whose bit is clear is neither sized nor
         * written, even though it holds a default value.
         */
        public int bitField;

        static {
            // Every parse through PARSER runs the stream-reading constructor, which returns a
            // partially filled message inside the exception if reading fails.
            PARSER = new AbstractParser() {
                @Override
                public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                    return new Response(input, extensionRegistry);
                }
            };

            (DEFAULT_INSTANCE = new Response()).status = ResultStatus.SUCCESS;
            // The default instance holds every field's default with no presence bits set.
            // Builder.mergeFrom treats it as empty and returns without copying.
            Response.DEFAULT_INSTANCE.errorCode = ErrorCode.DEFAULT;
            Response.DEFAULT_INSTANCE.newSettingId = "";
            Response.DEFAULT_INSTANCE.partialProfile = ServiceConfig.DEFAULT_INSTANCE;
            Response.DEFAULT_INSTANCE.newProfile = ServiceConfig.DEFAULT_INSTANCE;
        }

        /**
         * Makes sure the shared accessor table is bound to the Response and Builder classes before
         * reflection uses it.
         */
        @Override
        public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessage.FieldAccessorTable table = ProfileSettingsProto.fieldAccessorTable;
            table.ensureFieldAccessorsInitialized(Response.class, Response.Builder.class);

            return table;
        }

        /**
         * Used by Builder.buildPartial, which assigns the fields and presence bits after this
         * returns; only the unknown fields come from the builder here.
         */
        public Response(GeneratedMessage.Builder<?> builder) {
            super(builder);

            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Adds the encoded size of each present field plus the unknown fields, then caches the
         * total. For example, with only status set to SUCCESS it is computeEnumSize(1, 1): one tag
         * byte and one value byte, so 2.
         */
        @Override
        public final int getSerializedSize() {
            int total;
            int size = this.memoizedSize;

            // A cached value is returned at once, so the sum below runs at most once per instance.
            if (size != -1) {
                return size;
            }

            int fieldsSize = 0;
            int bits = this.bitField;
            int hasNewProfileBit = 1;

            if ( (bits & 1) == 1 ) {
                fieldsSize = CodedOutputStream.computeEnumSize(1, this.status.number) + 0;
            }

            if ( (this.bitField & 2) == 2 ) {
                fieldsSize += CodedOutputStream.computeEnumSize(2, this.errorCode.number);
            }

            if ( (this.bitField & 4) == 4 ) {
                // Encodes a String id to UTF-8 and stores the ByteString back, so writeTo can
                // reuse it. For example, "ab" becomes 2 bytes, and computeBytesSize gives 1 tag
                // byte, 1 length byte and 2 data bytes, for 4 in all.
                Object settingId = this.newSettingId;
                if (settingId instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8(((String) settingId));
                    this.newSettingId = bytes;
                    settingId = bytes;
                }

                total = fieldsSize + CodedOutputStream.computeBytesSize(3, ((ByteString) settingId));
            } else {
                total = fieldsSize;
            }

            if ( (this.bitField & 8) == 8 ) {
                total += CodedOutputStream.computeMessageSize(4, this.partialProfile);
            }

            // Field 5 counts only when bit 16 is set; otherwise hasNewProfileBit becomes 0 and
            // newProfile is skipped.
            if ( (this.bitField & 16) != 16 ) {
                hasNewProfileBit = 0;
            }

            if (hasNewProfileBit != 0) {
                total += CodedOutputStream.computeMessageSize(5, this.newProfile);
            }

            // Unknown fields kept from parsing are counted too, because writeTo emits them after
            // the known fields.
            return this.memoizedSize = this.unknownFields.getSerializedSize() + total;
        }

        /**
         * Answers whether the message could be built. Status (bit 1) must be present, and any
         * profile that is present must itself be initialized. The answer is cached in
         * memoizedIsInitialized.
         */
        @Override
        public final boolean isInitialized() {
            int hasStatus = 1;
            byte memo = this.memoizedIsInitialized;
            if (memo == 1) {
                return true;
            }

            if (memo == 0) {
                return false;
            }

            // The empty branch keeps hasStatus at 1 when bit 1 is set; otherwise the missing
            // status makes the message uninitialized.
            if ( (this.bitField & 1) == hasStatus ) {
            }
            else {
                hasStatus = 0;
            }
            if (hasStatus == 0) {
                this.memoizedIsInitialized = 0;
                return false;
            }

            // Profiles that are absent are not checked, so a missing profile never makes the
            // message uninitialized.
            if ( this.hasPartialProfile() ) {
                boolean partialInitialized = this.partialProfile.isInitialized();
                if (!partialInitialized) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            if ( this.hasNewProfile() ) {
                boolean newInitialized = this.newProfile.isInitialized();

                if (!newInitialized) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final Message.Builder toBuilder() {
            Builder builder = new Builder();
            builder.mergeFrom(this);

            return builder;
        }

        /**
         * Writes the present fields in ascending field number, as the sizes computed above assume,
         * then the unknown fields.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Computes and caches the sizes of this message and its nested profiles, so
            // writeMessage can use them for the length prefixes of fields 4 and 5.
            this.getSerializedSize();
            if ( (this.bitField & 1) == 1 ) {
                output.writeEnum(1, this.status.number);
            }

            if ( (this.bitField & 2) == 2 ) {
                output.writeEnum(2, this.errorCode.number);
            }

            if ( (this.bitField & 4) == 4 ) {
                Object settingId = this.newSettingId;
                if (settingId instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8(((String) settingId));
                    this.newSettingId = bytes;
                    settingId = bytes;
                }

                output.writeBytes(3, ((ByteString) settingId));
            }

            if ( (this.bitField & 8) == 8 ) {
                output.writeMessage(4, this.partialProfile);
            }

            if ( (this.bitField & 16) == 16 ) {
                output.writeMessage(5, this.newProfile);
            }

            // Writing the unknown fields passes on any values this code did not recognise while
            // parsing, including enum numbers outside the known ranges.
            this.unknownFields.writeTo(output);
        }

        /**
         * Builds an empty message with no fields assigned; the static block sets the defaults when
         * this is used for DEFAULT_INSTANCE.
         */
        public Response() {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;

            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tags until the end of input (tag 0) or a tag the unknown-field set declines. Each
         * tag is the field number shifted left by 3, OR'd with the wire type: 8 and 16 are varints
         * for fields 1 and 2, while 26, 34 and 42 are length-delimited fields 3, 4 and 5.
         */
        public Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            try {
                // Defaults are set first, so a field that is absent from the input keeps its
                // default value while its presence bit stays clear.
                this.status = ResultStatus.SUCCESS;
                this.errorCode = ErrorCode.DEFAULT;
                this.newSettingId = "";

                this.partialProfile = ServiceConfig.DEFAULT_INSTANCE;
                this.newProfile = ServiceConfig.DEFAULT_INSTANCE;

                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

                int done = 0;

                while (done == 0) {
                    try {
                        try {
                            int tag = input.readTag();

                            if (tag != 0) {
                                if (tag == 8) {
                                    ResultStatus statusValue = null;
                                    int value = input.readRawVarint32();
                                    // Maps the raw number by hand: 1 gives SUCCESS and 0 gives
                                    // FAILED. Any other number, such as 2, leaves statusValue null
                                    // and is kept as an unknown varint under field 1.
                                    if (value != 0) {
                                        if (value == 1) {
                                            statusValue = ResultStatus.SUCCESS;
                                        }
                                    } else {
                                        statusValue = ResultStatus.FAILED;
                                    }
                                    if (statusValue == null) {
                                        unknownFieldsBuilder.mergeVarintField(1, value);
                                    } else {
                                        this.bitField |= 1;
                                        this.status = statusValue;
                                    }
                                } else if (tag == 16) {
                                    int value = input.readRawVarint32();

                                    // forNumber returns null for numbers outside 0 to 18, and such
                                    // values go to the unknown fields instead of being dropped.
                                    ErrorCode code = ErrorCode.forNumber(value);
                                    if (code == null) {
                                        unknownFieldsBuilder.mergeVarintField(2, value);
                                    } else {
                                        this.bitField |= 2;
                                        this.errorCode = code;
                                    }
                                } else if (tag == 26) {
                                    // Kept as raw bytes; later occurrences of tag 26 overwrite
                                    // earlier ones, since this is a single value.
                                    ByteString bytes = input.readBytes();
                                    this.bitField |= 4;
                                    this.newSettingId = bytes;
                                } else if (tag == 34) {
                                    // If field 4 appears more than once, the new copy is merged
                                    // over the earlier one through a builder instead of replacing
                                    // it.
                                    ServiceConfig.Builder subBuilder = null;
                                    if ( (this.bitField & 8) == 8 ) {
                                        ServiceConfig current = this.partialProfile;
                                        Objects.requireNonNull(current);
                                        subBuilder = ServiceConfig.newBuilder(current);
                                    }

                                    ServiceConfig parsed = input.readMessage(ServiceConfig.PARSER, extensionRegistry);
                                    this.partialProfile = parsed;
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(parsed);
                                        this.partialProfile = subBuilder.buildPartial();
                                    }

                                    this.bitField |= 8;
                                }
                                else if (tag == 42) {
                                    // Same merge-on-repeat handling as field 4, applied to field 5
                                    // and its presence bit 16.
                                    ServiceConfig.Builder subBuilder = null;
                                    if ( (this.bitField & 16) == 16 ) {
                                        ServiceConfig current = this.newProfile;
                                        Objects.requireNonNull(current);
                                        subBuilder = ServiceConfig.newBuilder(current);
                                    }

                                    ServiceConfig parsed = input.readMessage(ServiceConfig.PARSER, extensionRegistry);
                                    this.newProfile = parsed;
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(parsed);
                                        this.newProfile = subBuilder.buildPartial();
                                    }

                                    this.bitField |= 16;
                                }
                                else if ( !unknownFieldsBuilder.mergeFieldFrom(tag, input) ) {
                                    // The unknown-field set refuses the tag, which happens for
                                    // example on an end-group tag, so reading stops here.
                                    done = 1;
                                }
                            } else {
                                // Tag 0 means end of input, which ends the loop normally.
                                done = 1;
                            }
                        } catch (InvalidProtocolBufferException parseError) {
                            // Attaches the fields read so far, so callers such as
                            // Builder.mergeFromStream can recover them.
                            parseError.setUnfinishedMessage(this);

                            throw parseError;
                        } catch (IOException ioError) {
                            // Plain I/O failures are wrapped into the protobuf exception type, so
                            // callers only have to deal with one kind of exception.
                            InvalidProtocolBufferException parseError = new InvalidProtocolBufferException(ioError.getMessage());
                            parseError.setUnfinishedMessage(this);

                            throw parseError;
                        }
                    } catch (Throwable error) {
                        // The final unknownFields field must be assigned on every path, including
                        // a failing one, so that the unfinished message attached to the exception
                        // is usable.
                        this.unknownFields = unknownFieldsBuilder.build();
                        throw error;
                    }
                }

                this.unknownFields = unknownFieldsBuilder.build();
            } catch (Throwable undeclared) {
                // Passes checked exceptions out of the constructor unchanged, even though the
                // constructor declares none.
                throw rethrow(undeclared);
            }
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public final Parser<Response> getParserForType() {
            return Response.PARSER;
        }

        @Override
        public final Response getDefaultInstanceForType() {
            return Response.DEFAULT_INSTANCE;
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Presence is tracked only by bit 16, so a newProfile equal to the default still counts as
         * present if it was set or parsed.
         */
        public final boolean hasNewProfile() {
            return (this.bitField & 16) == 16;
        }

        public final boolean hasPartialProfile() {
            if ( (this.bitField & 8) == 8 ) {
                return true;
            }

            return false;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Mutable collector for Response fields. It uses the same five presence bits as Response
         * and copies them across in buildPartial.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
            public int bitField;
            public ResultStatus status;
            public ErrorCode errorCode;
            public Object newSettingId;
            public ServiceConfig partialProfile;
            public ServiceConfig newProfile;


            /**
             * Unlike buildPartial, this fails when status is unset or a present profile is not
             * initialized.
             */
            @Override
            public final Response build() {
                Response result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }

                return result;
            }


            /**
             * A Response goes through the typed merge; any other message falls back to the generic
             * reflection-based merge in the superclass.
             */
            @Override
            public final Builder mergeFrom(Message other) {
                if (other instanceof Response) {
                    this.mergeFrom(((Response) other));
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessage.FieldAccessorTable table = ProfileSettingsProto.fieldAccessorTable;
                table.ensureFieldAccessorsInitialized(Response.class, Builder.class);

                return table;
            }

            /**
             * Returns every field to its default and clears all presence bits, through
             * resetFields.
             */
            @Override
            public final Builder clear() {
                this.resetFields();
                return this;
            }

            @Override
            public final Response getDefaultInstanceForType() {
                return Response.DEFAULT_INSTANCE;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return ProfileSettingsProto.responseDescriptor;
            }

            /**
             * Copies every field value unconditionally and carries over only the presence bits
             * that are set, so unset fields reach the Response as defaults with clear bits.
             */
            @Override
            public final Response buildPartial() {
                Response result = new Response(this);
                // Starts as the status bit and becomes 0 when status is absent. Bits 2 to 16 are
                // then OR'd in one by one.
                int resultBits = 1;
                ResultStatus statusValue = this.status;
                int bits = this.bitField;
                if ((bits & resultBits) != 1) {
                    resultBits = 0;
                }

                result.status = statusValue;
                if ( (this.bitField & 2) == 2 ) {
                    resultBits |= 2;
                }

                result.errorCode = this.errorCode;
                if ( (this.bitField & 4) == 4 ) {
                    resultBits |= 4;
                }

                result.newSettingId = this.newSettingId;
                if ( (this.bitField & 8) == 8 ) {
                    resultBits |= 8;
                }

                result.partialProfile = this.partialProfile;
                if ( (this.bitField & 16) == 16 ) {
                    resultBits |= 16;
                }

                result.newProfile = this.newProfile;
                result.bitField = resultBits;
                this.onBuilt();

                return result;
            }

            /**
             * Reading a stream is delegated to mergeFromStream, which keeps the partial data if
             * parsing fails.
             */
            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                this.mergeFromStream(input, extensionRegistry);
                return this;
            }


            /**
             * The masks -2, -3, -5, -9 and -17 are the complements of bits 1, 2, 4, 8 and 16, so
             * each one clears exactly one presence bit.
             */
            public final Builder resetFields() {
                super.clear();
                this.status = ResultStatus.SUCCESS;
                this.bitField &= -2;
                this.errorCode = ErrorCode.DEFAULT;
                this.bitField &= -3;
                this.newSettingId = "";
                this.bitField &= -5;
                this.partialProfile = ServiceConfig.DEFAULT_INSTANCE;
                this.bitField &= -9;
                this.newProfile = ServiceConfig.DEFAULT_INSTANCE;
                this.bitField &= -17;

                return this;
            }

            /**
             * Copies by building a partial Response and merging it into a fresh Builder, which
             * also carries over the unknown fields.
             */
            @Override
            public final Builder clone() {
                Builder copy = new Builder();
                copy.mergeFrom(this.buildPartial());

                return copy;
            }

            /**
             * Starts with the same defaults as Response.DEFAULT_INSTANCE and no presence bits set.
             */
            public Builder() {
                super(null);
                this.status = ResultStatus.SUCCESS;
                this.errorCode = ErrorCode.DEFAULT;
                this.newSettingId = "";

                this.partialProfile = ServiceConfig.DEFAULT_INSTANCE;
                this.newProfile = ServiceConfig.DEFAULT_INSTANCE;

                Response defaultInstance = Response.DEFAULT_INSTANCE;
            }

            /**
             * Same defaults as the no-argument constructor, but attached to a parent builder that
             * is told about changes.
             */
            public Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.status = ResultStatus.SUCCESS;
                this.errorCode = ErrorCode.DEFAULT;
                this.newSettingId = "";

                this.partialProfile = ServiceConfig.DEFAULT_INSTANCE;
                this.newProfile = ServiceConfig.DEFAULT_INSTANCE;

                Response defaultInstance = Response.DEFAULT_INSTANCE;
            }

            /**
             * Parses one complete Response and merges it in. If parsing fails, the fields read
             * before the error are still merged before the exception is rethrown.
             */
            public final Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    Response partial = null;
                    Response parsed;

                    try {
                        try {
                            // Lets the undeclared parse exception be caught below.
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            Objects.requireNonNull(Response.PARSER);

                            parsed = new Response(input, extensionRegistry);
                        }
                        catch (InvalidProtocolBufferException parseError) {
                            // The unfinished message set by the parsing constructor; it holds
                            // every field read up to the failure.
                            partial = (Response) parseError.getUnfinishedMessage();

                            throw parseError;
                        }
                    }
                    catch (Throwable error) {
                        // Partial data is merged only when the exception carried an unfinished
                        // message; other errors leave the builder unchanged.
                        if (partial != null) {
                            this.mergeFrom(partial);
                        }
                        throw error;
                    }

                    this.mergeFrom(parsed);
                    return this;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            /**
             * Scalars and the setting id are overwritten when present in other. Profiles are
             * merged field by field if this builder already has a non-default one. Unknown fields
             * are appended.
             */
            public final Builder mergeFrom(Response other) {
                // Merging the default instance would change nothing, so it returns early.
                if (other == Response.DEFAULT_INSTANCE) {
                    return this;
                }

                int flag = 1;
                if ( (other.bitField & flag) == flag ) {
                    ResultStatus otherStatus = other.status;
                    Objects.requireNonNull(otherStatus);
                    this.bitField |= flag;
                    this.status = otherStatus;
                    this.onChanged();
                }

                if ( (other.bitField & 2) == 2 ) {
                    ErrorCode otherErrorCode = other.errorCode;
                    Objects.requireNonNull(otherErrorCode);
                    this.bitField |= 2;
                    this.errorCode = otherErrorCode;
                    this.onChanged();
                }

                // flag is reused here: it stays 1 only when other has bit 4, and then the setting
                // id object is shared as-is, whether it is a String or a ByteString.
                if ( (other.bitField & 4) != 4 ) {
                    flag = 0;
                }

                if (flag != 0) {
                    int bits = this.bitField | 4;
                    this.bitField = bits;
                    this.newSettingId = other.newSettingId;
                    this.onChanged();
                }

                if ( other.hasPartialProfile() ) {
                    ServiceConfig otherPartial = other.partialProfile;
                    // If this builder has no profile, or only the default one, the incoming
                    // profile is taken directly rather than merged into it.
                    if ((this.bitField & 8) == 8 && this.partialProfile != ServiceConfig.DEFAULT_INSTANCE) {
                        ServiceConfig.Builder merged = ServiceConfig.newBuilder(this.partialProfile);

                        merged.mergeFrom(otherPartial);
                        this.partialProfile = merged.buildPartial();
                    } else {
                        this.partialProfile = otherPartial;
                    }

                    this.onChanged();
                    this.bitField |= 8;
                }

                if ( other.hasNewProfile() ) {
                    ServiceConfig otherNew = other.newProfile;
                    if ((this.bitField & 16) == 16 && this.newProfile != ServiceConfig.DEFAULT_INSTANCE) {
                        ServiceConfig.Builder merged = ServiceConfig.newBuilder(this.newProfile);

                        merged.mergeFrom(otherNew);
                        this.newProfile = merged.buildPartial();
                    } else {
                        this.newProfile = otherNew;
                    }

                    this.onChanged();
                    this.bitField |= 16;
                }

                // Unknown fields from other are merged in as well, so values this code could not
                // read are not lost.
                this.mergeUnknownFields(other.unknownFields);

                return this;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Error numbers 0 to 18. Their numeric values, not their declaration order, are what go on the
     * wire.
     */
    public enum ErrorCode implements Internal.EnumLite {
        DEFAULT(0),
        OUT_OF_CREDIT(1),
        BARRED(2),
        GREETING_NAME_EXISTS(3),
        CALLER_TOO_MANY(4),
        WRONG_OPERATOR(5),
        NOT_ELIGIBLE_FOR_PROMOTION(6),
        PIN_AUTH_TOO_MANY_SMS(7),
        PIN_AUTH_TOO_MANY_ATTEMPTS(8),
        PIN_AUTH_TOO_MUCH_LOAD(9),
        PIN_AUTH_INVALID_MSISDN(10),
        NOT_ALLOWED_WITH_INITIAL_CREDITS(11),
        AMOUNT_EXCEEDS_LIMIT(12),
        BARRED_FOR_MOBILE_PURCHASE(13),
        ACCOUNT_SUSPENDED(14),
        MSISDN_NOT_ACTIVE(15),
        CONTENT_NOT_SELLABLE(16),
        SHARED_UGC_TOKEN_INVALID(17),
        SHARED_UGC_TOKEN_EXPIRED(18);

        public final int number;

        static {
            values();
        }

        ErrorCode(int i) {
            this.number = i;
        }

        /**
         * Turns a wire number into its constant. Numbers outside 0 to 18 return null, which the
         * parser uses to keep the value as an unknown field.
         */
        public static ErrorCode forNumber(int i) {
            switch (i) {
                case 0: {
                    return ErrorCode.DEFAULT;
                }
                case 1: {
                    return ErrorCode.OUT_OF_CREDIT;
                }
                case 2: {
                    return ErrorCode.BARRED;
                }
                case 3: {
                    return ErrorCode.GREETING_NAME_EXISTS;
                }
                case 4: {
                    return ErrorCode.CALLER_TOO_MANY;
                }
                case 5: {
                    return ErrorCode.WRONG_OPERATOR;
                }
                case 6: {
                    return ErrorCode.NOT_ELIGIBLE_FOR_PROMOTION;
                }
                case 7: {
                    return ErrorCode.PIN_AUTH_TOO_MANY_SMS;
                }
                case 8: {
                    return ErrorCode.PIN_AUTH_TOO_MANY_ATTEMPTS;
                }
                case 9: {
                    return ErrorCode.PIN_AUTH_TOO_MUCH_LOAD;
                }
                case 10: {
                    return ErrorCode.PIN_AUTH_INVALID_MSISDN;
                }
                case 11: {
                    return ErrorCode.NOT_ALLOWED_WITH_INITIAL_CREDITS;
                }
                case 12: {
                    return ErrorCode.AMOUNT_EXCEEDS_LIMIT;
                }
                case 13: {
                    return ErrorCode.BARRED_FOR_MOBILE_PURCHASE;
                }
                case 14: {
                    return ErrorCode.ACCOUNT_SUSPENDED;
                }
                case 15: {
                    return ErrorCode.MSISDN_NOT_ACTIVE;
                }
                case 16: {
                    return ErrorCode.CONTENT_NOT_SELLABLE;
                }
                case 17: {
                    return ErrorCode.SHARED_UGC_TOKEN_INVALID;
                }
                case 18: {
                    return ErrorCode.SHARED_UGC_TOKEN_EXPIRED;
                }
                default: {
                    return null;
                }
            }
        }

        @Override
        public final int getNumber() {
            return this.number;
        }
    }

    /**
     * SUCCESS is declared first but has number 1 and FAILED has 0. The messages default to
     * SUCCESS, and the parser maps the numbers explicitly instead of using declaration order.
     */
    public enum ResultStatus implements Internal.EnumLite {
        SUCCESS(1),
        FAILED(0);

        public final int number;

        static {
            values();
        }

        ResultStatus(int i) {
            this.number = i;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }
    }
}
