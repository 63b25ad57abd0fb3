/*
 * Defines two protocol buffer message types and an enum on the full protobuf runtime:
 * SearchSuggestion holds a search type and a search term, and SuggestionList holds an input string
 * and a repeated list of SearchSuggestion. The outer static block builds the file descriptor from
 * ProtoSchema's schema text and the field accessor tables, and each message and builder reads
 * those tables for reflection. Messages are parsed by constructors that read tag by tag and keep
 * unknown fields. They are written by writeTo after getSerializedSize has computed and cached the
 * size. Builders track which fields are set in bitField0 and copy them into a new message in
 * buildPartial, while build also rejects a message that isInitialized reports as incomplete.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

public final class SearchSuggestionProto {

    /**
     * Assigned by the descriptor assigner callback during the outer static block, then read there
     * to look up both message descriptors.
     */
    public static Descriptors.FileDescriptor fileDescriptor;
    /**
     * Descriptor of the first message type in the schema, taken at index 0.
     */
    public static final Descriptors.Descriptor searchSuggestionDescriptor;
    /**
     * Accessor table for SearchSuggestion, created with the field names Type and SearchTerm and
     * bound to the message and builder classes on first use.
     */
    public static GeneratedMessage.FieldAccessorTable searchSuggestionFieldAccessorTable;
    /**
     * Descriptor of the second message type in the schema, taken at index 1.
     */
    public static final Descriptors.Descriptor suggestionListDescriptor;
    public static GeneratedMessage.FieldAccessorTable suggestionListFieldAccessorTable;

    /**
     * Immutable message with enum field 1 (type) and bytes or string field 2 (searchTerm). In
     * bitField0, bit value 1 marks type as present and bit value 2 marks searchTerm as present.
     */
    public static final class SearchSuggestion extends GeneratedMessage implements MessageOrBuilder {

        /**
         * Has type GENERIC, an empty term and no presence bits. getDefaultInstanceForType returns
         * it, and the builder's mergeFrom treats it as having nothing to merge.
         */
        public static final SearchSuggestion DEFAULT_INSTANCE;
        public static Parser<SearchSuggestion> PARSER;
        /**
         * Cache for isInitialized: -1 means not yet checked, 0 means incomplete, 1 means complete.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * -1 means the size has not been computed yet. Once set, it is returned as is, so later
         * changes to the public fields are not reflected in it.
         */
        public int memoizedSerializedSize = -1;
        /**
         * Fields read while parsing that this message does not know, including enum numbers that
         * forNumber rejects. writeTo writes them back after the known fields.
         */
        public final UnknownFieldSet unknownFields;
        public SearchType type;
        /**
         * Holds either a String (defaults and builder values) or a ByteString (parsed bytes).
         * Serialization converts a String to UTF-8 bytes once and stores the ByteString back here.
         */
        public Object searchTerm;
        public int bitField0;

        /**
         * Throws any Throwable without declaring it. The cast to T is erased, so checked
         * exceptions pass through unchanged. The RuntimeException return type lets callers write
         * throw sneakyThrow(e).
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
            throw (T) t;
        }

        static {

            PARSER = new AbstractParser<SearchSuggestion>() {
                @Override
                public SearchSuggestion parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                    // Each parse runs the stream constructor, which reads fields until the end of
                    // the input.
                    return new SearchSuggestion(input);
                }
            };
            // The no-argument constructor only sets unknownFields, so the default field values are
            // filled in here.
            DEFAULT_INSTANCE = new SearchSuggestion();
            DEFAULT_INSTANCE.type = SearchType.GENERIC;
            DEFAULT_INSTANCE.searchTerm = "";
        }

        /**
         * Used by buildPartial, which sets the field values and presence bits after this
         * constructor returns. Only the unknown fields come from the builder here.
         */
        public SearchSuggestion(GeneratedMessage.Builder<?> builder) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        public SearchSuggestion() {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Starts from the default values and reads tags until readTag returns 0 at the end of the
         * input, or until mergeFieldFrom returns false for an end-group tag.
         */
        public SearchSuggestion(CodedInputStream input) {
            try {
                type = SearchType.GENERIC;
                searchTerm = "";
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag is the field number shifted left by three bits, combined with the
                        // wire type.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 with wire type 0 (varint), the enum.
                            if (tag == 8) {
                                int rawValue = input.readEnum();
                                SearchType value = SearchType.forNumber(rawValue);
                                if (value == null) {
                                    // unknown enum numbers are kept as unknown varint fields
                                    unknownFieldsBuilder.mergeVarintField(1, rawValue);
                                    continue;
                                }
                                // The presence bit is set only for a known enum value, so an
                                // unknown number leaves type and its bit as they were.
                                bitField0 |= 1;
                                type = value;
                                continue;
                            }
                            // Tag 18 is field 2 with wire type 2 (length-delimited). The raw bytes
                            // are stored without UTF-8 decoding and are later written out as they
                            // are.
                            if (tag == 18) {
                                ByteString bytes = input.readBytes();
                                bitField0 |= 2;
                                searchTerm = bytes;
                                continue;
                            }
                            // Any other tag is kept in the unknown fields, and a false return ends
                            // the loop.
                            if (unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches this partly filled message so mergeFromStream can still merge the
                    // fields read before the error.
                    e.setUnfinishedMessage(this);
                    throw e;
                } catch (IOException e) {
                    // Other I/O errors are wrapped so callers see a single exception type that
                    // carries the partial message.
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                    wrapped.setUnfinishedMessage(this);
                    throw wrapped;
                } finally {
                    // Runs on both success and failure, so the final unknownFields field is always
                    // assigned and a partial message keeps the unknown fields read before the
                    // error.
                    unknownFields = unknownFieldsBuilder.build();
                }
            } catch (Throwable undeclared) {
                // Rethrows the exception unchanged, because this constructor declares no checked
                // exceptions.
                throw sneakyThrow(undeclared);
            }
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessage.FieldAccessorTable table = SearchSuggestionProto.searchSuggestionFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(SearchSuggestion.class, SearchSuggestionBuilder.class);
            return table;
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Fields without their presence bit add nothing, so a message with no bits set and no
            // unknown fields has size 0.
            if ((bitField0 & 1) == 1) {
                size = 0 + CodedOutputStream.computeEnumSize(1, type.value);
            }
            if ((bitField0 & 2) == 2) {
                Object term = this.searchTerm;
                ByteString bytes;
                if (term instanceof String) {
                    bytes = ByteString.copyFromUtf8((String) term);
                    // The converted bytes replace the String, so writeTo and later calls reuse
                    // them instead of encoding again.
                    this.searchTerm = bytes;
                } else {
                    bytes = (ByteString) term;
                }
                size += CodedOutputStream.computeBytesSize(2, bytes);
            }
            return memoizedSerializedSize = unknownFields.getSerializedSize() + size;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            int bits = this.bitField0;
            if ((bits & 1) != 1) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if ((bits & 2) != 2) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final Message.Builder toBuilder() {
            // Returns a new builder holding every set field and the unknown fields of this
            // message.
            SearchSuggestionBuilder builder = new SearchSuggestionBuilder();
            builder.mergeFrom(this);
            return builder;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.writeEnum(1, type.value);
            }
            if ((this.bitField0 & 2) == 2) {
                Object term = this.searchTerm;
                ByteString bytes;
                if (term instanceof String) {
                    bytes = ByteString.copyFromUtf8((String) term);
                    this.searchTerm = bytes;
                } else {
                    bytes = (ByteString) term;
                }
                output.writeBytes(2, bytes);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new SearchSuggestionBuilder(parent);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return new SearchSuggestionBuilder();
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public final Parser<SearchSuggestion> getParserForType() {
            return PARSER;
        }

        /**
         * Mutable counterpart of SearchSuggestion. bitField0 uses the same bit values as the
         * message: 1 for type and 2 for searchTerm.
         */
        public static final class SearchSuggestionBuilder extends GeneratedMessage.Builder implements MessageOrBuilder {

            public int bitField0;
            public Object searchTerm;
            public SearchType type;

            @Override
            public final SearchSuggestionBuilder clear() {
                // Same as resetBuilder.
                return this.resetBuilder();
            }

            /**
             * super.clear drops the unknown fields. The mask -2 is the complement of 1 and clears
             * the type bit, and -3 is the complement of 2 and clears the term bit, so both fields
             * go back to their defaults and count as unset.
             */
            public final SearchSuggestionBuilder resetBuilder() {
                super.clear();
                this.type = SearchType.GENERIC;
                this.bitField0 &= -2;
                this.searchTerm = "";
                this.bitField0 &= -3;
                return this;
            }

            @Override
            public final SearchSuggestionBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                // The stream is parsed into a whole message, which is then merged field by field.
                return this.mergeFromStream(input, extensionRegistry);
            }

            /**
             * On failure, merges whatever partial message the InvalidProtocolBufferException
             * carries and then rethrows the original Throwable. The builder can therefore hold
             * fields from a stream that failed partway through.
             */
            public final SearchSuggestionBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                SearchSuggestion searchSuggestion = null;
                SearchSuggestion parsed;
                try {
                    Objects.requireNonNull(SearchSuggestion.PARSER);
                    parsed = new SearchSuggestion(input);
                } catch (Throwable parseException) {
                    if (parseException instanceof InvalidProtocolBufferException) {
                        searchSuggestion = (SearchSuggestion) ((InvalidProtocolBufferException) parseException).getUnfinishedMessage();
                    }
                    // keep whatever was parsed before the failure
                    if (searchSuggestion != null) {
                        this.mergeFrom(searchSuggestion);
                    }
                    throw sneakyThrow(parseException);
                }
                this.mergeFrom(parsed);
                return this;
            }

            /**
             * Only fields whose presence bit is set overwrite this builder. For example, a builder
             * with type TITLE merged with a message that carries only the term "x" keeps TITLE and
             * takes "x". The term object is shared, not copied.
             */
            public final SearchSuggestionBuilder mergeFrom(final SearchSuggestion searchSuggestion) {
                // Compared by identity, because the default instance has no set fields.
                if (searchSuggestion == SearchSuggestion.DEFAULT_INSTANCE) {
                    return this;
                }
                if ((searchSuggestion.bitField0 & 0x1) == 0x1) {
                    final SearchType getType = searchSuggestion.type;
                    // A message built from a builder whose type was set to null would fail here
                    // before anything changes.
                    Objects.requireNonNull(getType);
                    this.bitField0 |= 0x1;
                    this.type = getType;
                    this.onChanged();
                }
                if ((searchSuggestion.bitField0 & 0x2) == 0x2) {
                    this.bitField0 |= 0x2;
                    this.searchTerm = searchSuggestion.searchTerm;
                    this.onChanged();
                }
                // Unknown fields are merged after the known fields, so the unknown fields from
                // both sources are kept.
                this.mergeUnknownFields(searchSuggestion.unknownFields);
                return this;
            }

            @Override
            public final Message build() {
                final SearchSuggestion searchSuggestion = this.buildPartial();
                if (!searchSuggestion.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(searchSuggestion);
                }
                return searchSuggestion;
            }


            @Override
            public final SearchSuggestionBuilder mergeFrom(Message other) {
                SearchSuggestionBuilder this2;
                if (other instanceof SearchSuggestion) {
                    this2 = this.mergeFrom((SearchSuggestion) other);
                } else {
                    super.mergeFrom(other);
                    this2 = this;
                }
                return this2;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return SearchSuggestion.DEFAULT_INSTANCE;
            }

            @Override
            public final SearchSuggestion buildPartial() {
                final SearchSuggestion searchSuggestion = new SearchSuggestion(this);
                final int bitField0 = this.bitField0;
                int type = 0;
                if ((bitField0 & 0x1) == 0x1) {
                    type = 1;
                }
                searchSuggestion.type = this.type;
                int searchTerm = type;
                if ((bitField0 & 0x2) == 0x2) {
                    searchTerm = (type | 0x2);
                }
                searchSuggestion.searchTerm = this.searchTerm;
                searchSuggestion.bitField0 = searchTerm;
                // Tells the base builder a message was built, as the protobuf builder contract
                // requires.
                this.onBuilt();
                return searchSuggestion;
            }

            @Override
            public final SearchSuggestionBuilder clone() {
                SearchSuggestionBuilder suggestionBuilder = new SearchSuggestionBuilder();
                suggestionBuilder.mergeFrom(this.buildPartial());
                return suggestionBuilder;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return SearchSuggestionProto.searchSuggestionDescriptor;
            }


            /**
             * A null parent means changes notify no one. The fields start at GENERIC and the empty
             * string with no bits set.
             */
            public SearchSuggestionBuilder() {
                super(null);
                this.type = SearchType.GENERIC;
                this.searchTerm = "";
                // reads the default instance so the message class is initialized
                SearchSuggestion defaultInstance = SearchSuggestion.DEFAULT_INSTANCE;
            }

            public SearchSuggestionBuilder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.type = SearchType.GENERIC;
                this.searchTerm = "";
                // reads the default instance so the message class is initialized
                SearchSuggestion defaultInstance = SearchSuggestion.DEFAULT_INSTANCE;
            }


            @Override
            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                SearchSuggestionProto.searchSuggestionFieldAccessorTable.ensureFieldAccessorsInitialized(SearchSuggestion.class, SearchSuggestionBuilder.class);
                return SearchSuggestionProto.searchSuggestionFieldAccessorTable;
            }

            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
                throw (T) t;
            }
        }
    }

    /**
     * Message with string field 1 (input) and repeated message field 2 (suggestions). bitField0
     * bit value 1 marks input as present; the list has no presence bit and is simply empty when
     * there are no suggestions.
     */
    public static final class SuggestionList extends GeneratedMessage implements MessageOrBuilder {

        public static final SuggestionList DEFAULT_INSTANCE;
        public static Parser<SuggestionList> PARSER;
        public byte memoizedIsInitialized = -1;
        public int memoizedSerializedSize = -1;
        public final UnknownFieldSet unknownFields;
        /**
         * Holds a String or a ByteString, and is converted to a ByteString and stored back the
         * first time it is serialized, as in SearchSuggestion.
         */
        public Object input;
        /**
         * Parsing and the builder's buildPartial wrap an owned list as unmodifiable before it
         * reaches a message, so messages can share the list with builders.
         */
        public List<SearchSuggestion> suggestions;
        public int bitField0;

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
            throw (T) t;
        }

        static {
            PARSER = new AbstractParser<SuggestionList>() {
                @Override
                public SuggestionList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                    // This parser passes the extension registry on to the constructor, which hands
                    // it to each nested suggestion parse.
                    return new SuggestionList(input, extensionRegistry);
                }
            };
            DEFAULT_INSTANCE = new SuggestionList();
            DEFAULT_INSTANCE.input = "";
            // The shared empty list is used until a suggestion is added.
            DEFAULT_INSTANCE.suggestions = Collections.emptyList();
        }

        public SuggestionList(GeneratedMessage.Builder<?> builder) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        public SuggestionList() {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * mutableBitField0 bit value 2 records that suggestions has been replaced by a private
         * ArrayList. It is needed only while parsing, so it is not stored in the message's
         * bitField0.
         */
        public SuggestionList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                this.input = "";
                suggestions = Collections.emptyList();
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                int mutableBitField0 = 0;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 with wire type 2 (length-delimited), the input
                            // bytes, stored without decoding.
                            if (tag == 10) {
                                ByteString bytes = input.readBytes();
                                bitField0 = 1 | bitField0;
                                this.input = bytes;
                                continue;
                            }
                            // Tag 18 is field 2 with wire type 2. Each occurrence is one element,
                            // appended in stream order, so three occurrences give a list of three.
                            if (tag == 18) {
                                // The first element replaces the shared empty list with a private
                                // list, so the empty list itself is never added to.
                                if ((mutableBitField0 & 2) != 2) {
                                    suggestions = new ArrayList<>();
                                    mutableBitField0 |= 2;
                                }
                                // readMessage reads the length prefix and parses exactly that many
                                // bytes with the nested parser. An error inside a suggestion
                                // propagates through the handlers below.
                                suggestions.add(input.readMessage(SearchSuggestion.PARSER, extensionRegistry));
                                continue;
                            }
                            if (unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(this);
                    throw e;
                } catch (IOException e) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                    wrapped.setUnfinishedMessage(this);
                    throw wrapped;
                } finally {
                    // Wraps the list only if one was created; otherwise it stays the empty list.
                    // This also runs on failure, so a partial message gets an unmodifiable list as
                    // well.
                    if ((mutableBitField0 & 2) == 2) {
                        suggestions = Collections.unmodifiableList(suggestions);
                    }
                    unknownFields = unknownFieldsBuilder.build();
                }
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessage.FieldAccessorTable table = SearchSuggestionProto.suggestionListFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(SuggestionList.class, SuggestionListBuilder.class);
            return table;
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int index = 0;
            int total;
            if ((bitField0 & 1) == 1) {
                Object value = input;
                ByteString bytes;
                if (value instanceof String) {
                    bytes = ByteString.copyFromUtf8((String) value);
                    input = bytes;
                } else {
                    bytes = (ByteString) value;
                }
                total = CodedOutputStream.computeBytesSize(1, bytes) + 0;
            } else {
                total = 0;
            }
            for (; index < suggestions.size(); index++) {
                // computeMessageSize asks each suggestion for its size, so each nested size is
                // computed and cached here too.
                total += CodedOutputStream.computeMessageSize(2, suggestions.get(index));
            }
            return memoizedSerializedSize = unknownFields.getSerializedSize() + total;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if ((bitField0 & 1) != 1) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            for (int index = 0; index < suggestions.size(); index++) {
                if (!suggestions.get(index).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final Message.Builder toBuilder() {
            SuggestionListBuilder builder = new SuggestionListBuilder();
            builder.mergeFrom(this);
            return builder;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                Object value = input;
                ByteString bytes;
                if (value instanceof String) {
                    bytes = ByteString.copyFromUtf8((String) value);
                    input = bytes;
                } else {
                    bytes = (ByteString) value;
                }
                output.writeBytes(1, bytes);
            }
            for (int index = 0; index < suggestions.size(); index++) {
                output.writeMessage(2, suggestions.get(index));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new SuggestionListBuilder(parent);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return new SuggestionListBuilder();
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public final Parser<SuggestionList> getParserForType() {
            return PARSER;
        }

        /**
         * Mutable counterpart of SuggestionList. bitField0 value 1 marks input as set. Value 2
         * means suggestions is a private ArrayList this builder may change; without it, the list
         * may be shared with a message and is copied before any change.
         */
        public static final class SuggestionListBuilder extends GeneratedMessage.Builder implements MessageOrBuilder {

            public int bitField0;
            public Object input;
            public List<SearchSuggestion> suggestions;
            /**
             * When not null, this holds the repeated elements in place of suggestions, and the
             * merge, reset and build methods use it instead of the plain list.
             */
            public RepeatedFieldBuilder<SearchSuggestion, SearchSuggestion.SearchSuggestionBuilder, MessageOrBuilder> suggestionsBuilder;

            @Override
            public final SuggestionListBuilder clear() {
                // Same as resetBuilder.
                return this.resetBuilder();
            }

            @Override
            public final SuggestionListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return this.mergeFromStream(input, extensionRegistry);
            }

            /**
             * Starts with an empty input and the shared empty list, with no bits set.
             */
            public SuggestionListBuilder() {
                super(null);
                this.input = "";
                this.suggestions = Collections.emptyList();
                // reads the default instance so the message class is initialized
                SuggestionList defaultInstance = SuggestionList.DEFAULT_INSTANCE;
            }

            /**
             * input is overwritten only when the other message has it set. Suggestions are always
             * appended after this builder's existing ones, never replaced.
             */
            public final SuggestionListBuilder mergeFrom(final SuggestionList list) {
                if (list == SuggestionList.DEFAULT_INSTANCE) {
                    return this;
                }
                if ((list.bitField0 & 0x1) == 0x1) {
                    this.bitField0 |= 0x1;
                    this.input = list.input;
                    this.onChanged();
                }
                if (this.suggestionsBuilder == null) {
                    // Without a repeated field builder, an empty builder adopts the other
                    // message's list without copying and clears bit 2, so a later change copies
                    // first. Example: a builder holding a shared [a] merges [b, c], copies to a
                    // new [a], sets the bit and ends with [a, b, c].
                    if (!list.suggestions.isEmpty()) {
                        if (this.suggestions.isEmpty()) {
                            this.suggestions = list.suggestions;
                            this.bitField0 &= 0xFFFFFFFD;
                        } else {
                            if ((this.bitField0 & 0x2) != 0x2) {
                                this.suggestions = new ArrayList<SearchSuggestion>(this.suggestions);
                                this.bitField0 |= 0x2;
                            }
                            this.suggestions.addAll(list.suggestions);
                        }
                        this.onChanged();
                    }
                } else if (!list.suggestions.isEmpty()) {
                    if (this.suggestionsBuilder.isEmpty()) {
                        this.suggestionsBuilder.dispose();
                        this.suggestionsBuilder = null;
                        this.suggestions = list.suggestions;
                        this.bitField0 &= 0xFFFFFFFD;
                        SuggestionList defaultInstance = SuggestionList.DEFAULT_INSTANCE;
                        this.suggestionsBuilder = null;
                    } else {
                        this.suggestionsBuilder.addAllMessages(list.suggestions);
                    }
                }
                // Unknown fields from the other message are added to this builder's own.
                this.mergeUnknownFields(list.unknownFields);
                return this;
            }

            @Override
            public final Message build() {
                final SuggestionList list = this.buildPartial();
                if (!list.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(list);
                }
                return list;
            }


            @Override
            public final SuggestionListBuilder mergeFrom(final Message other) {
                if (other instanceof SuggestionList) {
                    return this.mergeFrom((SuggestionList) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * On failure, merges the partial list attached to an InvalidProtocolBufferException,
             * so the suggestions parsed before the error are kept, and then rethrows the original
             * Throwable.
             */
            public final SuggestionListBuilder mergeFromStream(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) {
                SuggestionList parsePartialFrom = null;
                SuggestionList parsed;
                try {
                    Objects.requireNonNull(SuggestionList.PARSER);
                    parsed = new SuggestionList(input, extensionRegistry);
                } catch (Throwable ex) {
                    if (ex instanceof InvalidProtocolBufferException) {
                        parsePartialFrom = (SuggestionList) ((InvalidProtocolBufferException) ex).getUnfinishedMessage();
                    }
                    // keep whatever was parsed before the failure
                    if (parsePartialFrom != null) {
                        this.mergeFrom(parsePartialFrom);
                    }
                    throw sneakyThrow(ex);
                }
                this.mergeFrom(parsed);
                return this;
            }

            /**
             * The parent is notified of changes through onChanged; the fields start with the same
             * defaults as the constructor without a parent.
             */
            public SuggestionListBuilder(final GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.input = "";
                this.suggestions = Collections.emptyList();
                // reads the default instance so the message class is initialized
                SuggestionList defaultInstance = SuggestionList.DEFAULT_INSTANCE;
            }

            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
                throw (T) t;
            }

            /**
             * The mask 0xFFFFFFFE clears the input bit. Going back to the shared empty list also
             * clears the ownership bit with 0xFFFFFFFD, so that list is never added to.
             */
            public final SuggestionListBuilder resetBuilder() {
                super.clear();
                this.input = "";
                this.bitField0 &= 0xFFFFFFFE;
                if (this.suggestionsBuilder == null) {
                    this.suggestions = Collections.emptyList();
                    this.bitField0 &= 0xFFFFFFFD;
                } else {
                    this.suggestionsBuilder.clear();
                }
                return this;
            }


            @Override
            public final Message getDefaultInstanceForType() {
                return SuggestionList.DEFAULT_INSTANCE;
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                SearchSuggestionProto.suggestionListFieldAccessorTable.ensureFieldAccessorsInitialized(SuggestionList.class, SuggestionListBuilder.class);
                return SearchSuggestionProto.suggestionListFieldAccessorTable;
            }


            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return SearchSuggestionProto.suggestionListDescriptor;
            }

            @Override
            public final SuggestionList buildPartial() {
                final SuggestionList list = new SuggestionList(this);
                final int bitField0 = this.bitField0;
                int input = 0;
                if ((bitField0 & 0x1) == 0x1) {
                    input = 1;
                }
                list.input = this.input;
                if (this.suggestionsBuilder == null) {
                    if ((this.bitField0 & 0x2) == 0x2) {
                        this.suggestions = Collections.unmodifiableList(this.suggestions);
                        this.bitField0 &= 0xFFFFFFFD;
                    }
                    list.suggestions = this.suggestions;
                } else {
                    list.suggestions = this.suggestionsBuilder.build();
                }
                list.bitField0 = input;
                this.onBuilt();
                return list;
            }


            @Override
            public final SuggestionListBuilder clone() {
                final SuggestionListBuilder suggestionListBuilder = new SuggestionListBuilder();
                suggestionListBuilder.mergeFrom(this.buildPartial());
                return suggestionListBuilder;
            }
        }
    }

    /**
     * Wire numbers start at 1, so getNumber differs from ordinal(): for example, ARTIST has
     * ordinal 2 but number 3.
     */
    public enum SearchType implements Internal.EnumLite {

        GENERIC(1), TITLE(2), ARTIST(3), GENRE(4), KEY_WORD(5);

        public final int value;

        static {
            values();
        }

        /**
         * Returns null for any number outside 1 to 5, so callers must handle null. The message
         * parser keeps such values as unknown varint fields.
         */
        public static SearchType forNumber(final int n) {
            switch (n) {
                default: {
                    return null;
                }
                case 5: {
                    return SearchType.KEY_WORD;
                }
                case 4: {
                    return SearchType.GENRE;
                }
                case 3: {
                    return SearchType.ARTIST;
                }
                case 2: {
                    return SearchType.TITLE;
                }
                case 1: {
                    return SearchType.GENERIC;
                }
            }
        }

        private SearchType(final int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }
    }

    static {
        // Builds the file descriptor from the schema strings with no dependency files. The
        // assigner stores the root in fileDescriptor during this call, so the lines below that
        // read fileDescriptor must come after it.
        final String[] table = {ProtoSchema.searchSuggestion()};
        final Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public final ExtensionRegistry assignDescriptors(final Descriptors.FileDescriptor root) {
                SearchSuggestionProto.fileDescriptor = root;
                // Returning null registers no extensions.
                return null;
            }
        };
        final Descriptors.FileDescriptor[] array = new Descriptors.FileDescriptor[0];
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(table, array, assigner);
        // The index must match the order of the message types in the schema: 0 for the suggestion
        // and 1 for the list.
        searchSuggestionDescriptor = (Descriptors.Descriptor) SearchSuggestionProto.fileDescriptor.getMessageTypes().get(0);
        // Field names are given in field-number order and are matched to the accessors when
        // ensureFieldAccessorsInitialized first binds the table.
        SearchSuggestionProto.searchSuggestionFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(SearchSuggestionProto.searchSuggestionDescriptor, new String[]{"Type", "SearchTerm"});
        suggestionListDescriptor = (Descriptors.Descriptor) SearchSuggestionProto.fileDescriptor.getMessageTypes().get(1);
        SearchSuggestionProto.suggestionListFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(SearchSuggestionProto.suggestionListDescriptor, new String[]{"Input", "Suggestion"});
    }
}
