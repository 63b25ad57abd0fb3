package unnamed;

import java.io.IOException;

/**
 * A message can be written with writeTo, measured with getSerializedSize, and rebuilt through
 * toBuilder or its parser.
 */
public interface ProtoMessage extends MessageLite {
		int getSerializedSize();
		byte[] toByteArray();
		MessageParser<? extends ProtoMessage> getParserForType();
		Builder toBuilder();

		interface Builder extends MessageLite, Cloneable {
				Builder clear();
				Builder mergeFrom(CodedInput input, ExtensionRegistry extensionRegistry);
				Builder mergeFromBytes(byte[] data);
				ProtoMessage build();
		}

		void writeTo(CodedOutput output) throws IOException;

		UnknownFieldSet getUnknownFields();
}
