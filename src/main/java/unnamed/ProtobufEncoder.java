/*
 * Writes objects in protobuf wire format to an output stream. encodeField dispatches on runtime
 * type: strings, byte arrays and nested messages are length-delimited, doubles and floats
 * fixed-width little-endian, and integers, booleans and enums varints. Collections repeat the
 * field, and maps become key/value entry messages. Nested messages are encoded twice, first into a
 * byte counter and then for real, by swapping the shared outputStream field, so calls on one
 * instance must not interleave.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

/**
 * A {@link DataEncoder} that encodes protobufs of a given schema to an {@link OutputStream}.
 */
public final class ProtobufEncoder implements DataEncoder {
		public static final Charset UTF_8 = Charset.forName("UTF-8");

		/**
		 * Field number 1 of the entry message written for each Map entry; VALUE_DESCRIPTOR below
		 * is number 2.
		 */
		public static final FieldDescriptor KEY_DESCRIPTOR =
				new FieldDescriptor(
						"key",
						EnumNameMapper.unmodifiableCopy(MapUtils.singletonMap(ProtobufConfig.class, new IntProtoConfig(1))),
						null);

		public static final FieldDescriptor VALUE_DESCRIPTOR =
				new FieldDescriptor(
						"value",
						EnumNameMapper.unmodifiableCopy(MapUtils.singletonMap(ProtobufConfig.class, new IntProtoConfig(2))),
						null);

		/* Writes a MapEntry message, which is only fields 1 and 2, key and value accordingly. */
		public static final MapEntryEncoder DEFAULT_CONFIG = MapEntryEncoder.instance;

		public final Map<Class<?>, Encoder<?>> objectEncoders;
		public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
		public final Encoder<Object> fallbackEncoder;

		public OutputStream outputStream;

		public ProtobufEncoder(
				OutputStream outputStream,
				Map<Class<?>, Encoder<?>> objectEncoders,
				Map<Class<?>, ValueEncoder<?>> valueEncoders,
				Encoder<Object> fallbackEncoder) {
				this.outputStream = outputStream;
				this.objectEncoders = objectEncoders;
				this.valueEncoders = valueEncoders;
				this.fallbackEncoder = fallbackEncoder;
		}

		/**
		 * Throws EncodingException rather than returning null when the descriptor has no protobuf
		 * config.
		 */
		public static ProtobufConfig getProtobufConfig(FieldDescriptor field) {
				ProtobufConfig config =
						(ProtobufConfig) field.annotations.get(ProtobufConfig.class);
				if (config != null) {
						return config;
				}
				throw new EncodingException(
						"Field has no @Protobuf config");
		}

		/**
		 * Assumes the config is an IntProtoConfig; its tag is the field number that fills the
		 * upper bits of every field key.
		 */
		public static int getFieldNumber(FieldDescriptor descriptor) {
				ProtobufConfig config =
						(ProtobufConfig) descriptor.annotations.get(ProtobufConfig.class);
				if (config != null) {
						return ((IntProtoConfig) config).tag;
				} else {
						throw new EncodingException(
								"Field has no @Protobuf config");
				}
		}

		/* Writes a field of the given data type. */
		@SuppressWarnings("unchecked")
		public final DataEncoder encodeField(FieldDescriptor field, Object data, boolean skipDefault) throws IOException {
				// If field is null skip encoding.
				if (data == null) {
						return this;
				}

				if (data instanceof CharSequence) {
						CharSequence charSequence = (CharSequence) data;
						if (skipDefault && charSequence.length() == 0) {
								return this;
						}

						// The key is (field number << 3) | wire type, where type 2 means
						// length-delimited: field 3 gives 26 (0x1A).
						writeVarint32(
								(getFieldNumber(field) << 3) | 2);
						// The length counts encoded bytes, not characters, so "é" is written with
						// length 2.
						byte[] raw = charSequence.toString().getBytes(UTF_8);
						writeVarint32(raw.length);
						this.outputStream.write(raw);
						return this;
				}

				// Each element becomes its own occurrence of the same field, in iteration order,
				// with defaults kept, so zeros or empty strings inside a list are not dropped;
				// null elements still are.
				if (data instanceof Collection) {
						for (Object entry : (Collection) data) {
								encodeField(field, entry, /* skipDefault */ false);
						}
						return this;
				}

				// Every entry becomes a nested message through the map-entry encoder, and defaults
				// are kept, so an entry is emitted even when empty.
				if (data instanceof Map) {
						for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
								encodeNestedField(DEFAULT_CONFIG, field, entry, /* skipDefault */ false);
						}
						return this;
				}

				// Wire type 1 is a 64-bit little-endian value; with skipDefault, both 0.0 and -0.0
				// (which compares equal) are omitted.
				if (data instanceof Double) {
						double value = (double) data;
						if (!skipDefault || value != 0) {
								writeVarint32((getFieldNumber(field) << 3) | 1);
								this.outputStream.write(littleEndianBuffer(8).putDouble(value).array());
						}
						return this;
				}

				if (data instanceof Float) {
						float value = (float) data;
						if (!skipDefault || value != 0) {
								// Wire type 5 is a 32-bit little-endian value.
								writeVarint32((getFieldNumber(field) << 3) | 5);
								this.outputStream.write(littleEndianBuffer(4).putFloat(value).array());
						}
						return this;
				}

				// Any other Number, including Integer, Short and Byte, is widened to long and
				// written as a varint, so -1 takes ten bytes.
				if (data instanceof Number) {
						return encodeLongField(field, ((Number) data).longValue(), skipDefault);
				}

				if (data instanceof Boolean) {
						return encodeIntField(field, (Boolean) data ? 1 : 0, skipDefault);
				}

				if (data instanceof byte[]) {
						byte[] byteArray = (byte[]) data;
						if (skipDefault && byteArray.length == 0) {
								return this;
						}
						writeVarint32(
								(getFieldNumber(field) << 3) | 2);
						writeVarint32(byteArray.length);
						this.outputStream.write(byteArray);
						return this;
				}

				// Lookup uses the exact runtime class, so a subclass of a registered type misses
				// here and falls through to the later checks.
				Encoder<Object> objectEncoder = (Encoder<Object>) (Encoder<?>) this.objectEncoders.get(data.getClass());
				if (objectEncoder != null) {
						return encodeNestedField(objectEncoder, field, data, skipDefault);
				}

				ValueEncoder<Object> valueEncoder = (ValueEncoder<Object>) this.valueEncoders.get(data.getClass());
				if (valueEncoder != null) {
						// The shared context is reset before each use, so whatever the value
						// encoder writes through it lands on this field with this flag.
						contextEncoder.nested = false;
						contextEncoder.field = field;
						contextEncoder.skipDefault = skipDefault;
						valueEncoder.write(data, contextEncoder);
						return this;
				}

				// Values here are written with skipDefault forced to true, so number 0 or ordinal
				// 0 is never emitted, whatever the caller passed.
				if (data instanceof IntValued) {
						return encodeIntField(field, ((IntValued) data).getNumber(), /* skipDefault */ true);
				}

				if (data instanceof Enum) {
						return encodeIntField(field, ((Enum<?>) data).ordinal(), /* skipDefault */ true);
				}

				// Anything left unmatched is written as a nested message by the fallback encoder.
				return encodeNestedField(fallbackEncoder, field, data, skipDefault);
		}

		public final ProtobufEncoder encodeIntField(FieldDescriptor field, int intValue, boolean skipDefault)
				throws IOException {
				if (skipDefault && intValue == 0) {
						return this;
				}
				// Wire type 0 (varint), so the key is just the tag shifted left by three.
				writeVarint32(getProtobufConfig(field).tag << 3);
				// A negative int goes through writeVarint32, whose unsigned shift yields five
				// bytes: -1 becomes FF FF FF FF 0F.
				writeVarint32(intValue);
				return this;
		}

		public final ProtobufEncoder encodeLongField(FieldDescriptor field, long longValue, boolean skipDefault)
				throws IOException {
				if (skipDefault && longValue == 0) {
						return this;
				}
				writeVarint32(getProtobufConfig(field).tag << 3);
				writeVarint64(longValue);
				return this;
		}

		public final <T> ProtobufEncoder encodeNestedField(
				Encoder<T> encoder, FieldDescriptor field, T value, boolean skipDefault)
				throws IOException {
				long size;
				// First pass: output goes to a counter so the length can be written ahead of the
				// body, as the length-delimited format requires.
				try (LengthCountingStream lengthCounter = new LengthCountingStream()) {
						final OutputStream originalOutputStream = this.outputStream;
						this.outputStream = lengthCounter;
						try {
								encoder.write(value, this);
						} finally {
								// Restored in finally so that an encoder that throws does not
								// leave the counter installed as the real output.
								this.outputStream = originalOutputStream;
						}
						size = lengthCounter.count;
				}
				// With skipDefault, a nested message that writes no bytes is dropped entirely, key
				// included.
				if (skipDefault && size == 0) {
						return this;
				}
				writeVarint32((getFieldNumber(field) << 3) | 2);
				writeVarint64(size);
				// Second pass writes the body for real; it must produce the same bytes as the
				// first pass, or the length prefix will not match.
				encoder.write(value, this);
				return this;
		}

		/* Write the given value as a varint to the output stream. */
		public final void writeVarint32(int value) throws IOException {
				while (true) {
						// Emits seven bits at a time, lowest first, with the high bit set on every
						// byte but the last: 300 becomes AC 02.
						if ((value & ~0x7F) == 0) {
								this.outputStream.write(value);
								return;
						} else {
								this.outputStream.write((value & 0x7F) | 0x80);
								// The unsigned shift brings negative values to zero, so the loop
								// ends instead of repeating sign bits.
								value >>>= 7;
						}
				}
		}

		public final void writeVarint64(long value) throws IOException {
				while (true) {
						if ((value & ~0x7FL) == 0) {
								this.outputStream.write((int) value);
								return;
						} else {
								this.outputStream.write(((int) value & 0x7F) | 0x80);
								value >>>= 7;
						}
				}
		}

		public static ByteBuffer littleEndianBuffer(int capacity) {
				return ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN);
		}

		/**
		 * The public add methods skip default values, so zero, false, empty strings and empty
		 * nested messages produce no bytes.
		 */
		@Override
		public DataEncoder addObject(FieldDescriptor field, Object obj) throws IOException {
				return encodeField(field, obj, /* skipDefault */ true);
		}

		@Override
		public DataEncoder addInt(FieldDescriptor field, int value) throws IOException {
				return encodeIntField(field, value, /* skipDefault */ true);
		}

		@Override
		public DataEncoder addLong(FieldDescriptor field, long value) throws IOException {
				return encodeLongField(field, value, /* skipDefault */ true);
		}

		@Override
		public DataEncoder addBoolean(FieldDescriptor field, boolean value) throws IOException {
				return encodeIntField(field, value ? 1 : 0, /* skipDefault */ true);
		}

		/**
		 * Created once per encoder with a back reference to it; encodeField reconfigures it for
		 * each value-encoder call.
		 */
		public final ValueEncoderContext contextEncoder = new ValueEncoderContext(this);
}
