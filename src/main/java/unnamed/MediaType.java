package unnamed;

import java.nio.charset.Charset;

/** A part's content type: its MIME type and, for text, its charset. */
public final class MediaType {
    public static final MediaType FORM_FIELD = new MediaType("text/plain", null);
    public static final MediaType FORM_FILE = new MediaType("application/octet-stream", null);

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
        return charset == null ? mimeType : mimeType + "; charset=" + charset.name();
    }
}
