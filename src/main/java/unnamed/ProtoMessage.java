/*
 * Protobuf-lite message contract with size, byte-array and stream serialization and access to
 * unknown fields. Its nested Builder clears, merges from a coded stream or from raw bytes, and
 * builds a message; toBuilder goes the other way.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public interface ProtoMessage extends MessageLite {
		int getSerializedSize();
		byte[] toByteArray();
		Parser<? extends ProtoMessage> getParserForType();
		Builder toBuilder();

		interface Builder extends MessageLite.Builder, Cloneable {
				Builder clear();
				Builder mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry);
				Builder mergeFromBytes(byte[] data);
				ProtoMessage build();
		}

		void writeTo(CodedOutputStream output) throws IOException;

		UnknownFieldSet getUnknownFields();
}
