/*
 * Pairs built multipart content with the Content-Type header sent for it; toByteArray writes the
 * full form, contents included, into memory.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A built multipart form with its Content-Type header.
 */
public final class MultipartPayload {
    public final MultipartContent content;
    public final HttpHeader contentType;

    public MultipartPayload(MultipartContent content, String contentType) {
        this.content = content;
        this.contentType = new HttpHeader(contentType);
    }

    public final byte[] toByteArray() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole body is held in memory, so its size is that of all the parts together.
        content.writeTo(out, true);
        return out.toByteArray();
    }
}
