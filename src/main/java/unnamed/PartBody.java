/*
 * Each part reports its length, media type and file name, then writes its bytes into the given
 * stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The content of one part of a multipart form.
 */
public interface PartBody {
    long contentLength();

    MediaType getMediaType();

    String getFilename();

    void writeTo(OutputStream outputStream) throws IOException;
}
