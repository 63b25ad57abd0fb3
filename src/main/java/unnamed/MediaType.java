/*
 * Content type of one multipart part: a MIME type with an optional charset, written out as a
 * Content-Type header value by toString.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A part's content type: a MIME type and, for text, its charset.
 */
public final class MediaType {
    /**
     * Form fields declare ISO-8859-1, and files declare no charset.
     */
    public static final MediaType FORM_FIELD = create("text/plain", StandardCharsets.ISO_8859_1);
    public static final MediaType FORM_FILE = create("application/octet-stream", null);

    public final String mimeType;
    public final Charset charset;

    public MediaType(String mimeType, Charset charset) {
        this.mimeType = mimeType;
        this.charset = charset;
    }

    public static MediaType create(String mimeType, Charset charset) {
        return new MediaType(mimeType, charset);
    }

    @Override
    public String toString() {
        // Examples: FORM_FIELD prints "text/plain; charset=ISO-8859-1", and FORM_FILE prints just
        // "application/octet-stream".
        return charset == null ? mimeType : mimeType + "; charset=" + charset.name();
    }
}
