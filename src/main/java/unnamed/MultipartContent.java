/*
 * Writes a multipart form body. Each part starts with a boundary line and its headers, followed by
 * its content and a line break, and a closing boundary ends the form.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The parts of a multipart form between their boundaries.
 */
public final class MultipartContent {
    public final String boundary;
    public final List<MultipartPart> parts;

    public MultipartContent(String boundary, List<MultipartPart> parts) {
        this.boundary = boundary;
        this.parts = parts;
    }

    /** Writes the form; without writeContent only the boundaries and headers, to measure them. */
    public final void writeTo(OutputStream out, boolean writeContent) throws IOException {
        for (MultipartPart part : parts) {
            // headers() ends with a line break and this adds another, giving the blank line that
            // separates headers from content; for boundary B this begins with "--B\r\n".
            out.write(("--" + boundary + "\r\n" + part.headers() + "\r\n").getBytes(StandardCharsets.UTF_8));
            // With writeContent false every body is left out, which lets the caller learn the
            // length of the framing alone.
            if (writeContent) {
                part.body.writeTo(out);
            }
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The closing delimiter has two trailing dashes, "--B--" for boundary B, which marks the
        // end of the form.
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
    }
}
