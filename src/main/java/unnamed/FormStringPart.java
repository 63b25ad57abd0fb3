/*
 * Turns a string form field into bytes once, when the part is built, using the charset of its
 * media type, and streams those bytes as the part body. The same array backs writeTo and
 * getContentLength, so the declared length always equals the number of bytes written.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.Consts;

public final class FormStringPart extends ContentPart {
    public final byte[] bytes;

    public FormStringPart(String s, MediaType mediaType) {
        super(mediaType);

        Charset charset = mediaType.charset;
        if (charset == null) {
            // With no charset the text is encoded as ASCII. String.getBytes replaces unmappable
            // characters, so "héllo" becomes five bytes with '?' in place of 'é', where UTF-8
            // would give six.
            charset = Consts.ASCII;
        }

        String name;
        name = charset.name();
        try {
            bytes = s.getBytes(name);
        } catch (UnsupportedEncodingException e) {
            // If the runtime cannot encode with this charset name, an unchecked exception is
            // thrown and the part is never built.
            throw new UnsupportedCharsetException(name);
        }
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        InputStream inputStream = new ByteArrayInputStream(bytes);
        // Copies in chunks of up to 4096 bytes until read returns -1, then flushes. An empty
        // string writes nothing but still flushes.
        byte[] buffer = new byte[4096];
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                break;
            }
            outputStream.write(buffer, 0, read);
        }
        outputStream.flush();
    }

    @Override
    public final String getTransferEncoding() {
        return "8bit";
    }

    @Override
    public final String getFilename() {
        return null;
    }

    @Override
    public final long getContentLength() {
        return bytes.length;
    }
}
