package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** The body of one part of a multipart form. */
public interface PartBody {
    MediaType getMediaType();

    void writeTo(OutputStream outputStream) throws IOException;

    String getTransferEncoding();

    String getFilename();

    /** The byte count, or -1 when it is not known before writing. */
    long getContentLength();
}
