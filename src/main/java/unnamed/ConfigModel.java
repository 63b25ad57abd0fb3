/*
 * Defines four protocol buffer message types with their builders, and the descriptors and field
 * accessor tables they share: a config holding a repeated list of entries, a key/value entry, a
 * page with key, title and content, and a page list. The outer static block turns the schema
 * string from ProtoSchema.config() into a file descriptor, picks each message type from it by
 * position and pairs each with an accessor table that the message and builder classes later bind
 * on first reflective use. Reading goes from a type's parser to its parsing constructor, which
 * walks wire tags and keeps any unrecognized field in an unknown-field set. Writing calls
 * getSerializedSize first to memoize lengths and then emits known fields followed by unknown ones.
 * Builders gather fields through mergeFrom, buildPartial hands the gathered values to a new
 * message, and build also rejects a result whose required fields are missing.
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

/**
 * Only a container. The nested message classes read the descriptors and accessor tables held here,
 * so this class's static initializer must complete before any accessor table is bound.
 */
public final class ConfigModel {
    /**
     * Each accessor table is assigned once in the static block below and bound to its message and
     * builder classes later, by ensureFieldAccessorsInitialized.
     */
    public static GeneratedMessage.FieldAccessorTable configTypeFieldAccessorTable;
    public static GeneratedMessage.FieldAccessorTable entryFieldAccessorTable;
    public static GeneratedMessage.FieldAccessorTable pageFieldAccessorTable;
    public static GeneratedMessage.FieldAccessorTable pageListFieldAccessorTable;
    /**
     * Set inside the assigner callback while internalBuildGeneratedFileFrom runs, so it is
     * non-null only after that call returns. The descriptor lookups in the static block depend on
     * this order.
     */
    public static Descriptors.FileDescriptor descriptor;
    /**
     * Each of these descriptors is taken by index from the schema's message list: 0 for the
     * config, 1 for the entry, 2 for the page and 3 for the page list. If the schema's message
     * order changed, the wrong descriptors would be bound.
     */
    public static final Descriptors.Descriptor configTypeDescriptor;
    public static final Descriptors.Descriptor entryDescriptor;
    public static final Descriptors.Descriptor pageDescriptor;
    public static final Descriptors.Descriptor pageListDescriptor;

    static {
        // The schema text returned by ProtoSchema.config() is passed as a one-element array.
        String[] descriptorData = {ProtoSchema.config()};
        // Called back with the built root descriptor. Returning null means no extension registry
        // is attached to the file.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                ConfigModel.descriptor = root;
                return null;
            }
        };
        // Builds the file descriptor with an empty dependency array and then calls the assigner,
        // which stores the result in descriptor before the lookups below use it.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);

        // Message type 0 is the config message. Its table gets a one-name field array.
        configTypeDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(0);
        String[] configTypeFields = {"Config"};
        configTypeFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(configTypeDescriptor, configTypeFields);
        entryDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(1);
        // The names are listed in field order, so Key and Value line up with field numbers 1 and 2
        // that the Entry parser reads.
        String[] entryFields = {"Key", "Value"};
        entryFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(entryDescriptor, entryFields);
        pageDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(2);
        // The three names follow the page's field order, numbers 1, 2 and 3.
        String[] pageFields = {"Key", "Title", "Content"};
        pageFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(pageDescriptor, pageFields);
        // Message type 3 is the page list, whose table is built the same way from its own name
        // array.
        pageListDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(3);
        String[] pageListFields = {""};
        pageListFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(pageListDescriptor, pageListFields);
    }

    /**
     * Message whose only known field, number 1, is a repeated list of Entry. The parsing
     * constructor, buildPartial and mergeFrom between them decide whether entries is a private
     * list or one shared with another message or builder.
     */
    public static final class ConfigType extends GeneratedMessage implements MessageOrBuilder {
        /**
         * Shared parser. parsePartialFrom passes the stream and registry straight to the parsing
         * constructor, which on bad input throws an InvalidProtocolBufferException that carries
         * the part read so far.
         */
        public static Parser<ConfigType> parser = new AbstractParser() {
            @Override
            public final Object parsePartialFrom(CodedInputStream p1, ExtensionRegistryLite p2) {
                return new ConfigType(p1, p2);
            }
        };
        /**
         * Built with the no-arg constructor, which leaves entries null. The static block at the
         * end of the class sets it, and that block runs after this line because static
         * initializers run in textual order.
         */
        public static final ConfigType defaultInstance = new ConfigType();
        /**
         * Tri-state cache for isInitialized: -1 means not yet checked, 0 means false and 1 means
         * true.
         */
        public byte memoizedIsInitialized;
        /**
         * Wire size in bytes, cached by getSerializedSize. It stays -1 until first computed.
         */
        public int memoizedSize;
        public final UnknownFieldSet unknownFields;
        public List<Entry> entries;

        /**
         * Used by buildPartial. Only the builder's unknown fields are taken here, and the caller
         * assigns entries afterwards.
         */
        public ConfigType(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used for the default instance. entries is not set here.
         */
        public ConfigType() {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads fields until readTag returns 0 at end of input, or until mergeFieldFrom rejects a
         * tag such as an end-group tag. Tag 10 is field 1 with wire type 2 ((1 << 3) | 2), one
         * length-delimited Entry. Every other tag is kept in the unknown-field set so that writeTo
         * emits it again.
         */
        public ConfigType(CodedInputStream input, ExtensionRegistryLite extensions) {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            // Starts on the shared empty list, so a message with no entries allocates no list.
            entries = Collections.emptyList();
            UnknownFieldSet.Builder unknownFields0 = UnknownFieldSet.newBuilder();
            boolean done = false;
            // Bit 0 records that entries has been replaced by a private ArrayList. The finally
            // block checks it before wrapping the list.
            int mutable0 = 0;
            try {
                while (!done) {
                    int tag0 = input.readTag();
                    if (tag0 != 0) {
                        if (tag0 == 10) {
                            // Only the first entry allocates the list. For example, three tag-10
                            // fields produce one ArrayList with three elements.
                            if ((mutable0 & 1) != 1) {
                                entries = new ArrayList<>();
                                mutable0 |= 1;
                            }
                            // readMessage reads the length prefix and parses exactly that many
                            // bytes with Entry.parser, passing the registry on.
                            entries.add(input.readMessage(Entry.parser, extensions));
                        } else if (!unknownFields0.mergeFieldFrom(tag0, input)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching this half-built message lets callers such as mergeFromStream still
                // merge what was read before the error.
                InvalidProtocolBufferException ex = e;
                ex.setUnfinishedMessage(this);
                throw rethrow(ex);
            } catch (IOException ex2) {
                IOException e = ex2;
                // Any other I/O failure is turned into an InvalidProtocolBufferException with the
                // same message, so callers see a single exception type that also carries the
                // unfinished message.
                InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
                ex.setUnfinishedMessage(this);
                throw rethrow(ex);
            } finally {
                // Runs on success and on failure alike. The unfinished message attached to an
                // exception therefore also ends with an unmodifiable list and a built
                // unknown-field set.
                if ((mutable0 & 1) == 1) {
                    entries = Collections.unmodifiableList(entries);
                }
                this.unknownFields = unknownFields0.build();
            }
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessage.FieldAccessorTable fieldAccessorTable = configTypeFieldAccessorTable;
            GeneratedMessage.FieldAccessorTable fieldAccessorTable2 = fieldAccessorTable;
            // Binds the table to the message and builder classes on first use. Later calls find it
            // already bound.
            fieldAccessorTable2.ensureFieldAccessorsInitialized(ConfigType.class, ConfigBuilder.class);
            return fieldAccessorTable2;
        }

        @Override
        public final Parser<ConfigType> getParserForType() {
            return parser;
        }

        @Override
        public final boolean isInitialized() {
            // A cached answer returns at once. Only the -1 state runs the scan below.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // An empty list counts as initialized. Otherwise every entry must have both of its
            // required fields, and the first entry that lacks one ends the scan and caches false.
            for (int i = 0; i < entries.size(); ++i) {
                if (!(entries.get(i)).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Computes and caches the sizes first, including each entry's through
            // computeMessageSize, so the length prefixes that writeMessage needs come from cached
            // values.
            getSerializedSize();
            for (int i = 0; i < entries.size(); ++i) {
                // Entries are written in list order, each as field 1 with a length prefix,
                // followed by the unknown fields.
                output.writeMessage(1, entries.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // Returns the cached size when there is one. Nothing shown resets it, so entries must
            // not change once the size has been computed.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < entries.size(); ++i) {
                // computeMessageSize counts the tag, the varint length and the entry's own size.
                // An entry of 10 bytes adds 1 + 1 + 10 = 12.
                size += CodedOutputStream.computeMessageSize(1, entries.get(i));
            }
            // Adds the bytes of the kept unknown fields and stores the total, so writeTo and later
            // calls reuse it.
            return this.memoizedSize = size + unknownFields.getSerializedSize();
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new ConfigBuilder(parent);
        }

        @Override
        public final ConfigType getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final Message.Builder toBuilder() {
            ConfigBuilder builder = new ConfigBuilder();
            // Copies this message into a fresh builder. Because the builder starts empty,
            // mergeFrom adopts this message's entries list instead of copying it.
            return builder.mergeFrom(this);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return new ConfigBuilder();
        }

        // lets a checked parse exception escape without a throws clause
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked cast to T is erased, so the original exception object is thrown
            // unchanged. The RuntimeException return type is never produced. It only lets callers
            // write throw rethrow(...) so the compiler treats that branch as ending.
            throw (T) thrown;
        }

        static {
            // Gives the default instance an empty list, so its size is 0 and isInitialized returns
            // true.
            defaultInstance.entries = Collections.emptyList();
        }

        /**
         * Builder for ConfigType. entries is either a list shared with some message, with bit 0 of
         * bitField clear, or a private ArrayList that this builder may append to, with bit 0 set.
         * When entriesBuilder is non-null it holds the entries instead of the plain list.
         */
        public static final class ConfigBuilder extends GeneratedMessage.Builder<ConfigBuilder> implements MessageOrBuilder {
            /**
             * Only bit 0 is used. It is set while entries is a private mutable copy.
             */
            public int bitField;
            public List<Entry> entries;
            public RepeatedFieldBuilder<Entry, Entry.EntryBuilder, MessageOrBuilder> entriesBuilder;

            public ConfigBuilder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                // Starts on the shared empty list with bit 0 clear, so the first merge can adopt
                // another message's list without copying it.
                this.entries = Collections.emptyList();
            }

            public ConfigBuilder() {
                // Passing null means there is no parent builder to notify from onChanged.
                super(null);
                this.entries = Collections.emptyList();
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessage.FieldAccessorTable fieldAccessorTable = configTypeFieldAccessorTable;
                GeneratedMessage.FieldAccessorTable fieldAccessorTable2 = fieldAccessorTable;
                fieldAccessorTable2.ensureFieldAccessorsInitialized(ConfigType.class, ConfigBuilder.class);
                return fieldAccessorTable2;
            }

            @Override
            public final ConfigType getDefaultInstanceForType() {
                return ConfigType.defaultInstance;
            }

            @Override
            public final ConfigType build() {
                // Runs buildPartial and then checks the result. If any entry lacks a required
                // field, it throws the exception made by newUninitializedMessageException instead
                // of returning.
                ConfigType result = this.buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final ConfigType buildPartial() {
                // This constructor copies only the unknown fields. entries is filled in below.
                ConfigType result = new ConfigType(this);
                int builderBitField = this.bitField;

                if (entriesBuilder == null) {
                    // If the builder owns a mutable copy, the copy is wrapped as unmodifiable and
                    // bit 0 is cleared. The built message and the builder then share a read-only
                    // list, and the builder's next append copies it first.
                    if ((builderBitField & 1) == 1) {
                        entries = Collections.unmodifiableList(entries);
                        this.bitField &= -2;
                    }
                    result.entries = entries;
                } else {
                    // In nested-builder mode the entries come from entriesBuilder.build() instead.
                    result.entries = entriesBuilder.build();
                }

                onBuilt();
                return result;
            }

            public final ConfigBuilder clearFields() {
                // The base class clears the unknown fields before the entries are reset.
                super.clear();
                if (entriesBuilder == null) {
                    entries = Collections.emptyList();
                    // -2 is all ones except bit 0, so this clears only the ownership bit, matching
                    // the return to the shared empty list.
                    bitField &= -2;
                } else {
                    entriesBuilder.clear();
                }
                return this;
            }

            @Override
            public final ConfigBuilder clone() {
                ConfigBuilder builder = new ConfigBuilder();
                // Goes through buildPartial, so the clone and this builder end up sharing one
                // unmodifiable list, and each copies it before its own next append.
                return builder.mergeFrom(this.buildPartial());
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return configTypeDescriptor;
            }

            /**
             * Parses a whole ConfigType from the stream and merges it into this builder. On a
             * parse error the part read so far is still merged before the exception propagates.
             */
            public final ConfigBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensions) {
                ConfigType parsedMessage = null;

                try {
                    Objects.requireNonNull(ConfigType.parser);
                    parsedMessage = new ConfigType(input, extensions);
                } catch (Throwable e) {
                    // a parse error still carries the part read so far
                    if (e instanceof InvalidProtocolBufferException) {
                        parsedMessage = (ConfigType) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
                    }
                    // This catch-all rethrow compiles without a throws clause because nothing in
                    // the try block declares a checked exception.
                    throw e;
                } finally {
                    // Runs on both paths. If the failure was not a parse exception, parsedMessage
                    // stays null and nothing is merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }

                return this;
            }


            @Override
            public final ConfigBuilder mergeFrom(Message other) {
                // A message of any other type goes to the base class's generic merge, which works
                // from the descriptors.
                if (other instanceof ConfigType) {
                    ConfigType configType = (ConfigType) other;
                    mergeFrom(configType);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            public final ConfigBuilder mergeFrom(ConfigType other) {
                // Merging the default instance changes nothing, not even the unknown fields.
                if (other == ConfigType.defaultInstance) return this;

                if (entriesBuilder == null) {
                    // An empty builder adopts other's list without copying it and keeps bit 0
                    // clear. Otherwise the current list is copied once into a private ArrayList
                    // and then appended to. For example, adopting 2 entries and then merging 3
                    // more copies the 2, sets bit 0 and leaves 5 in the list.
                    if (!other.entries.isEmpty()) {
                        if (entries.isEmpty()) {
                            entries = other.entries;
                            bitField &= -2;
                        } else {
                            if ((bitField & 1) != 1) {
                                entries = new ArrayList<>(entries);
                                bitField |= 1;
                            }
                            entries.addAll(other.entries);
                        }
                        // onChanged tells the parent builder, if there is one, that the content
                        // changed. It is only called when other actually had entries.
                        onChanged();
                    }
                } else {
                    if (!other.entries.isEmpty()) {
                        // If the nested builder holds nothing, it is disposed and the builder goes
                        // back to plain list mode, sharing other's list with bit 0 clear.
                        if (entriesBuilder.isEmpty()) {
                            entriesBuilder.dispose();
                            entriesBuilder = null;
                            entries = other.entries;
                            bitField &= -2;
                            entriesBuilder = null;
                        } else {
                            // Otherwise other's entries are appended to the nested builder.
                            entriesBuilder.addAllMessages(other.entries);
                        }
                    }
                }

                // Other's unknown fields are merged in both list modes after the known field.
                mergeUnknownFields(other.unknownFields);
                return this;
            }

            @Override
            public final ConfigBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensions) {
                // Delegates to mergeFromStream, so a partial parse is merged before any exception
                // escapes.
                mergeFromStream(input, extensions);
                return this;
            }


            @Override
            public final ConfigBuilder clear() {
                // Same as clearFields, with the return type the base class expects.
                clearFields();
                return this;
            }
        }
    }

    /**
     * Message with two string fields, key as field 1 and value as field 2, both required:
     * isInitialized is false unless both are present. Each value is held as Object, either a
     * String or a ByteString, and bits 0 and 1 of bitField record presence separately from the
     * value.
     */
    public static final class Entry extends GeneratedMessage implements MessageOrBuilder {
        /**
         * The registry argument is not passed on, since Entry has no nested message fields.
         */
        public static Parser<Entry> parser = new AbstractParser() {
            @Override
            public final Object parsePartialFrom(CodedInputStream p1, ExtensionRegistryLite p2) {
                return new Entry(p1);
            }
        };
        /**
         * Its key and value are set to empty strings by the static block at the end of the class,
         * and its presence bits stay 0.
         */
        public static final Entry defaultInstance = new Entry();
        public byte memoizedIsInitialized;
        public int memoizedSize;
        public final UnknownFieldSet unknownFields;
        /**
         * Presence bits: bit 0 for key and bit 1 for value. A field whose bit is clear is skipped
         * when sizing and writing, even if its value is not empty.
         */
        public int bitField;
        /**
         * Holds a String or a ByteString. Parsing stores a ByteString, and sizing or writing
         * replaces a String with its UTF-8 ByteString.
         */
        public Object key;
        public Object value;

        public Entry(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        public Entry() {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Tag 10 is field 1 and tag 18 is field 2 ((2 << 3) | 2), both length-delimited. A
         * repeated tag overwrites the earlier value, so the last occurrence wins. Unknown tags are
         * kept, and tag 0 or a rejected tag ends the loop.
         */
        public Entry(CodedInputStream input) {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            // Defaults for fields missing from the input. Their presence bits stay clear, so such
            // a message fails isInitialized.
            key = "";
            value = "";

            UnknownFieldSet.Builder unknownFields0 = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag0 = input.readTag();
                    if (tag0 != 0) {
                        if (tag0 == 10) {
                            ByteString bs = input.readBytes();
                            // The bit is set even when the bytes are empty, so an empty key still
                            // counts as present.
                            bitField |= 1;
                            key = bs;
                        } else if (tag0 == 18) {
                            ByteString bs = input.readBytes();
                            bitField |= 2;
                            value = bs;
                        } else if (!unknownFields0.mergeFieldFrom(tag0, input)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                InvalidProtocolBufferException ex = e;
                // Attaches the half-read entry, so a builder merging from the stream keeps
                // whichever fields were read.
                ex.setUnfinishedMessage(this);
                throw rethrow(ex);
            } catch (IOException ex2) {
                IOException e = ex2;
                // Other I/O failures become InvalidProtocolBufferException with the same message
                // and the unfinished entry attached.
                InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
                ex.setUnfinishedMessage(this);
                throw rethrow(ex);
            } finally {
                // The unknown-field set is built on every path, so the unfinished message carries
                // it too.
                this.unknownFields = unknownFields0.build();
            }
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessage.FieldAccessorTable fieldAccessorTable = entryFieldAccessorTable;
            GeneratedMessage.FieldAccessorTable fieldAccessorTable2 = fieldAccessorTable;
            fieldAccessorTable2.ensureFieldAccessorsInitialized(Entry.class, EntryBuilder.class);
            return fieldAccessorTable2;
        }

        @Override
        public final Parser<Entry> getParserForType() {
            return parser;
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
            // Both required fields must be present. Bits 0b11 give true, while 0b01, 0b10 and 0b00
            // give false, and the answer is cached.
            if ((this.bitField & 1) == 1) {
                if ((this.bitField & 2) == 2) {
                    this.memoizedIsInitialized = 1;
                    return true;
                }
                this.memoizedIsInitialized = 0;
                return false;
            }

            this.memoizedIsInitialized = 0;
            return false;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Sizing first also converts each present String field to a ByteString and stores it,
            // so the branches below normally take the ByteString path.
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                ByteString bsn;
                // A String is encoded as UTF-8 once and stored back, so later writes reuse the
                // bytes.
                if (key instanceof String) {
                    bsn = ByteString.copyFromUtf8((String) key);
                    key = bsn;
                } else {
                    bsn = (ByteString) key;
                }

                // Written as field 1, length-delimited.
                output.writeBytes(1, bsn);
            }
            if ((this.bitField & 2) == 2) {
                ByteString bsn3;
                if (value instanceof String) {
                    bsn3 = ByteString.copyFromUtf8((String) value);
                    value = bsn3;
                } else {
                    bsn3 = (ByteString) value;
                }

                // value is written as field 2 in the same way.
                output.writeBytes(2, bsn3);
            }
            // Unknown fields follow the known ones.
            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField & 1) == 1) {
                    ByteString bsn;
                    if (key instanceof String) {
                        bsn = ByteString.copyFromUtf8((String) key);
                        key = bsn;
                    } else {
                        bsn = (ByteString) key;
                    }

                    // computeBytesSize counts the tag, the varint length and the bytes. For key
                    // "ab" that is 1 + 1 + 2 = 4.
                    size = 0 + CodedOutputStream.computeBytesSize(1, bsn);
                }

                if ((this.bitField & 2) == 2) {
                    ByteString bsn2;
                    if (value instanceof String) {
                        bsn2 = ByteString.copyFromUtf8((String) value);
                        value = bsn2;
                    } else {
                        bsn2 = (ByteString) value;
                    }

                    // Adds the value's tag, length and bytes. With key "ab" and value "xyz" the
                    // total becomes 4 + 1 + 1 + 3 = 9.
                    size += CodedOutputStream.computeBytesSize(2, bsn2);
                }

                // Adds the size of the unknown fields and caches the total. Nothing shown resets
                // the cache.
                return this.memoizedSize = size + unknownFields.getSerializedSize();
            }
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new EntryBuilder(parent);
        }

        @Override
        public final Entry getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final Message.Builder toBuilder() {
            EntryBuilder builder = new EntryBuilder();
            // Copies this entry's present fields and unknown fields into a fresh builder.
            return builder.mergeFrom(this);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return new EntryBuilder();
        }

        // lets a checked parse exception escape without a throws clause
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Throws the given exception unchanged. The return type only lets callers write throw
            // rethrow(...).
            throw (T) thrown;
        }

        static {
            // Empty-string defaults for the shared default instance. Its presence bits stay 0.
            defaultInstance.key = "";
            defaultInstance.value = "";
        }

        /**
         * Builder for Entry that holds key, value and their presence bits. buildPartial copies
         * both values and the bits into a new Entry.
         */
        public static final class EntryBuilder extends GeneratedMessage.Builder<EntryBuilder> implements MessageOrBuilder {
            /**
             * Bit 0 marks key as set and bit 1 marks value as set.
             */
            public int bitField;
            public Object key;
            public Object value;

            public EntryBuilder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                // Starts with both fields empty and absent.
                this.key = "";
                this.value = "";
            }

            public EntryBuilder() {
                super(null);
                this.key = "";
                this.value = "";
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessage.FieldAccessorTable fieldAccessorTable = entryFieldAccessorTable;
                GeneratedMessage.FieldAccessorTable fieldAccessorTable2 = fieldAccessorTable;
                fieldAccessorTable2.ensureFieldAccessorsInitialized(Entry.class, EntryBuilder.class);
                return fieldAccessorTable2;
            }

            @Override
            public final Entry getDefaultInstanceForType() {
                return Entry.defaultInstance;
            }

            @Override
            public final Entry build() {
                // Throws instead of returning if key or value was never set.
                Entry result = this.buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final Entry buildPartial() {
                Entry result = new Entry(this);
                int builderBitField = this.bitField;
                // Presence is copied bit by bit, while both values are copied whatever their bits,
                // so an unset field still carries the builder's empty default.
                int bitField1 = 0;

                if ((builderBitField & 1) == 1) {
                    bitField1 |= 1;
                }

                result.key = key;
                if ((builderBitField & 2) == 2) {
                    bitField1 |= 2;
                }

                result.value = value;
                result.bitField = bitField1;
                onBuilt();
                return result;
            }

            public final EntryBuilder clearFields() {
                // Base fields are cleared first. -2 then clears bit 0 and -3 clears bit 1, leaving
                // both fields empty and absent.
                super.clear();
                key = "";
                bitField &= -2;
                value = "";
                bitField &= -3;
                return this;
            }

            @Override
            public final EntryBuilder clone() {
                EntryBuilder builder = new EntryBuilder();
                // Copies the current state through buildPartial, so the clone also keeps fields
                // whose bits are clear.
                return builder.mergeFrom(this.buildPartial());
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return entryDescriptor;
            }

            /**
             * Parses a whole entry and merges it. On a parse error the partial entry is merged
             * before the exception is rethrown.
             */
            public final EntryBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensions) {
                Entry parsedMessage = null;

                try {
                    Objects.requireNonNull(Entry.parser);
                    parsedMessage = new Entry(input);
                } catch (Throwable e) {
                    // a parse error still carries the part read so far
                    if (e instanceof InvalidProtocolBufferException) {
                        parsedMessage = (Entry) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
                    }
                    // Compiles without a throws clause because the try block declares no checked
                    // exceptions.
                    throw e;
                } finally {
                    // A failure other than a parse error leaves parsedMessage null, so nothing is
                    // merged in that case.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }

                return this;
            }


            @Override
            public final EntryBuilder mergeFrom(Message other) {
                // Messages that are not an Entry use the base class's descriptor-driven merge.
                if (other instanceof Entry) {
                    Entry entry = (Entry) other;
                    mergeFrom(entry);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            /**
             * Only fields present in other overwrite this builder. Merging an entry that has only
             * value set keeps this builder's key and its bit.
             */
            public final EntryBuilder mergeFrom(Entry other) {
                if (other == Entry.defaultInstance) return this;

                if ((other.bitField & 1) == 1) {
                    bitField |= 1;
                    key = other.key;
                    // onChanged runs once for each field that is copied.
                    onChanged();
                }

                if ((other.bitField & 2) == 2) {
                    bitField |= 2;
                    value = other.value;
                    onChanged();
                }

                // Other's unknown fields are merged after the known fields.
                mergeUnknownFields(other.unknownFields);
                return this;
            }

            @Override
            public final EntryBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensions) {
                // Delegates to mergeFromStream, so partial input is merged before an exception
                // escapes.
                mergeFromStream(input, extensions);
                return this;
            }


            @Override
            public final EntryBuilder clear() {
                // Same as clearFields, with the return type the base class expects.
                clearFields();
                return this;
            }
        }
    }

    /**
     * Message with key, title and content as fields 1, 2 and 3. Each is a String or ByteString
     * with a presence bit (bits 0, 1 and 2). key and title are required and content is optional.
     */
    public static final class Page extends GeneratedMessage implements MessageOrBuilder {
        /**
         * The registry is not passed on, since Page has no nested message fields.
         */
        public static Parser<Page> parser = new AbstractParser() {
            @Override
            public final Object parsePartialFrom(CodedInputStream p1, ExtensionRegistryLite p2) {
                return new Page(p1);
            }
        };
        /**
         * Its three string fields are set to empty strings by the static block at the end of the
         * class.
         */
        public static final Page defaultInstance = new Page();
        public byte memoizedIsInitialized;
        public int memoizedSize;
        public final UnknownFieldSet unknownFields;
        /**
         * Bit 0 is key, bit 1 is title and bit 2 is content. A clear bit means the field is
         * skipped when sizing and writing.
         */
        public int bitField;
        public Object key;
        public Object title;
        public Object content;

        public Page(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        public Page() {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 (26 = (3 << 3) | 2). The last
         * occurrence of a repeated tag wins, other tags go to the unknown-field set, and tag 0
         * ends the loop.
         */
        public Page(CodedInputStream input) {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            // Missing fields default to empty strings with their presence bits clear.
            key = "";
            title = "";
            content = "";

            UnknownFieldSet.Builder unknownFields0 = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag0 = input.readTag();
                    if (tag0 != 0) {
                        if (tag0 == 10) {
                            ByteString bs = input.readBytes();
                            bitField |= 1;
                            key = bs;
                        } else if (tag0 == 18) {
                            ByteString bs = input.readBytes();
                            bitField |= 2;
                            title = bs;
                        } else if (tag0 == 26) {
                            ByteString bs = input.readBytes();
                            // Sets bit 2 (value 4) for content, which isInitialized does not
                            // check.
                            bitField |= 4;
                            content = bs;
                        } else if (!unknownFields0.mergeFieldFrom(tag0, input)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                InvalidProtocolBufferException ex = e;
                // Attaches the partly read page so a merging builder keeps what was read.
                ex.setUnfinishedMessage(this);
                throw rethrow(ex);
            } catch (IOException ex2) {
                IOException e = ex2;
                // Other I/O failures are turned into InvalidProtocolBufferException with the
                // partial page attached.
                InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
                ex.setUnfinishedMessage(this);
                throw rethrow(ex);
            } finally {
                // Built on every path, so the partial page also carries its unknown fields.
                this.unknownFields = unknownFields0.build();
            }
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessage.FieldAccessorTable fieldAccessorTable = pageFieldAccessorTable;
            GeneratedMessage.FieldAccessorTable fieldAccessorTable2 = fieldAccessorTable;
            fieldAccessorTable2.ensureFieldAccessorsInitialized(Page.class, PageBuilder.class);
            return fieldAccessorTable2;
        }

        @Override
        public final Parser<Page> getParserForType() {
            return parser;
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
            // Only key and title decide. Bits 0b011 and 0b111 give true, 0b101 gives false, and
            // this method never checks content's bit 2.
            if ((this.bitField & 1) == 1) {
                if ((this.bitField & 2) == 2) {
                    this.memoizedIsInitialized = 1;
                    return true;
                }
                this.memoizedIsInitialized = 0;
                return false;
            }

            this.memoizedIsInitialized = 0;
            return false;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Sizing first also converts present String fields into stored UTF-8 ByteStrings.
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                ByteString bsn;
                if (key instanceof String) {
                    bsn = ByteString.copyFromUtf8((String) key);
                    key = bsn;
                } else {
                    bsn = (ByteString) key;
                }

                // key is written as field 1, length-delimited.
                output.writeBytes(1, bsn);
            }
            if ((this.bitField & 2) == 2) {
                ByteString bsn3;
                if (title instanceof String) {
                    bsn3 = ByteString.copyFromUtf8((String) title);
                    title = bsn3;
                } else {
                    bsn3 = (ByteString) title;
                }

                // title is written as field 2.
                output.writeBytes(2, bsn3);
            }
            if ((this.bitField & 4) == 4) {
                ByteString bsn5;
                if (content instanceof String) {
                    bsn5 = ByteString.copyFromUtf8((String) content);
                    content = bsn5;
                } else {
                    bsn5 = (ByteString) content;
                }

                // content is written as field 3, only if bit 2 is set.
                output.writeBytes(3, bsn5);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField & 1) == 1) {
                    ByteString bsn;
                    if (key instanceof String) {
                        bsn = ByteString.copyFromUtf8((String) key);
                        key = bsn;
                    } else {
                        bsn = (ByteString) key;
                    }

                    // A page with key "a" and title "bc" and no content sizes as (1 + 1 + 1) + (1
                    // + 1 + 2) = 7 bytes, before unknown fields.
                    size = 0 + CodedOutputStream.computeBytesSize(1, bsn);
                }

                if ((this.bitField & 2) == 2) {
                    ByteString bsn2;
                    if (title instanceof String) {
                        bsn2 = ByteString.copyFromUtf8((String) title);
                        title = bsn2;
                    } else {
                        bsn2 = (ByteString) title;
                    }

                    size += CodedOutputStream.computeBytesSize(2, bsn2);
                }

                if ((this.bitField & 4) == 4) {
                    ByteString bsn4;
                    if (content instanceof String) {
                        bsn4 = ByteString.copyFromUtf8((String) content);
                        content = bsn4;
                    } else {
                        bsn4 = (ByteString) content;
                    }

                    // content adds its own tag, length and bytes only when present.
                    size += CodedOutputStream.computeBytesSize(3, bsn4);
                }

                // Adds the unknown fields' size and caches the total.
                return this.memoizedSize = size + unknownFields.getSerializedSize();
            }
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new PageBuilder(parent);
        }

        @Override
        public final Page getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final Message.Builder toBuilder() {
            PageBuilder b = new PageBuilder();
            // Copies this page's present fields and unknown fields into a fresh builder.
            return b.mergeFrom(this);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return new PageBuilder();
        }

        // lets a checked parse exception escape without a throws clause
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Throws the given exception unchanged. The return type only lets callers write throw
            // rethrow(...).
            throw (T) thrown;
        }

        static {
            // Empty-string defaults for the shared default instance, whose presence bits stay 0.
            defaultInstance.key = "";
            defaultInstance.title = "";
            defaultInstance.content = "";
        }

        /**
         * Builder for Page with the same presence-bit rules as the message. buildPartial copies
         * all three values and their bits.
         */
        public static final class PageBuilder extends GeneratedMessage.Builder<PageBuilder> implements MessageOrBuilder {
            /**
             * Bits 0, 1 and 2 mark key, title and content as set.
             */
            public int bitField;
            public Object key;
            public Object title;
            public Object content;

            public PageBuilder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.key = "";
                this.title = "";
                this.content = "";
            }

            public PageBuilder() {
                super(null);
                this.key = "";
                this.title = "";
                this.content = "";
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessage.FieldAccessorTable fieldAccessorTable = pageFieldAccessorTable;
                GeneratedMessage.FieldAccessorTable fieldAccessorTable2 = fieldAccessorTable;
                fieldAccessorTable2.ensureFieldAccessorsInitialized(Page.class, PageBuilder.class);
                return fieldAccessorTable2;
            }

            @Override
            public final Page getDefaultInstanceForType() {
                return Page.defaultInstance;
            }

            @Override
            public final Page build() {
                // Throws if key or title is missing. A missing content does not stop the build.
                Page result = this.buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final Page buildPartial() {
                Page result = new Page(this);
                int builderBitField = this.bitField;
                // Presence is copied bit by bit, while the values are copied whatever their bits.
                int bitField1 = 0;

                if ((builderBitField & 1) == 1) {
                    bitField1 |= 1;
                }

                result.key = key;
                if ((builderBitField & 2) == 2) {
                    bitField1 |= 2;
                }

                result.title = title;
                if ((builderBitField & 4) == 4) {
                    bitField1 |= 4;
                }

                result.content = content;
                result.bitField = bitField1;
                onBuilt();
                return result;
            }

            public final PageBuilder clearFields() {
                // The base class clears the unknown fields first. -2, -3 and -5 then clear bits 0,
                // 1 and 2 one at a time.
                super.clear();
                key = "";
                bitField &= -2;
                title = "";
                bitField &= -3;
                content = "";
                bitField &= -5;
                return this;
            }

            @Override
            public final PageBuilder clone() {
                PageBuilder builder = new PageBuilder();
                // Copies the current state through buildPartial into a new builder.
                return builder.mergeFrom(this.buildPartial());
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return pageDescriptor;
            }

            /**
             * Parses a whole page and merges it. A parse error still merges the partial page
             * before the exception is rethrown.
             */
            public final PageBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensions) {
                Page parsedMessage = null;

                try {
                    Objects.requireNonNull(Page.parser);
                    parsedMessage = new Page(input);
                } catch (Throwable e) {
                    // a parse error still carries the part read so far
                    if (e instanceof InvalidProtocolBufferException) {
                        parsedMessage = (Page) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
                    }
                    // Compiles without a throws clause because the try block declares no checked
                    // exceptions.
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }

                return this;
            }


            @Override
            public final PageBuilder mergeFrom(Message other) {
                // Messages that are not a Page use the base class's descriptor-driven merge.
                if (other instanceof Page) {
                    Page page = (Page) other;
                    mergeFrom(page);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            public final PageBuilder mergeFrom(Page other) {
                // Merging the default instance changes nothing.
                if (other == Page.defaultInstance) {
                    return this;
                } else {
                    // Each field present in other overwrites this builder's value and sets its
                    // bit. Fields absent in other are left alone. Merging a page with only content
                    // set keeps this builder's key and title.
                    if ((other.bitField & 1) == 1) {
                        bitField |= 1;
                        key = other.key;
                        onChanged();
                    }

                    if ((other.bitField & 2) == 2) {
                        bitField |= 2;
                        title = other.title;
                        onChanged();
                    }

                    if ((other.bitField & 4) == 4) {
                        bitField |= 4;
                        content = other.content;
                        onChanged();
                    }

                    // Other's unknown fields are merged after the known fields.
                    mergeUnknownFields(other.unknownFields);
                    return this;
                }
            }

            @Override
            public final PageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensions) {
                // Delegates to mergeFromStream, so partial input is merged before an exception
                // escapes.
                mergeFromStream(input, extensions);
                return this;
            }


            @Override
            public final PageBuilder clear() {
                // Same as clearFields, with the return type the base class expects.
                clearFields();
                return this;
            }
        }
    }

    /**
     * Message whose only known field, number 1, is a repeated list of Page. Parsing, sizing,
     * writing and merging follow the same list-sharing rules as ConfigType, with pages in place of
     * entries.
     */
    public static final class PageList extends GeneratedMessage implements MessageOrBuilder {
        /**
         * Passes the registry to the parsing constructor, which hands it to Page.parser for each
         * nested page.
         */
        public static Parser<PageList> parser = new AbstractParser() {
            @Override
            public final Object parsePartialFrom(CodedInputStream p1, ExtensionRegistryLite p2) {
                return new PageList(p1, p2);
            }
        };
        /**
         * Built with the no-arg constructor, which leaves pages null until the static block at the
         * end of the class sets it.
         */
        public static final PageList defaultInstance = new PageList();
        public byte memoizedIsInitialized;
        public int memoizedSize;
        public final UnknownFieldSet unknownFields;
        public List<Page> pages;

        public PageList(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        public PageList() {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Tag 10 is field 1, one length-delimited Page. Tag 0 or a tag that mergeFieldFrom rejects
         * ends the loop, and other tags are kept as unknown fields.
         */
        public PageList(CodedInputStream input, ExtensionRegistryLite extensions) {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            // Starts on the shared empty list. Bit 0 of mutable0 marks when a private ArrayList
            // has replaced it.
            pages = Collections.emptyList();
            UnknownFieldSet.Builder unknownFields0 = UnknownFieldSet.newBuilder();
            boolean done = false;
            int mutable0 = 0;
            try {
                while (!done) {
                    int tag0 = input.readTag();
                    if (tag0 != 0) {
                        if (tag0 == 10) {
                            // Only the first page allocates the list. Later pages are appended to
                            // it.
                            if ((mutable0 & 1) != 1) {
                                pages = new ArrayList<>();
                                mutable0 |= 1;
                            }
                            pages.add(input.readMessage(Page.parser, extensions));
                        } else if (!unknownFields0.mergeFieldFrom(tag0, input)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                InvalidProtocolBufferException ex = e;
                // Attaches the half-built list, so a merging builder keeps the pages read before
                // the error.
                ex.setUnfinishedMessage(this);
                throw rethrow(ex);
            } catch (IOException ex2) {
                IOException e = ex2;
                // Other I/O failures are turned into InvalidProtocolBufferException with the
                // partial list attached.
                InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
                ex.setUnfinishedMessage(this);
                throw rethrow(ex);
            } finally {
                // Runs on every path, so even a partial list ends up unmodifiable and with built
                // unknown fields.
                if ((mutable0 & 1) == 1) {
                    pages = Collections.unmodifiableList(pages);
                }
                this.unknownFields = unknownFields0.build();
            }
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessage.FieldAccessorTable fieldAccessorTable = pageListFieldAccessorTable;
            GeneratedMessage.FieldAccessorTable fieldAccessorTable2 = fieldAccessorTable;
            fieldAccessorTable2.ensureFieldAccessorsInitialized(PageList.class, PageList.PageListBuilder.class);
            return fieldAccessorTable2;
        }

        @Override
        public final Parser<PageList> getParserForType() {
            return parser;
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

            // An empty list counts as initialized. Otherwise every page needs a key and a title,
            // and the first failure is cached as false.
            for (int i = 0; i < pages.size(); ++i) {
                if (!(pages.get(i)).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Computes and caches sizes first, including each page's, so the length prefixes come
            // from cached values.
            getSerializedSize();

            for (int i = 0; i < pages.size(); ++i) {
                // Pages are written in list order, each as field 1 with a length prefix.
                output.writeMessage(1, pages.get(i));
            }

            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                // Each page adds its tag, varint length and own size. A page of 7 bytes adds 1 + 1
                // + 7 = 9.
                for (int i = 0; i < pages.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, pages.get(i));
                }

                // Adds the unknown fields' size and caches the total. Nothing shown resets it, so
                // pages must not change once the list has been sized.
                return this.memoizedSize = size + unknownFields.getSerializedSize();
            }
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new PageList.PageListBuilder(parent);
        }

        @Override
        public final PageList getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final Message.Builder toBuilder() {
            PageList.PageListBuilder builder = new PageList.PageListBuilder();
            // Fresh builder merged from this list. Because it starts empty, it adopts this
            // message's pages list without copying.
            return builder.mergeFrom(this);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return new PageList.PageListBuilder();
        }

        // lets a checked parse exception escape without a throws clause
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Throws the given exception unchanged. The return type only lets callers write throw
            // rethrow(...).
            throw (T) thrown;
        }

        static {
            // Gives the default instance an empty list, so its size is 0 and isInitialized returns
            // true.
            defaultInstance.pages = Collections.emptyList();
        }

        /**
         * Builder for PageList. pages is shared read-only while bit 0 of bitField is clear and is
         * a private ArrayList while it is set. A non-null pagesBuilder holds the pages instead.
         */
        public static final class PageListBuilder extends GeneratedMessage.Builder<PageListBuilder> implements MessageOrBuilder {
            public int bitField;
            public List<Page> pages;
            public RepeatedFieldBuilder<Page, Page.PageBuilder, MessageOrBuilder> pagesBuilder;

            public PageListBuilder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                // Starts on the shared empty list with bit 0 clear, ready to adopt another list on
                // the first merge.
                this.pages = Collections.emptyList();
            }

            public PageListBuilder() {
                super(null);
                this.pages = Collections.emptyList();
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessage.FieldAccessorTable fieldAccessorTable = pageListFieldAccessorTable;
                GeneratedMessage.FieldAccessorTable fieldAccessorTable2 = fieldAccessorTable;
                fieldAccessorTable2.ensureFieldAccessorsInitialized(PageList.class, PageList.PageListBuilder.class);
                return fieldAccessorTable2;
            }

            @Override
            public final PageList getDefaultInstanceForType() {
                return PageList.defaultInstance;
            }

            @Override
            public final PageList build() {
                // Throws instead of returning when any page lacks its key or title.
                PageList result = this.buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final PageList buildPartial() {
                PageList result = new PageList(this);
                int builderBitField = this.bitField;
                if (pagesBuilder == null) {
                    // If the builder owns a mutable copy, it is wrapped as unmodifiable and bit 0
                    // is cleared. Builder and message then share a read-only list, and the
                    // builder's next append copies it first.
                    if ((builderBitField & 1) == 1) {
                        pages = Collections.unmodifiableList(pages);
                        this.bitField &= -2;
                    }

                    result.pages = pages;
                } else {
                    // In nested-builder mode the pages come from pagesBuilder.build() instead.
                    result.pages = pagesBuilder.build();
                }

                onBuilt();
                return result;
            }

            public final PageList.PageListBuilder clearFields() {
                // The base class clears the unknown fields. Then the list goes back to the shared
                // empty list and -2 clears only the ownership bit.
                super.clear();
                if (pagesBuilder == null) {
                    pages = Collections.emptyList();
                    bitField &= -2;
                } else {
                    pagesBuilder.clear();
                }

                return this;
            }

            @Override
            public final PageList.PageListBuilder clone() {
                PageList.PageListBuilder builder = new PageList.PageListBuilder();
                // Goes through buildPartial, so both builders share one unmodifiable list until
                // either of them appends.
                return builder.mergeFrom(this.buildPartial());
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return pageListDescriptor;
            }

            /**
             * Parses a whole page list and merges it. A parse error still merges the pages read so
             * far before the exception propagates.
             */
            public final PageList.PageListBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensions) {
                PageList parsedMessage = null;

                try {
                    Objects.requireNonNull(PageList.parser);
                    parsedMessage = new PageList(input, extensions);
                } catch (Throwable e) {
                    // a parse error still carries the part read so far
                    if (e instanceof InvalidProtocolBufferException) {
                        parsedMessage = (PageList) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
                    }
                    // Compiles without a throws clause because nothing in the try block declares a
                    // checked exception.
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }

                return this;
            }


            @Override
            public final PageListBuilder mergeFrom(Message other) {
                // Messages that are not a PageList use the base class's descriptor-driven merge.
                if (other instanceof PageList) {
                    PageList list = (PageList) other;
                    mergeFrom(list);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            public final PageList.PageListBuilder mergeFrom(PageList other) {
                // Merging the default instance changes nothing.
                if (other == PageList.defaultInstance) {
                    return this;
                } else {
                    if (pagesBuilder == null) {
                        // An empty builder adopts other's list and keeps bit 0 clear. Otherwise
                        // the current list is copied once into a private ArrayList, bit 0 is set
                        // and other's pages are appended. Two existing pages plus three merged
                        // give five.
                        if (!other.pages.isEmpty()) {
                            if (pages.isEmpty()) {
                                pages = other.pages;
                                bitField &= -2;
                            } else {
                                if ((bitField & 1) != 1) {
                                    pages = new ArrayList<>(pages);
                                    bitField |= 1;
                                }
                                pages.addAll(other.pages);
                            }
                            onChanged();
                        }
                    } else if (!other.pages.isEmpty()) {
                        // An empty nested builder is disposed and the builder goes back to plain
                        // list mode, sharing other's list.
                        if (pagesBuilder.isEmpty()) {
                            pagesBuilder.dispose();
                            pagesBuilder = null;
                            pages = other.pages;
                            bitField &= -2;
                            pagesBuilder = null;
                        } else {
                            // Otherwise other's pages are appended to the nested builder.
                            pagesBuilder.addAllMessages(other.pages);
                        }
                    }

                    // Other's unknown fields are merged in both list modes.
                    mergeUnknownFields(other.unknownFields);
                    return this;
                }
            }

            @Override
            public final PageListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensions) {
                // Delegates to mergeFromStream, so partial input is merged before an exception
                // escapes.
                mergeFromStream(input, extensions);
                return this;
            }


            @Override
            public final PageListBuilder clear() {
                // Same as clearFields, with the return type the base class expects.
                clearFields();
                return this;
            }
        }
    }
}
