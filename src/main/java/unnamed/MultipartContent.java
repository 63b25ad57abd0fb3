package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The parts of a multipart/form-data body between their boundaries. */
public final class MultipartContent {
    public final String boundary;
    public final List<MultipartPart> parts;

    public MultipartContent(String boundary, List<MultipartPart> parts) {
        this.boundary = boundary;
        this.parts = parts;
    }

    /** Writes the form; with headersOnly set, the part bodies are left out. */
    public void writeTo(OutputStream out, boolean headersOnly) throws IOException {
        for (MultipartPart part : parts) {
            StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(part.name).append('"');
            if (part.body.getFilename() != null) {
                head.append("; filename=\"").append(part.body.getFilename()).append('"');
            }
            head.append("\r\nContent-Type: ").append(part.body.getMediaType())
                    .append("\r\nContent-Transfer-Encoding: ").append(part.body.getTransferEncoding()).append("\r\n\r\n");
            out.write(head.toString().getBytes(StandardCharsets.US_ASCII));
            if (!headersOnly) {
                part.body.writeTo(out);
            }
            out.write("\r\n".getBytes(StandardCharsets.US_ASCII));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.US_ASCII));
    }
}
