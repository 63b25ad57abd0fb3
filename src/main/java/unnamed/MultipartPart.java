/*
 * A named form part with its body; headers() builds its Content-Disposition and Content-Type lines
 * from the name and from the body's file name and media type.
 */
package unnamed;

/**
 * One named part of a multipart form and its content.
 */
public final class MultipartPart {
    public final String name;
    public final PartBody body;

    public MultipartPart(String name, PartBody body) {
        this.name = name;
        this.body = body;
    }

    /** The part's header lines: its form field name, file name if any, and content type. */
    public final String headers() {
        String disposition = "Content-Disposition: form-data; name=\"" + name + "\"";
        // A filename is added only for bodies that report one. Example: name "file" and filename
        // "a.wav" give name="file"; filename="a.wav".
        if (body.getFilename() != null) {
            disposition += "; filename=\"" + body.getFilename() + "\"";
        }
        // Both header lines end in CRLF.
        return disposition + "\r\nContent-Type: " + body.getMediaType() + "\r\n";
    }
}
