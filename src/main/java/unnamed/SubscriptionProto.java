/*
 * Defines four protocol buffer message types (Tone, Package, Subscription and PackageCatalog) and
 * the DurationUnit enum, all bound to a schema descriptor that the static block at the end of the
 * class builds. Each message parses itself in a constructor that loops over wire tags. The loop
 * records each singular field it sees in a presence bit mask and keeps unrecognised tags in an
 * UnknownFieldSet, so they survive a round trip. Serialisation first calls getSerializedSize so
 * sizes are memoized, then writes only fields whose bit is set. Builders hold their own presence
 * bits, share repeated lists copy-on-write with the messages they build, and check required fields
 * only in build. Tone nests a list of Package, Subscription nests one Package, and PackageCatalog
 * nests two lists of Subscription, so parsing, sizing and validation recurse through those levels.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

/**
 * Outer holder whose static fields carry the file descriptor and one descriptor and accessor table
 * per message type. The static block at the end of the class fills them the first time the class
 * is initialised, for example when a message first calls internalGetFieldAccessorTable.
 */
public final class SubscriptionProto {
    /**
     * Assigned only by the descriptor assigner callback during static initialisation; the four
     * per-message descriptors are then read from it by index, so this assignment must happen
     * before those reads.
     */
    public static Descriptors.FileDescriptor fileDescriptor;

    /**
     * Message with a required identifier, an optional float price, an optional int32 credit count
     * and a repeated list of Package. Presence bits 1, 2 and 4 in bitField0 cover the three
     * singular fields; the list has no presence bit and counts as present when it is non-empty.
     */
    public static final class Tone extends GeneratedMessage
            implements MessageOrBuilder {
        /**
         * Used by ToneBuilder.buildPartial. The base constructor receives the builder, and this
         * line takes the builder's unknown field set; buildPartial assigns every other field on
         * the new object right afterwards.
         */
        public Tone(GeneratedMessage.Builder<?> builder) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Tags this parser does not recognise, replayed by writeTo and counted by
         * getSerializedSize. It is final, so every constructor must assign it; the parsing
         * constructor does so in its finally block, even when parsing fails part way.
         */
        public final UnknownFieldSet unknownFields;

        /**
         * Reads tags until tag 0 (end of input) or an end-group tag and fills fields in place. A
         * tag is the field number shifted left three bits plus the wire type: 10 is field 1
         * length-delimited, 21 is field 2 fixed32, 24 is field 3 varint and 34 is field 4
         * length-delimited.
         */
        public Tone(CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry) {
            try {
                // Defaults are set before reading, so a field absent from the input reads as an
                // empty string, zero or the shared immutable empty list, the same as in
                // DEFAULT_INSTANCE.
                toneId = "";
                price = 0F;
                availableCredits = 0;
                offeredPackage = Collections.emptyList();

                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder();

                // Local flag whose bit 8 records that offeredPackage was swapped for a fresh
                // ArrayList during this parse; the finally block wraps the list as read-only only
                // when this bit is set.
                int mutable_bitField0_ = 0;

                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 once the input is exhausted, which the case below
                        // turns into the end of the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 10: {
                                // The bytes are stored without UTF-8 decoding. toneId stays a
                                // ByteString until something converts it, and writeTo re-emits
                                // exactly these bytes.
                                ByteString bs = input.readBytes();
                                bitField0 |= 1;
                                toneId = bs;
                                break;
                            }
                            case 21: {
                                bitField0 |= 2;
                                // A float on the wire is a fixed four-byte value. If field 2
                                // appears twice, the later value overwrites the earlier one and
                                // the bit stays set.
                                price = input.readFloat();
                                break;
                            }
                            case 24: {
                                bitField0 |= 4;
                                // int32 travels as a varint. A repeated occurrence of field 3
                                // simply overwrites the earlier value.
                                availableCredits = input.readRawVarint32();
                                break;
                            }
                            case 34: {
                                // The list starts as the shared immutable empty list, so the first
                                // element forces a new ArrayList and later elements append to it.
                                // Each element is a length-delimited nested Package parsed by
                                // Package.PARSER, and a failure inside it ends this parse too.
                                if ((mutable_bitField0_ & 8) != 8) {
                                    offeredPackage =
                                            new ArrayList<Package>();
                                    mutable_bitField0_ |= 8;
                                }
                                offeredPackage.add(
                                        input.readMessage(Package.PARSER, extensionRegistry)
                                );
                                break;
                            }
                            default: {
                                // mergeFieldFrom stores any other tag in the unknown set. It
                                // returns false only for an end-group tag, which ends the loop the
                                // same way tag 0 does; malformed data throws instead.
                                if (!unknownFields.mergeFieldFrom(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message is attached to the exception, so a caller such as
                    // mergeFromStream can still merge the fields read before the failure.
                    e.setUnfinishedMessage(this);
                    throw e;
                } catch (
                        IOException e) {
                    // Any other I/O failure is rewrapped as InvalidProtocolBufferException with
                    // the same text. Callers then see one exception type, and it too carries the
                    // partial message.
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(
                            e.getMessage());
                    wrapped.setUnfinishedMessage(this);
                    throw wrapped;
                } finally {
                    // Runs on success and on failure before the exception leaves the constructor.
                    // A partial message taken from the exception therefore already has a read-only
                    // list and a built unknown set.
                    if ((mutable_bitField0_ & 8) == 8) {
                        offeredPackage = Collections.unmodifiableList(offeredPackage);
                    }
                    this.unknownFields = unknownFields.build();
                }
            } catch (Throwable ex) {
                // The catch-all lets the checked parse exception escape a constructor that
                // declares no throws clause. rethrowUnchecked never returns; the throw keyword
                // only tells the compiler that this path ends here.
                throw rethrowUnchecked(ex);
            }
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Reading toneAccessor triggers the outer class's static initialiser on first use.
            // ensureFieldAccessorsInitialized then binds the reflective accessors to Tone and
            // ToneBuilder before the table is handed out.
            GeneratedMessage.FieldAccessorTable accessor = SubscriptionProto.toneAccessor;
            accessor.ensureFieldAccessorsInitialized(
                            Tone.class, Tone.ToneBuilder.class);
            return accessor;
        }

        /**
         * Delegates straight to the parsing constructor. parsePartialFrom does not check required
         * fields; AbstractParser's parseFrom variants check them afterwards through isInitialized.
         */
        public static AbstractParser<Tone> PARSER = new AbstractParser<Tone>() {
                    @Override
                    public final Tone parsePartialFrom(CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry) {
                        return
                                new Tone(input, extensionRegistry);
                    }
                };

        /**
         * Presence bits: 1 for toneId, 2 for price, 4 for availableCredits. Only fields with a set
         * bit are serialised, so a field holding its default but with its bit set is still
         * written.
         */
        public int bitField0;
        public int availableCredits;

        /**
         * Holds a String when set through a builder, or a ByteString when parsed. The
         * serialisation methods convert a String to UTF-8 bytes once and store the ByteString back
         * into this field.
         */
        public Object toneId;

        /**
         * Never changed in place after construction. It holds Collections.emptyList, an
         * unmodifiable wrapper, or a list a builder handed over after clearing its own write bit.
         */
        public List<Package> offeredPackage;

        public float price;

        /**
         * -1 means not yet computed, 0 means required data is missing and 1 means complete. The
         * first isInitialized call stores the answer and later calls return it without rechecking.
         */
        public byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // Only toneId is required here; price and availableCredits may be absent without
            // making the message incomplete.
            if (!((bitField0 & 1) == 1)) {
                memoizedIsInitialized = 0;
                return false;
            }
            // Each nested Package must also be complete, so a single incomplete package makes the
            // whole Tone incomplete. An empty list passes this loop.
            for (int i = 0; i < offeredPackage.size(); i++) {
                if (!offeredPackage.get(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // Called for its side effect: it memoizes this message's size and, through
            // computeMessageSize, the size of each nested package, which writeMessage then reuses
            // for the length prefixes.
            getSerializedSize();
            if (((bitField0 & 1) == 1)) {
                // A String identifier is encoded to UTF-8 here and the bytes are stored back in
                // toneId, so later writes and size computations skip the encoding.
                Object ref = toneId;
                ByteString bs;
                if (ref instanceof String) {
                    bs = ByteString.copyFromUtf8((String) ref);
                    toneId = bs;
                } else {
                    bs = (ByteString) ref;
                }
                output.writeBytes(1, bs);
            }
            if (((bitField0 & 2) == 2)) {
                output.writeFloat(2, price);
            }
            if (((bitField0 & 4) == 4)) {
                output.writeInt32(3, availableCredits);
            }
            // Each package is written as its own field-4 record in list order; an empty list
            // writes nothing at all.
            for (int i = 0; i < offeredPackage.size(); i++) {
                output.writeMessage(4, offeredPackage.get(i));
            }
            // Unrecognised fields from parsing are written last, after all known fields.
            unknownFields.writeTo(output);
        }

        /**
         * -1 until getSerializedSize first runs; nothing in this class resets the cached value
         * afterwards.
         */
        public int memoizedSize = -1;

        @Override
        public final int getSerializedSize() {
            // Sums the encoded size of every present field, then caches it. For toneId "abc" with
            // price set: field 1 costs 1 tag byte, 1 length byte and 3 data bytes, giving 5; field
            // 2 costs 1 plus 4, giving 5; the total is 10 plus packages and unknown fields.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0 & 1) == 1)) {
                Object ref = toneId;
                ByteString bs;
                if (ref instanceof String) {
                    bs = ByteString.copyFromUtf8((String) ref);
                    // Storing the encoded bytes here means writeTo, which runs after this method,
                    // finds a ByteString and skips a second encoding.
                    toneId = bs;
                } else {
                    bs = (ByteString) ref;
                }
                size += CodedOutputStream.computeBytesSize(1, bs);
            }
            if (((bitField0 & 2) == 2)) {
                // A float always takes four bytes, so passing 0f gives the same 5-byte size as the
                // actual price would.
                size += CodedOutputStream.computeFloatSize(2, 0f);
            }
            if (((bitField0 & 4) == 4)) {
                // Varint size depends on the value: 300 needs 2 bytes, giving 3 with the tag,
                // while a negative int32 is sign-extended to 10 bytes, giving 11.
                size += CodedOutputStream.computeInt32Size(3, availableCredits);
            }
            for (int i = 0; i < offeredPackage.size(); i++) {
                // Each package costs its one-byte tag, a varint length prefix and its own memoized
                // size; a 19-byte package costs 21.
                size += CodedOutputStream.computeMessageSize(4, offeredPackage.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final Message.Builder toBuilder() {
            ToneBuilder builder = new ToneBuilder();
            builder.mergeFromTone(this);
            return builder;
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return new ToneBuilder();
        }

        @Override
        public final Message.Builder newBuilderForType(
                GeneratedMessage.BuilderParent builderParent) {
            // The builder created here reports its changes to the given parent through onChanged,
            // which lets a parent builder track nested edits.
            ToneBuilder builder = new ToneBuilder(builderParent);
            return builder;
        }

        @Override
        public final Tone getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Parser<Tone> getParserForType() {
            return PARSER;
        }

        /**
         * The no-argument constructor leaves toneId and offeredPackage null, so the static block
         * below must run before this instance is read; the JVM runs it right after this
         * initialiser.
         */
        public static final Tone DEFAULT_INSTANCE = new Tone();

        static {
            DEFAULT_INSTANCE.toneId = "";
            DEFAULT_INSTANCE.price = 0F;
            DEFAULT_INSTANCE.availableCredits = 0;
            DEFAULT_INSTANCE.offeredPackage = Collections.emptyList();
        }

        public static Tone getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * True when bit 2 was set by parsing or a builder, even if the stored price is 0.
         */
        public final boolean hasPrice() {
            return (bitField0 & 2) == 2;
        }

        public Tone() {
            // Leaves all fields at Java defaults, including a null list; DEFAULT_INSTANCE gets its
            // values from the static block instead.
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        // Throws a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            // Erasure turns the cast into a cast to Throwable, so it cannot fail, and the same
            // exception object is thrown whether it is checked or not.
            throw (T) thrown;
        }

        /**
         * Mutable counterpart of Tone using the same presence bits 1, 2 and 4, plus bit 8, which
         * marks offeredPackage as a private ArrayList that this builder may change in place. With
         * bit 8 clear, the list may be shared read-only with a message, so appends must go through
         * ensureOfferedPackageIsMutable.
         */
        public static final class ToneBuilder extends GeneratedMessage.Builder<ToneBuilder>
                implements MessageOrBuilder {
            @Override
            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessage.FieldAccessorTable accessor = SubscriptionProto.toneAccessor;
                accessor.ensureFieldAccessorsInitialized(
                                        Tone.class, Tone.ToneBuilder.class);
                return accessor;
            }

            public ToneBuilder() {
                super(null);
                Tone defaultInstance = Tone.DEFAULT_INSTANCE;
            }

            public ToneBuilder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                Tone defaultInstance = Tone.DEFAULT_INSTANCE;
            }

            /**
             * Resets every field to its default and clears its presence bit; super.clear resets
             * the unknown fields. Assigning the shared empty list also clears bit 8, because that
             * list must never be written to.
             */
            public final ToneBuilder clearFields() {
                super.clear();
                toneId = "";

                bitField0 = (bitField0 & ~0x00000001);
                price = 0F;

                bitField0 = (bitField0 & ~0x00000002);
                availableCredits = 0;

                bitField0 = (bitField0 & ~0x00000004);
                // When no repeated-field builder is attached the plain list is reset; otherwise
                // the attached builder is cleared and the list field is left as it is.
                if (offeredPackageBuilder == null) {
                    offeredPackage = Collections.emptyList();
                    bitField0 = (bitField0 & ~0x00000008);
                } else {
                    offeredPackageBuilder.clear();
                }
                return this;
            }

            /**
             * Copies by building a partial message and merging it into a fresh builder.
             * buildPartial freezes this builder's list and clears bit 8, so both builders then
             * share one read-only list and each copies it before its next append.
             */
            @Override
            public final ToneBuilder clone() {
                ToneBuilder builder = new ToneBuilder();
                builder.mergeFromTone(buildPartial());
                return builder;
            }

            @Override
            public final Tone build() {
                Tone result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final Tone buildPartial() {
                // Copies every value across but each presence bit only where it is set, so an
                // unset field carries its default and reads as absent in the message.
                Tone result = new Tone(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.toneId = toneId;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.price = price;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.availableCredits = availableCredits;
                if (offeredPackageBuilder == null) {
                    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                        // Wrapping the list and clearing bit 8 hands it over to the message; a
                        // later append on this builder copies first instead of changing the list
                        // the message now holds.
                        offeredPackage = Collections.unmodifiableList(offeredPackage);
                        bitField0 = (bitField0 & ~0x00000008);
                    }
                    result.offeredPackage = offeredPackage;
                } else {
                    // When a repeated-field builder is attached, the message's list comes from it
                    // instead of the plain list field.
                    result.offeredPackage = offeredPackageBuilder.build();
                }
                result.bitField0 = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Each singular field set in other overwrites this builder's value, while other's
             * packages are appended after those already here. Merging DEFAULT_INSTANCE is
             * recognised by identity and returns at once.
             */
            public final ToneBuilder mergeFromTone(Tone other) {
                if (other == Tone.DEFAULT_INSTANCE) return this;
                // Only fields whose bit is set in other are taken, so an unset field in other
                // never erases a value already in this builder.
                if ((other.bitField0 & 0x00000001) == 0x00000001) {
                    bitField0 |= 0x00000001;
                    toneId = other.toneId;
                    onChanged();
                }
                if ((other.bitField0 & 0x00000002) == 0x00000002) {
                    bitField0 |= 0x00000002;
                    price = other.price;
                    onChanged();
                }
                if ((other.bitField0 & 0x00000004) == 0x00000004) {
                    bitField0 |= 0x00000004;
                    availableCredits = other.availableCredits;
                    onChanged();
                }
                if (offeredPackageBuilder == null) {
                    // An empty list in other changes nothing. If this builder's list is empty it
                    // adopts other's read-only list and clears bit 8, avoiding a copy; otherwise
                    // it copies into its own ArrayList and appends. Example: merging two tones
                    // with one package each first shares a list of one, then copies it into a list
                    // of two.
                    if (!other.offeredPackage.isEmpty()) {
                        if (offeredPackage.isEmpty()) {
                            offeredPackage = other.offeredPackage;
                            bitField0 = (bitField0 & ~0x00000008);
                        } else {
                            ensureOfferedPackageIsMutable();
                            offeredPackage.addAll(other.offeredPackage);
                        }
                        onChanged();
                    }
                } else {
                    // With a repeated-field builder attached, an empty one is disposed of and
                    // other's list adopted directly, while a non-empty one receives other's
                    // packages as added messages.
                    if (!other.offeredPackage.isEmpty()) {
                        if (offeredPackageBuilder.isEmpty()) {
                            offeredPackageBuilder.dispose();
                            offeredPackageBuilder = null;
                            offeredPackage = other.offeredPackage;
                            bitField0 = (bitField0 & ~0x00000008);
                            Tone defaultInstance = Tone.DEFAULT_INSTANCE;
                            offeredPackageBuilder = null;
                        } else {
                            offeredPackageBuilder.addAllMessages(other.offeredPackage);
                        }
                    }
                }
                // Unknown fields of both sides are merged, so tags this code does not recognise
                // still survive a builder round trip.
                mergeUnknownFields(other.unknownFields);
                return this;
            }


            @Override
            public final ToneBuilder mergeFrom(Message message) {
                if (message
                        instanceof Tone) {
                    mergeFromTone((Tone) message);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }

            /**
             * Builder presence bits: 1, 2 and 4 mirror the message, and 8 means offeredPackage is
             * a private ArrayList owned by this builder.
             */
            public int bitField0;

            /**
             * Holds a String after setToneId, or whichever form, String or ByteString, the merged
             * message held.
             */
            public Object toneId = "";

            public List<Package> offeredPackage = Collections.emptyList();

            /**
             * Copy-on-write guard: with bit 8 clear the current list may be shared or immutable,
             * so it is copied into a new ArrayList first; with bit 8 set the list is already
             * private and is left alone.
             */
            public final void ensureOfferedPackageIsMutable() {
                if (!((bitField0 & 0x00000008) == 0x00000008)) {
                    offeredPackage = new ArrayList<Package>(offeredPackage);
                    bitField0 |= 0x00000008;
                }
            }

            public RepeatedFieldBuilder<Package, Package.PackageBuilder, MessageOrBuilder> offeredPackageBuilder;

            public float price;

            public int availableCredits;

            /**
             * Rejects null. An empty string is accepted and still sets bit 1, so it counts as
             * present for isInitialized.
             */
            public final ToneBuilder setToneId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 0x00000001;
                toneId = value;
                onChanged();
                return this;
            }

            /**
             * Any float, including zero and NaN, is stored, and the field is marked present either
             * way.
             */
            public final ToneBuilder setPrice(float value) {
                bitField0 |= 0x00000002;
                price = value;
                onChanged();
                return this;
            }

            /**
             * Parses a complete Tone from the stream and merges it into this builder. On a parse
             * failure the finally block merges whatever partial message the exception carried
             * before the exception propagates, so fields read before the error are kept.
             */
            public final ToneBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    Tone parsedMessage = null;
                    try {
                        parsedMessage = new Tone(input, extensionRegistry);
                    } catch (Throwable e) {
                        // a yo carries the partly parsed message, which is still merged
                        if (e instanceof InvalidProtocolBufferException) {
                            parsedMessage = (Tone) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
                        }
                        throw e;
                    } finally {
                        // Also runs on success, where it performs the normal merge. A failure
                        // other than a parse exception leaves parsedMessage null, and then nothing
                        // is merged.
                        if (parsedMessage != null) {
                            mergeFromTone(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable ex) {
                    // Rethrows the same throwable without wrapping, so callers of this signature
                    // can still receive the checked InvalidProtocolBufferException.
                    throw rethrowUnchecked(ex);
                }
            }


            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                // Returns the descriptor the static block took from the schema at index 0, the
                // same one that toneAccessor is built on.
                return SubscriptionProto.toneDescriptor;
            }

            @Override
            public final ToneBuilder clear() {
                clearFields();
                return this;
            }

            @Override
            public final Tone getDefaultInstanceForType() {
                return Tone.DEFAULT_INSTANCE;
            }

            @Override
            public final ToneBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }


            // Throws a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Message with required packageId, name, price, totalCredits and recurring, plus optional
     * durationUnit and durationValue. Presence bits run from 1 for packageId to 64 for
     * durationValue, in field-number order.
     */
    public static final class Package extends GeneratedMessage
            implements MessageOrBuilder {
        public Package(GeneratedMessage.Builder<?> builder) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public final UnknownFieldSet unknownFields;

        /**
         * Same tag loop as Tone but with no list fields. Tags 10 and 18 are length-delimited
         * strings, 29 is field 3 as fixed32, and 32, 40, 48 and 56 are varints for fields 4 to 7.
         */
        public Package(
                CodedInputStream input) {
            try {
                // Defaults are set before reading, so absent fields match DEFAULT_INSTANCE,
                // including UNKNOWN_UNIT for the enum.
                initFields();

                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;
                    while (!done) {
                        final int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 10: {
                                // Kept as raw bytes, as with name below; getPackageId decodes them
                                // on demand.
                                ByteString bs = input.readBytes();
                                bitField0 |= 1;
                                packageId = bs;
                                break;
                            }
                            case 18: {
                                ByteString bs = input.readBytes();
                                bitField0 |= 2;
                                name = bs;
                                break;
                            }
                            case 29: {
                                bitField0 |= 4;
                                price = input.readFloat();
                                break;
                            }
                            case 32: {
                                bitField0 |= 8;
                                // Read as a varint; a second occurrence of field 4 overwrites the
                                // first.
                                totalCredits = input.readRawVarint32();
                                break;
                            }
                            case 40: {
                                bitField0 |= 16;
                                // Any non-zero varint reads as true, and the presence bit is set
                                // even when the value is false.
                                recurring = input.readBool();
                                break;
                            }
                            case 48: {
                                // Numbers outside 0 to 4 are not dropped. The raw number goes into
                                // the unknown set under field 6 and bit 32 stays clear, so
                                // durationUnit keeps UNKNOWN_UNIT while writeTo still emits the
                                // number from unknownFields. Example: wire value 9 gives no bit 32
                                // and an unknown varint 9.
                                final int rawValue = input.readRawVarint32();
                                final DurationUnit value = DurationUnit.forNumber(rawValue);
                                if (value == null) {
                                    unknownFields.mergeVarintField(
                                            6, rawValue);
                                } else {
                                    bitField0 |= 32;
                                    durationUnit = value;
                                }
                                break;
                            }
                            case 56: {
                                bitField0 |= 64;
                                durationValue = input.readRawVarint32();
                                break;
                            }
                            default: {
                                if (!unknownFields.mergeFieldFrom(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled package so a caller can still merge the fields
                    // read before the failure.
                    e.setUnfinishedMessage(this);
                    throw e;
                } catch (
                        IOException e) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(
                            e.getMessage());
                    wrapped.setUnfinishedMessage(this);
                    throw wrapped;
                } finally {
                    // Runs on both outcomes, so a partial package taken from an exception has its
                    // unknown fields built.
                    this.unknownFields = unknownFields.build();
                }
            } catch (Throwable ex) {
                throw rethrowUnchecked(ex);
            }
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessage.FieldAccessorTable accessor = SubscriptionProto.packageAccessor;
            accessor.ensureFieldAccessorsInitialized(
                            Package.class, Package.PackageBuilder.class);
            return accessor;
        }

        /**
         * Delegates to the parsing constructor, which takes only the stream; the registry argument
         * is not passed on.
         */
        public static AbstractParser<Package> PARSER = new AbstractParser<Package>() {
                    @Override
                    public final Package parsePartialFrom(CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry) {
                        return
                                new Package(input);
                    }
                };

        public int bitField0;
        /**
         * Never null after parsing or initFields; an unrecognised wire number leaves it at
         * UNKNOWN_UNIT.
         */
        public DurationUnit durationUnit;
        /**
         * Holds a String or a ByteString in the same way as packageId.
         */
        public Object name;

        public int durationValue;

        public Object packageId;

        public boolean recurring;

        public int totalCredits;
        public float price;

        /**
         * Returns the identifier as a String, decoding UTF-8 bytes on demand. The String replaces
         * the bytes only when they are valid UTF-8; otherwise the decoded text, with bad sequences
         * replaced, is returned and the raw bytes are kept, so re-serialising stays byte-exact and
         * each call decodes again.
         */
        public final String getPackageId() {

            Object ref = packageId;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    packageId = s;
                }
                return s;
            }
        }

        /**
         * Used by the parsing constructor and by the static block for DEFAULT_INSTANCE. It leaves
         * bitField0 alone, so it changes values but not presence.
         */
        public final void initFields() {
            packageId = "";
            name = "";
            totalCredits = 0;
            price = 0F;
            recurring = false;
            durationUnit = DurationUnit.UNKNOWN_UNIT;
            durationValue = 0;
        }

        public byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // The five required fields, bits 1 to 16, must all be present; the two duration fields
            // are optional, and nothing nested needs checking.
            if (!((bitField0 & 1) == 1)) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!((bitField0 & 2) == 2)) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!((bitField0 & 4) == 4)) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!((bitField0 & 8) == 8)) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!((bitField0 & 16) == 16)) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // Memoizes the size before writing, the same as the other messages; the nested sizes
            // it fills are not needed here, since Package has no nested messages.
            getSerializedSize();
            if (((bitField0 & 1) == 1)) {
                Object ref = packageId;
                ByteString bs;
                if (ref instanceof String) {
                    bs = ByteString.copyFromUtf8((String) ref);
                    packageId = bs;
                } else {
                    bs = (ByteString) ref;
                }
                output.writeBytes(1, bs);
            }
            if (((bitField0 & 2) == 2)) {
                // name gets the same String-to-bytes conversion and caching as packageId above.
                Object ref = name;
                ByteString bs;
                if (ref instanceof String) {
                    bs = ByteString.copyFromUtf8((String) ref);
                    name = bs;
                } else {
                    bs = (ByteString) ref;
                }
                output.writeBytes(2, bs);
            }
            if (((bitField0 & 4) == 4)) {
                output.writeFloat(3, price);
            }
            if (((bitField0 & 8) == 8)) {
                output.writeInt32(4, totalCredits);
            }
            if (((bitField0 & 16) == 16)) {
                output.writeBool(5, recurring);
            }
            if (((bitField0 & 32) == 32)) {
                // Writes the enum's wire number. Parsing sets bit 32 only for recognised numbers;
                // unrecognised ones are written from unknownFields below.
                output.writeEnum(6, durationUnit.value);
            }
            if (((bitField0 & 64) == 64)) {
                output.writeInt32(7, durationValue);
            }
            unknownFields.writeTo(output);
        }

        public int memoizedSize = -1;

        @Override
        public final int getSerializedSize() {
            // Example: packageId "p1" costs 4 bytes, name "Gold" 6, price 5, totalCredits 100
            // costs 2 and recurring 2, so a package with just these fields measures 19 bytes.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0 & 1) == 1)) {
                Object ref = packageId;
                ByteString bs;
                if (ref instanceof String) {
                    bs = ByteString.copyFromUtf8((String) ref);
                    packageId = bs;
                } else {
                    bs = (ByteString) ref;
                }
                size += CodedOutputStream.computeBytesSize(1, bs);
            }
            if (((bitField0 & 2) == 2)) {
                Object ref = name;
                ByteString bs;
                if (ref instanceof String) {
                    bs = ByteString.copyFromUtf8((String) ref);
                    name = bs;
                } else {
                    bs = (ByteString) ref;
                }
                size += CodedOutputStream.computeBytesSize(2, bs);
            }
            if (((bitField0 & 4) == 4)) {
                // A float always takes 5 bytes with its tag and a bool 2, so the placeholder 0f
                // and false arguments below give exact sizes.
                size += CodedOutputStream.computeFloatSize(3, 0f);
            }
            if (((bitField0 & 8) == 8)) {
                size += CodedOutputStream.computeInt32Size(4, totalCredits);
            }
            if (((bitField0 & 16) == 16)) {
                size += CodedOutputStream.computeBoolSize(5, false);
            }
            if (((bitField0 & 32) == 32)) {
                // Enum size depends on the number: YEAR is 4, a single varint byte, so the field
                // costs 2 bytes.
                size += CodedOutputStream.computeEnumSize(6, durationUnit.value);
            }
            if (((bitField0 & 64) == 64)) {
                size += CodedOutputStream.computeInt32Size(7, durationValue);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final Message.Builder toBuilder() {
            PackageBuilder builder = new PackageBuilder();
            // Builds an editable copy by merging this package into an empty builder;
            // DEFAULT_INSTANCE yields an empty builder.
            builder.mergeFromPackage(this);
            return builder;
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return new PackageBuilder();
        }

        @Override
        public final Message.Builder newBuilderForType(
                GeneratedMessage.BuilderParent builderParent) {
            PackageBuilder builder = new PackageBuilder(builderParent);
            return builder;
        }

        @Override
        public final Package getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Parser<Package> getParserForType() {
            return PARSER;
        }

        /**
         * Given its defaults by the static block right after, through the same initFields the
         * parser uses.
         */
        public static final Package DEFAULT_INSTANCE = new Package();

        static {
            DEFAULT_INSTANCE.initFields();
        }

        public Package() {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        // Throws a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Mutable builder with the same one-bit-per-field layout as Package. With no list fields
         * it needs no copy-on-write bits, and every merge is plain per-field overwrite.
         */
        public static final class PackageBuilder extends GeneratedMessage.Builder<PackageBuilder>
                implements MessageOrBuilder {
            @Override
            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessage.FieldAccessorTable accessor = SubscriptionProto.packageAccessor;
                accessor.ensureFieldAccessorsInitialized(
                                        Package.class, Package.PackageBuilder.class);
                return accessor;
            }

            public PackageBuilder() {
                super(null);
                Package defaultInstance = Package.DEFAULT_INSTANCE;
            }

            public PackageBuilder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                Package defaultInstance = Package.DEFAULT_INSTANCE;
            }

            /**
             * Resets each field to its default and clears its bit; super.clear drops the unknown
             * fields.
             */
            public final PackageBuilder clearFields() {
                super.clear();
                packageId = "";

                bitField0 = (bitField0 & ~0x00000001);
                name = "";

                bitField0 = (bitField0 & ~0x00000002);
                price = 0F;

                bitField0 = (bitField0 & ~0x00000004);
                totalCredits = 0;

                bitField0 = (bitField0 & ~0x00000008);
                recurring = false;

                bitField0 = (bitField0 & ~0x00000010);
                durationUnit = DurationUnit.UNKNOWN_UNIT;

                bitField0 = (bitField0 & ~0x00000020);
                durationValue = 0;

                bitField0 = (bitField0 & ~0x00000040);
                return this;
            }

            @Override
            public final PackageBuilder clone() {
                // Copies through buildPartial and a merge; the new builder takes all present
                // fields and the unknown fields.
                PackageBuilder builder = new PackageBuilder();
                builder.mergeFromPackage(buildPartial());
                return builder;
            }

            @Override
            public final Package build() {
                Package result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final Package buildPartial() {
                // Copies all values and only the set presence bits; required fields are not
                // checked here.
                Package result = new Package(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.packageId = packageId;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.name = name;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.price = price;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.totalCredits = totalCredits;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.recurring = recurring;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.durationUnit = durationUnit;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.durationValue = durationValue;
                result.bitField0 = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Overwrites each field set in other and keeps the rest, last writer wins. Example:
             * this builder has name "A" and price 1, other has only price 2; the result keeps name
             * "A" with price 2.
             */
            public final PackageBuilder mergeFromPackage(Package other) {
                if (other == Package.DEFAULT_INSTANCE)
                    return this;
                if ((other.bitField0 & 0x00000001) == 0x00000001) {
                    bitField0 |= 0x00000001;
                    packageId = other.packageId;
                    onChanged();
                }
                if ((other.bitField0 & 0x00000002) == 0x00000002) {
                    bitField0 |= 0x00000002;
                    name = other.name;
                    onChanged();
                }
                if ((other.bitField0 & 0x00000004) == 0x00000004) {
                    bitField0 |= 0x00000004;
                    price = other.price;
                    onChanged();
                }
                if ((other.bitField0 & 0x00000008) == 0x00000008) {
                    bitField0 |= 0x00000008;
                    totalCredits = other.totalCredits;
                    onChanged();
                }
                if ((other.bitField0 & 0x00000010) == 0x00000010) {
                    bitField0 |= 0x00000010;
                    recurring = other.recurring;
                    onChanged();
                }
                if ((other.bitField0 & 0x00000020) == 0x00000020) {
                    DurationUnit value = other.durationUnit;
                    // Fails with a NullPointerException if other has bit 32 set but a null enum,
                    // before this builder's durationUnit or bit 32 change.
                    Objects.requireNonNull(value);
                    bitField0 |= 0x00000020;
                    durationUnit = value;
                    onChanged();
                }
                if ((other.bitField0 & 0x00000040) == 0x00000040) {
                    bitField0 |= 0x00000040;
                    durationValue = other.durationValue;
                    onChanged();
                }
                // Merges other's unknown fields, including any unrecognised duration unit numbers
                // parked there during parsing.
                mergeUnknownFields(other.unknownFields);
                return this;
            }


            @Override
            public final PackageBuilder mergeFrom(Message message) {
                if (message
                        instanceof Package) {
                    mergeFromPackage((Package) message);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }

            /**
             * Same bit layout as Package.bitField0: 1 packageId through 64 durationValue.
             */
            public int bitField0;

            public Object packageId = "";

            public Object name = "";

            public float price;

            public int totalCredits;

            public boolean recurring;

            public DurationUnit durationUnit = DurationUnit.UNKNOWN_UNIT;

            public int durationValue;

            /**
             * Rejects null; an empty string still marks packageId present for isInitialized.
             */
            public final PackageBuilder setPackageId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 0x00000001;
                packageId = value;
                onChanged();
                return this;
            }

            /**
             * Same rules as setPackageId: null is rejected, and the empty string counts as
             * present.
             */
            public final PackageBuilder setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 0x00000002;
                name = value;
                onChanged();
                return this;
            }

            public final PackageBuilder setPrice(float value) {
                bitField0 |= 0x00000004;
                price = value;
                onChanged();
                return this;
            }

            /**
             * Any int, negative included, is stored; negatives cost 10 varint bytes when
             * serialised.
             */
            public final PackageBuilder setTotalCredits(int value) {
                bitField0 |= 0x00000008;
                totalCredits = value;
                onChanged();
                return this;
            }

            /**
             * Setting false still marks the field present, which is what isInitialized checks.
             */
            public final PackageBuilder setRecurring(boolean value) {
                bitField0 |= 0x00000010;
                recurring = value;
                onChanged();
                return this;
            }

            /**
             * Parses a package from the stream and merges it in. On a parse failure the partial
             * package from the exception is merged before the exception propagates.
             */
            public final PackageBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    Package parsedMessage = null;
                    try {
                        parsedMessage = new Package(input);
                    } catch (Throwable e) {
                        // a yo carries the partly parsed message, which is still merged
                        if (e instanceof InvalidProtocolBufferException) {
                            parsedMessage = (Package) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
                        }
                        throw e;
                    } finally {
                        if (parsedMessage != null) {
                            mergeFromPackage(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable ex) {
                    throw rethrowUnchecked(ex);
                }
            }


            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                // Returns the schema's descriptor at index 1, the one packageAccessor uses.
                return SubscriptionProto.packageDescriptor;
            }

            @Override
            public final PackageBuilder clear() {
                clearFields();
                return this;
            }

            @Override
            public final Package getDefaultInstanceForType() {
                return Package.DEFAULT_INSTANCE;
            }

            @Override
            public final PackageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }


            // Throws a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Message with one nested Package, two fixed 8-byte long values, three booleans and an int32
     * count. Every field except expireDate (bit 4) is required, and the nested package must itself
     * be complete.
     */
    public static final class Subscription
            extends
            GeneratedMessage
            implements
            MessageOrBuilder {
        public Subscription(GeneratedMessage.Builder<?> builder) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public final UnknownFieldSet unknownFields;

        /**
         * Tags: 10 is the nested Package, 17 and 25 are fixed64 for fields 2 and 3, 32, 40 and 48
         * are the three booleans, and 56 is the varint count.
         */
        public Subscription(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            try {
                // Starts from Package.DEFAULT_INSTANCE rather than null, so an absent field 1
                // still yields a usable package value.
                offeredPackage = Package.DEFAULT_INSTANCE;
                purchaseDate = 0L;
                expireDate = 0L;
                stopped = false;
                cancellable = false;
                trial = false;
                remainingCredits = 0;

                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;
                    while (!done) {
                        final int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 10: {
                                // A second field 1 does not replace the first. The earlier package
                                // is loaded into a builder, the new one is merged on top, and the
                                // result is built without a required-field check. Example: a first
                                // occurrence sets name and price 1 and a second sets price 2, so
                                // the stored package has that name and price 2.
                                Package.PackageBuilder subBuilder = null;
                                if (((bitField0 & 0x00000001) == 0x00000001)) {
                                    subBuilder = new Package.PackageBuilder();
                                    subBuilder.mergeFromPackage(offeredPackage);
                                }
                                offeredPackage = input.readMessage(Package.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFromPackage(offeredPackage);
                                    offeredPackage = subBuilder.buildPartial();
                                }
                                // Set after the read, so the check above sees bit 1 only when an
                                // earlier occurrence exists.
                                bitField0 |= 0x00000001;
                                break;
                            }
                            case 17: {
                                bitField0 |= 0x00000002;
                                // readFixed64 reads exactly eight bytes, so any long, negatives
                                // included, round-trips at a fixed cost.
                                purchaseDate = input.readFixed64();
                                break;
                            }
                            case 25: {
                                bitField0 |= 0x00000004;
                                expireDate = input.readFixed64();
                                break;
                            }
                            case 32: {
                                bitField0 |= 0x00000008;
                                stopped = input.readBool();
                                break;
                            }
                            case 40: {
                                bitField0 |= 0x00000010;
                                cancellable = input.readBool();
                                break;
                            }
                            case 48: {
                                bitField0 |= 0x00000020;
                                trial = input.readBool();
                                break;
                            }
                            case 56: {
                                bitField0 |= 0x00000040;
                                remainingCredits = input.readRawVarint32();
                                break;
                            }
                            default: {
                                if (!unknownFields.mergeFieldFrom(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partial subscription, including any nested package already
                    // read, to the exception for callers to merge.
                    e.setUnfinishedMessage(this);
                    throw e;
                } catch (
                        IOException e) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(
                            e.getMessage());
                    wrapped.setUnfinishedMessage(this);
                    throw wrapped;
                } finally {
                    // Runs on both outcomes so a partial subscription always has its unknown
                    // fields built.
                    this.unknownFields = unknownFields.build();
                }
            } catch (Throwable ex) {
                throw rethrowUnchecked(ex);
            }
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            GeneratedMessage.FieldAccessorTable accessor = SubscriptionProto.subscriptionAccessor;
            accessor.ensureFieldAccessorsInitialized(
                            Subscription.class, Subscription.SubscriptionBuilder.class);
            return accessor;
        }

        /**
         * Delegates to the parsing constructor with the registry, which is then passed on to the
         * nested package read.
         */
        public static AbstractParser<Subscription> PARSER = new AbstractParser<Subscription>() {
                    @Override
                    public final Subscription parsePartialFrom(CodedInputStream input,
                                             ExtensionRegistryLite extensionRegistry) {
                        return
                                new Subscription(input, extensionRegistry);
                    }
                };

        /**
         * Presence bits: 1 offeredPackage, 2 purchaseDate, 4 expireDate, 8 stopped, 16
         * cancellable, 32 trial, 64 remainingCredits.
         */
        public int bitField0;
        public long purchaseDate;

        public long expireDate;

        public int remainingCredits;

        /**
         * Package.DEFAULT_INSTANCE when absent; parsing or merging may replace it with a merged
         * package.
         */
        public Package offeredPackage;

        public boolean stopped;

        public boolean cancellable;
        public boolean trial;

        public byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // Bits 1, 2, 8, 16, 32 and 64 are required; bit 4, expireDate, may be missing.
            if (!((bitField0 & 1) == 1)) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!((bitField0 & 2) == 2)) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!((bitField0 & 8) == 8)) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!((bitField0 & 16) == 16)) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!((bitField0 & 32) == 32)) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!((bitField0 & 64) == 64)) {
                memoizedIsInitialized = 0;
                return false;
            }
            // Reached only when bit 1 is set, so this check applies to a package that was actually
            // supplied.
            if (!offeredPackage.isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // Memoizes sizes first, including the nested package's size that writeMessage uses for
            // its length prefix.
            getSerializedSize();
            if (((bitField0 & 1) == 1)) {
                output.writeMessage(1, offeredPackage);
            }
            if (((bitField0 & 2) == 2)) {
                output.writeFixed64(2, purchaseDate);
            }
            if (((bitField0 & 4) == 4)) {
                output.writeFixed64(3, expireDate);
            }
            if (((bitField0 & 8) == 8)) {
                output.writeBool(4, stopped);
            }
            if (((bitField0 & 16) == 16)) {
                output.writeBool(5, cancellable);
            }
            if (((bitField0 & 32) == 32)) {
                output.writeBool(6, trial);
            }
            if (((bitField0 & 64) == 64)) {
                output.writeInt32(7, remainingCredits);
            }
            unknownFields.writeTo(output);
        }

        public int memoizedSize = -1;

        @Override
        public final int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0 & 1) == 1)) {
                size += CodedOutputStream.computeMessageSize(1, offeredPackage);
            }
            if (((bitField0 & 2) == 2)) {
                // A fixed64 always takes 9 bytes with the tag and a bool 2, so the zero arguments
                // give exact sizes. Example: a 19-byte package costs 21, the two longs 18, the
                // three booleans 6 and a count of 5 costs 2, for 47 bytes.
                size += CodedOutputStream.computeFixed64Size(2, 0L);
            }
            if (((bitField0 & 4) == 4)) {
                size += CodedOutputStream.computeFixed64Size(3, 0L);
            }
            if (((bitField0 & 8) == 8)) {
                size += CodedOutputStream.computeBoolSize(4, false);
            }
            if (((bitField0 & 16) == 16)) {
                size += CodedOutputStream.computeBoolSize(5, false);
            }
            if (((bitField0 & 32) == 32)) {
                size += CodedOutputStream.computeBoolSize(6, false);
            }
            if (((bitField0 & 64) == 64)) {
                size += CodedOutputStream.computeInt32Size(7, remainingCredits);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final Message.Builder toBuilder() {
            SubscriptionBuilder builder = new SubscriptionBuilder();
            // Editable copy built by merging into an empty builder; the nested package is taken as
            // is since the builder starts with the default.
            builder.mergeFromSubscription(this);
            return builder;
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return new SubscriptionBuilder();
        }

        @Override
        public final Message.Builder newBuilderForType(
                GeneratedMessage.BuilderParent builderParent) {
            SubscriptionBuilder builder = new SubscriptionBuilder(builderParent);
            return builder;
        }

        @Override
        public final Subscription getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Parser<Subscription> getParserForType() {
            return PARSER;
        }

        /**
         * Its static block points offeredPackage at Package.DEFAULT_INSTANCE, which initialises
         * Package first.
         */
        public static final Subscription DEFAULT_INSTANCE = new Subscription();

        static {
            DEFAULT_INSTANCE.offeredPackage = Package.DEFAULT_INSTANCE;
            DEFAULT_INSTANCE.purchaseDate = 0L;
            DEFAULT_INSTANCE.expireDate = 0L;
            DEFAULT_INSTANCE.stopped = false;
            DEFAULT_INSTANCE.cancellable = false;
            DEFAULT_INSTANCE.trial = false;
            DEFAULT_INSTANCE.remainingCredits = 0;
        }

        public Subscription() {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        // Throws a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Mutable builder using the same presence bits as Subscription. It holds the nested
         * package as a built Package, so nested changes go through a merge into a new Package.
         */
        public static final class SubscriptionBuilder
                extends GeneratedMessage.Builder<SubscriptionBuilder>
                implements MessageOrBuilder {
            @Override
            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessage.FieldAccessorTable accessor = SubscriptionProto.subscriptionAccessor;
                accessor.ensureFieldAccessorsInitialized(
                                        Subscription.class, Subscription.SubscriptionBuilder.class);
                return accessor;
            }

            public SubscriptionBuilder() {
                super(null);
                Subscription defaultInstance = Subscription.DEFAULT_INSTANCE;
            }

            public SubscriptionBuilder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                Subscription defaultInstance = Subscription.DEFAULT_INSTANCE;
            }

            /**
             * Resets offeredPackage to the shared Package default rather than null, so a later
             * mergeFromSubscription adopts the incoming package instead of merging into it.
             */
            public final SubscriptionBuilder clearFields() {
                super.clear();
                offeredPackage = Package.DEFAULT_INSTANCE;
                bitField0 = (bitField0 & ~0x00000001);
                purchaseDate = 0L;

                bitField0 = (bitField0 & ~0x00000002);
                expireDate = 0L;

                bitField0 = (bitField0 & ~0x00000004);
                stopped = false;

                bitField0 = (bitField0 & ~0x00000008);
                cancellable = false;

                bitField0 = (bitField0 & ~0x00000010);
                trial = false;

                bitField0 = (bitField0 & ~0x00000020);
                remainingCredits = 0;

                bitField0 = (bitField0 & ~0x00000040);
                return this;
            }

            @Override
            public final SubscriptionBuilder clone() {
                // Copies through buildPartial and a merge; both builders then refer to the same
                // Package object.
                SubscriptionBuilder builder = new SubscriptionBuilder();
                builder.mergeFromSubscription(buildPartial());
                return builder;
            }

            @Override
            public final Subscription buildPartial() {
                // Copies all values and only the set presence bits; the nested package is passed
                // across by reference.
                Subscription result = new Subscription(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.offeredPackage = offeredPackage;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.purchaseDate = purchaseDate;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.expireDate = expireDate;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.stopped = stopped;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.cancellable = cancellable;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.trial = trial;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.remainingCredits = remainingCredits;
                result.bitField0 = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Scalars overwrite when set in other. The nested package is merged field by field
             * when this builder already holds a non-default one, and adopted as it is otherwise.
             */
            public final SubscriptionBuilder mergeFromSubscription(Subscription other) {
                if (other == Subscription.DEFAULT_INSTANCE)
                    return this;
                if ((other.bitField0 & 0x00000001) == 0x00000001) {
                    Package value = other.offeredPackage;
                    // Both conditions are needed: bit 1 alone may sit on the default instance, and
                    // then merging into it would only copy other's values anyway. Example: this
                    // builder holds a package named "A" with price 1 and other's package has price
                    // 2, so the merge yields name "A" with price 2.
                    if (((bitField0 & 0x00000001) == 0x00000001) &&
                            offeredPackage != Package.DEFAULT_INSTANCE) {
                        Package.PackageBuilder merged = new Package.PackageBuilder();
                        merged.mergeFromPackage(offeredPackage);
                        merged.mergeFromPackage(value);
                        offeredPackage = merged.buildPartial();
                    } else {
                        offeredPackage = value;
                    }
                    onChanged();
                    bitField0 |= 0x00000001;
                }
                if ((other.bitField0 & 0x00000002) == 0x00000002) {
                    bitField0 |= 0x00000002;
                    purchaseDate = other.purchaseDate;
                    onChanged();
                }
                if ((other.bitField0 & 0x00000004) == 0x00000004) {
                    bitField0 |= 0x00000004;
                    expireDate = other.expireDate;
                    onChanged();
                }
                if ((other.bitField0 & 0x00000008) == 0x00000008) {
                    bitField0 |= 0x00000008;
                    stopped = other.stopped;
                    onChanged();
                }
                if ((other.bitField0 & 0x00000010) == 0x00000010) {
                    bitField0 |= 0x00000010;
                    cancellable = other.cancellable;
                    onChanged();
                }
                if ((other.bitField0 & 0x00000020) == 0x00000020) {
                    bitField0 |= 0x00000020;
                    trial = other.trial;
                    onChanged();
                }
                if ((other.bitField0 & 0x00000040) == 0x00000040) {
                    bitField0 |= 0x00000040;
                    remainingCredits = other.remainingCredits;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                return this;
            }

            @Override
            public final Subscription build() {
                Subscription result = buildPartial();
                // Fails if any required field, or any required field of the nested package, is
                // missing.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }


            @Override
            public final SubscriptionBuilder mergeFrom(Message message) {
                if (message
                        instanceof Subscription) {
                    mergeFromSubscription((Subscription) message);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }

            /**
             * Same bit layout as Subscription.bitField0, from 1 for offeredPackage to 64 for
             * remainingCredits.
             */
            public int bitField0;

            public Package offeredPackage = Package.DEFAULT_INSTANCE;

            public long purchaseDate;

            public long expireDate;

            public boolean stopped;

            public boolean cancellable;

            public boolean trial;

            public int remainingCredits;

            /**
             * Parses a subscription and merges it in; on a parse failure the partial subscription
             * from the exception is merged before the exception propagates.
             */
            public final SubscriptionBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    Subscription parsedMessage = null;
                    try {
                        parsedMessage = new Subscription(input, extensionRegistry);
                    } catch (Throwable e) {
                        // a yo carries the partly parsed message, which is still merged
                        if (e instanceof InvalidProtocolBufferException) {
                            parsedMessage = (Subscription) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
                        }
                        throw e;
                    } finally {
                        if (parsedMessage != null) {
                            mergeFromSubscription(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable ex) {
                    throw rethrowUnchecked(ex);
                }
            }


            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                // Returns the schema's descriptor at index 2, the one subscriptionAccessor uses.
                return SubscriptionProto.subscriptionDescriptor;
            }

            @Override
            public final SubscriptionBuilder clear() {
                clearFields();
                return this;
            }

            @Override
            public final Subscription getDefaultInstanceForType() {
                return Subscription.DEFAULT_INSTANCE;
            }

            @Override
            public final SubscriptionBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }


            // Throws a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Message with two repeated Subscription lists, fields 1 and 2, and no scalar or required
     * fields of its own. It is complete when every element in both lists is complete.
     */
    public static final class PackageCatalog extends
            GeneratedMessage
            implements
            MessageOrBuilder {
        public PackageCatalog(GeneratedMessage.Builder<?> builder) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public final UnknownFieldSet unknownFields;

        /**
         * Tag 10 appends to subscriptionPackages and tag 18 to contentPackages, in stream order.
         * Two local bits track which lists were freshly allocated, so only those are wrapped as
         * unmodifiable.
         */
        public PackageCatalog(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            try {
                subscriptionPackages = Collections.emptyList();
                contentPackages = Collections.emptyList();

                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder();

                int mutable_bitField0_ = 0;
                try {
                    boolean done = false;
                    while (!done) {
                        final int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 10: {
                                // The first element of either field swaps the shared empty list
                                // for a new ArrayList; each list has its own bit, so the two
                                // fields never share storage.
                                if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                    subscriptionPackages = new ArrayList<Subscription>();
                                    mutable_bitField0_ |= 0x00000001;
                                }
                                subscriptionPackages.add(
                                        input.readMessage(Subscription.PARSER, extensionRegistry));
                                break;
                            }
                            case 18: {
                                if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                    contentPackages = new ArrayList<Subscription>();
                                    mutable_bitField0_ |= 0x00000002;
                                }
                                contentPackages.add(
                                        input.readMessage(Subscription.PARSER, extensionRegistry));
                                break;
                            }
                            default: {
                                if (!unknownFields.mergeFieldFrom(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(this);
                    throw e;
                } catch (
                        IOException e) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(
                            e.getMessage());
                    wrapped.setUnfinishedMessage(this);
                    throw wrapped;
                } finally {
                    // Runs on both outcomes, so a partial catalog from an exception exposes
                    // read-only lists holding the elements read so far.
                    if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                        subscriptionPackages = Collections.unmodifiableList(subscriptionPackages);
                    }
                    if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                        contentPackages = Collections.unmodifiableList(contentPackages);
                    }
                    this.unknownFields = unknownFields.build();
                }
            } catch (Throwable ex) {
                throw rethrowUnchecked(ex);
            }
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessage.FieldAccessorTable accessor = SubscriptionProto.catalogAccessor;
            accessor.ensureFieldAccessorsInitialized(
                            PackageCatalog.class, PackageCatalog.CatalogBuilder.class);
            return accessor;
        }

        public static AbstractParser<PackageCatalog> PARSER = new AbstractParser<PackageCatalog>() {
                    @Override
                    public final PackageCatalog parsePartialFrom(CodedInputStream input,
                                            ExtensionRegistryLite extensionRegistry) {
                        return
                                new PackageCatalog(input, extensionRegistry);
                    }
                };

        /**
         * Read-only after construction, in the same way as Tone.offeredPackage.
         */
        public List<Subscription> subscriptionPackages;

        public List<Subscription> contentPackages;

        public byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // An empty catalog is complete; otherwise one incomplete subscription in either list
            // makes the whole catalog incomplete.
            for (int i = 0; i < subscriptionPackages.size(); i++) {
                if (!subscriptionPackages.get(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < contentPackages.size(); i++) {
                if (!contentPackages.get(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // All subscriptionPackages are written before all contentPackages, so order is kept
            // within each list but not the interleaving of the two fields on the wire.
            getSerializedSize();
            for (int i = 0; i < subscriptionPackages.size(); i++) {
                output.writeMessage(1,
                                subscriptionPackages.get(i));
            }
            for (int i = 0; i < contentPackages.size(); i++) {
                output.writeMessage(2,
                                contentPackages.get(i));
            }
            unknownFields.writeTo(output);
        }

        public int memoizedSize = -1;

        @Override
        public final int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Each element costs a one-byte tag, a varint length and its own size; a 47-byte
            // subscription costs 49.
            for (int i = 0; i < subscriptionPackages.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, subscriptionPackages.get(i));
            }
            for (int i = 0; i < contentPackages.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, contentPackages.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final Message.Builder toBuilder() {
            CatalogBuilder builder = new CatalogBuilder();
            builder.mergeFromCatalog(this);
            return builder;
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return new CatalogBuilder();
        }

        @Override
        public final Message.Builder newBuilderForType(
                GeneratedMessage.BuilderParent builderParent) {
            CatalogBuilder builder = new CatalogBuilder(builderParent);
            return builder;
        }

        @Override
        public final PackageCatalog getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Parser<PackageCatalog> getParserForType() {
            return PARSER;
        }

        /**
         * Its static block gives both lists the shared empty list so reads never see null.
         */
        public static final PackageCatalog DEFAULT_INSTANCE = new PackageCatalog();

        static {
            DEFAULT_INSTANCE.subscriptionPackages = Collections.emptyList();
            DEFAULT_INSTANCE.contentPackages = Collections.emptyList();
        }

        public PackageCatalog() {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        // Throws a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Bits 1 and 2 mark subscriptionPackages and contentPackages as private ArrayLists. When a
         * bit is clear, that list may be shared with a message and is copied before its first
         * append.
         */
        public static final class CatalogBuilder
                extends GeneratedMessage.Builder<CatalogBuilder>
                implements
                MessageOrBuilder {
            @Override
            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessage.FieldAccessorTable accessor = SubscriptionProto.catalogAccessor;
                accessor.ensureFieldAccessorsInitialized(
                                        PackageCatalog.class,
                                        PackageCatalog.CatalogBuilder.class);
                return accessor;
            }

            public CatalogBuilder() {
                super(null);
                PackageCatalog defaultInstance = PackageCatalog.DEFAULT_INSTANCE;
            }

            public CatalogBuilder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                PackageCatalog defaultInstance = PackageCatalog.DEFAULT_INSTANCE;
            }

            /**
             * Resets each list to the shared empty list and clears its bit, or clears the attached
             * repeated-field builder instead.
             */
            public final CatalogBuilder clearFields() {
                super.clear();
                if (subscriptionPackagesBuilder == null) {
                    subscriptionPackages = Collections.emptyList();
                    bitField0 = (bitField0 & ~0x00000001);
                } else {
                    subscriptionPackagesBuilder.clear();
                }
                if (contentPackagesBuilder == null) {
                    contentPackages = Collections.emptyList();
                    bitField0 = (bitField0 & ~0x00000002);
                } else {
                    contentPackagesBuilder.clear();
                }
                return this;
            }

            @Override
            public final CatalogBuilder clone() {
                // Copies through buildPartial, which freezes both lists; the two builders then
                // share them read-only until either appends.
                CatalogBuilder builder = new CatalogBuilder();
                builder.mergeFromCatalog(buildPartial());
                return builder;
            }

            @Override
            public final PackageCatalog build() {
                // Fails if any subscription in either list is incomplete.
                PackageCatalog result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final PackageCatalog buildPartial() {
                // Hands both lists to the message read-only and clears their bits, so later
                // appends on this builder copy first.
                PackageCatalog result = new PackageCatalog(this);
                int from_bitField0_ = bitField0;
                if (subscriptionPackagesBuilder == null) {
                    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                        subscriptionPackages = Collections.unmodifiableList(subscriptionPackages);
                        bitField0 = (bitField0 & ~0x00000001);
                    }
                    result.subscriptionPackages = subscriptionPackages;
                } else {
                    result.subscriptionPackages = subscriptionPackagesBuilder.build();
                }
                if (contentPackagesBuilder == null) {
                    if (((bitField0 & 0x00000002) == 0x00000002)) {
                        contentPackages = Collections.unmodifiableList(contentPackages);
                        bitField0 = (bitField0 & ~0x00000002);
                    }
                    result.contentPackages = contentPackages;
                } else {
                    result.contentPackages = contentPackagesBuilder.build();
                }
                onBuilt();
                return result;
            }

            /**
             * Appends other's elements after this builder's, list by list. An empty list here
             * simply adopts other's read-only list without copying.
             */
            public final CatalogBuilder mergeFromCatalog(PackageCatalog other) {
                if (other == PackageCatalog.DEFAULT_INSTANCE) return this;
                if (subscriptionPackagesBuilder == null) {
                    if (!other.subscriptionPackages.isEmpty()) {
                        if (subscriptionPackages.isEmpty()) {
                            subscriptionPackages = other.subscriptionPackages;
                            bitField0 = (bitField0 & ~0x00000001);
                        } else {
                            // Copy-on-write: a shared list is copied into a new ArrayList once,
                            // and the bit makes later merges append in place. Example: merging
                            // three catalogs with two subscriptions each gives shared 2, copied 4,
                            // then in-place 6.
                            if (!((bitField0 & 0x00000001) == 0x00000001)) {
                                subscriptionPackages = new ArrayList<Subscription>(subscriptionPackages);
                                bitField0 |= 0x00000001;
                            }
                            subscriptionPackages.addAll(other.subscriptionPackages);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.subscriptionPackages.isEmpty()) {
                        if (subscriptionPackagesBuilder.isEmpty()) {
                            subscriptionPackagesBuilder.dispose();
                            subscriptionPackagesBuilder = null;
                            subscriptionPackages = other.subscriptionPackages;
                            bitField0 = (bitField0 & ~0x00000001);
                            PackageCatalog defaultInstance = PackageCatalog.DEFAULT_INSTANCE;
                            subscriptionPackagesBuilder = null;
                        } else {
                            subscriptionPackagesBuilder.addAllMessages(other.subscriptionPackages);
                        }
                    }
                }
                if (contentPackagesBuilder == null) {
                    if (!other.contentPackages.isEmpty()) {
                        if (contentPackages.isEmpty()) {
                            contentPackages = other.contentPackages;
                            bitField0 = (bitField0 & ~0x00000002);
                        } else {
                            // Same copy-on-write step for contentPackages, guarded by bit 2.
                            if (!((bitField0 & 0x00000002) == 0x00000002)) {
                                contentPackages = new ArrayList<Subscription>(contentPackages);
                                bitField0 |= 0x00000002;
                            }
                            contentPackages.addAll(other.contentPackages);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.contentPackages.isEmpty()) {
                        if (contentPackagesBuilder.isEmpty()) {
                            contentPackagesBuilder.dispose();
                            contentPackagesBuilder = null;
                            contentPackages = other.contentPackages;
                            bitField0 = (bitField0 & ~0x00000002);
                            PackageCatalog defaultInstance = PackageCatalog.DEFAULT_INSTANCE;
                            contentPackagesBuilder = null;
                        } else {
                            contentPackagesBuilder.addAllMessages(other.contentPackages);
                        }
                    }
                }
                // Unknown fields from other are merged too, so unrecognised tags survive a builder
                // round trip.
                mergeUnknownFields(other.unknownFields);
                return this;
            }


            @Override
            public final CatalogBuilder mergeFrom(Message message) {
                if (message
                        instanceof PackageCatalog) {
                    mergeFromCatalog((PackageCatalog) message);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }

            /**
             * Bit 1 owns subscriptionPackages and bit 2 owns contentPackages; there are no scalar
             * presence bits.
             */
            public int bitField0;

            public List<Subscription> subscriptionPackages = Collections.emptyList();

            public RepeatedFieldBuilder<
                                    Subscription, Subscription.SubscriptionBuilder, MessageOrBuilder> subscriptionPackagesBuilder;

            public List<Subscription> contentPackages = Collections.emptyList();

            public RepeatedFieldBuilder<
                                    Subscription, Subscription.SubscriptionBuilder, MessageOrBuilder> contentPackagesBuilder;

            /**
             * Parses a catalog and merges it in; on a parse failure the partial catalog, with the
             * elements read so far, is merged before the exception propagates.
             */
            public final CatalogBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    PackageCatalog parsedMessage = null;
                    try {
                        parsedMessage = new PackageCatalog(input, extensionRegistry);
                    } catch (Throwable e) {
                        // a yo carries the partly parsed message, which is still merged
                        if (e instanceof InvalidProtocolBufferException) {
                            parsedMessage = (PackageCatalog) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
                        }
                        throw e;
                    } finally {
                        if (parsedMessage != null) {
                            mergeFromCatalog(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable ex) {
                    throw rethrowUnchecked(ex);
                }
            }


            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                // Returns the schema's descriptor at index 3, the one catalogAccessor uses.
                return SubscriptionProto.catalogDescriptor;
            }

            @Override
            public final CatalogBuilder clear() {
                clearFields();
                return this;
            }

            @Override
            public final PackageCatalog getDefaultInstanceForType() {
                return PackageCatalog.DEFAULT_INSTANCE;
            }

            @Override
            public final CatalogBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }


            // Throws a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Wire numbers 0 to 4. value is what writeTo and computeEnumSize emit, and the Package parser
     * maps numbers back through forNumber.
     */
    public enum DurationUnit
            implements Internal.EnumLite {
        UNKNOWN_UNIT(0),
        MINUTE(1),
        DAY(2),
        MONTH(3),
        YEAR(4);

        public final int value;

        static {
            values();
        }

        DurationUnit(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value, or null if there is none.
         */
        public static DurationUnit forNumber(int value) {
            // Returning null rather than a default lets the Package parser tell an unrecognised
            // number apart from UNKNOWN_UNIT, which is the real value 0.
            switch (value) {
                case 0:
                    return UNKNOWN_UNIT;
                case 1:
                    return MINUTE;
                case 2:
                    return DAY;
                case 3:
                    return MONTH;
                case 4:
                    return YEAR;
                default:
                    return null;
            }
        }

        @Override
        public final int getNumber() {
            return value;
        }
    }

    /**
     * Descriptor for Tone, read from the file descriptor at index 0; the accessor fields below are
     * non-final and are also assigned in the static block.
     */
    public static final Descriptors.Descriptor toneDescriptor;
    public static GeneratedMessage.FieldAccessorTable
            toneAccessor;
    public static final Descriptors.Descriptor packageDescriptor;
    public static GeneratedMessage.FieldAccessorTable
            packageAccessor;
    public static final Descriptors.Descriptor subscriptionDescriptor;
    public static GeneratedMessage.FieldAccessorTable
            subscriptionAccessor;
    public static final Descriptors.Descriptor catalogDescriptor;
    public static GeneratedMessage.FieldAccessorTable
            catalogAccessor;

    static {
        // The schema text comes from ProtoSchema.subscription(); internalBuildGeneratedFileFrom
        // joins the array's parts and parses them as the file descriptor.
        String[] descriptorData = {
                ProtoSchema.subscription(),
                "",
        };
        // Called back once the descriptor is built. It records the root in fileDescriptor, and
        // returning null registers no extensions.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        fileDescriptor = root;
                        return null;
                    }
                };
        // The empty dependency array means this schema imports no other descriptor files.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        // Indexes 0 to 3 must follow the order of message declarations in the schema; each one is
        // bound here to the Java class that uses it.
        toneDescriptor = (Descriptors.Descriptor) fileDescriptor
                .getMessageTypes()
                .get(0);
        // One camel-case name per field in descriptor order. ensureFieldAccessorsInitialized later
        // uses these names to find the matching getter and setter methods by reflection.
        toneAccessor = new GeneratedMessage.FieldAccessorTable(toneDescriptor,
                new String[]{"ToneId", "Price", "AvailableCredits", "OfferedPackage"});
        packageDescriptor = (Descriptors.Descriptor) fileDescriptor
                .getMessageTypes()
                .get(1);
        packageAccessor = new GeneratedMessage.FieldAccessorTable(packageDescriptor,
                new String[]{"", "Name", "Price", "TotalCredits", "Recurring", "DurationUnit", "DurationValue"});
        subscriptionDescriptor = (Descriptors.Descriptor) fileDescriptor
                .getMessageTypes()
                .get(2);
        // Seven names for the seven Subscription fields, in the same order as the presence bits 1
        // to 64.
        subscriptionAccessor = new GeneratedMessage.FieldAccessorTable(subscriptionDescriptor,
                new String[]{"OfferedPackage", "PurchaseDate", "ExpireDate", "Stopped", "Cancellable", "Trial", "RemainingCredits"});
        catalogDescriptor = (Descriptors.Descriptor) fileDescriptor
                .getMessageTypes()
                .get(3);
        // The catalog's two repeated fields, in field-number order.
        catalogAccessor = new GeneratedMessage.FieldAccessorTable(catalogDescriptor,
                new String[]{"SubscriptionPackages", "ContentPackages"});
    }
}
