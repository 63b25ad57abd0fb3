/*
 * Base class for multipart part bodies that carry their media type from construction. Subclasses
 * supply the length, the transfer encoding and the bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base of a part body with a fixed content type.
 */
public abstract class ContentPart implements PartBody {
    public final MediaType mediaType;

    public ContentPart(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public final MediaType getMediaType() {
        return mediaType;
    }

    @Override
    public final long contentLength() {
        // Final, so subclasses supply the length only through getContentLength.
        return getContentLength();
    }

    public abstract long getContentLength();

    public abstract String getTransferEncoding();

    @Override
    public abstract void writeTo(OutputStream outputStream) throws IOException;
}
