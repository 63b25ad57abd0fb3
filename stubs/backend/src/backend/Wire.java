/*
 * Stand-in backend (stubs/backend): writes the fields of one protobuf message in the wire format of
 * notes §4, so that the project's own message classes can parse and re-serialise the answer.
 */
package backend;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

final class Wire {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final CodedOutputStream out = CodedOutputStream.newInstance(bytes);

    Wire str(int field, String value) {
        try {
            if (value != null) out.writeBytes(field, ByteString.copyFromUtf8(value));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    Wire num(int field, long value) {
        try {
            out.writeInt64(field, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    Wire flag(int field, boolean value) {
        return num(field, value ? 1 : 0);
    }

    Wire price(int field, float value) {
        try {
            out.writeFloat(field, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    Wire time(int field, long value) {
        try {
            out.writeFixed64(field, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    Wire msg(int field, Wire message) {
        try {
            out.writeBytes(field, ByteString.copyFrom(message.bytes()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    byte[] bytes() {
        try {
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
