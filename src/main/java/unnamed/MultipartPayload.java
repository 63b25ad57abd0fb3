package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** A built multipart form with its Content-Type header value. */
public final class MultipartPayload {
    public final MultipartContent entity;
    public final String contentType;

    public MultipartPayload(MultipartContent entity, String contentType) {
        this.entity = entity;
        this.contentType = contentType;
    }

    public byte[] toByteArray() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        entity.writeTo(out, false);
        return out.toByteArray();
    }
}
