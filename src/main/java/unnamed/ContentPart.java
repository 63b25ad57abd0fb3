package unnamed;

/** A part body of a given media type. */
public abstract class ContentPart implements PartBody {
    public final MediaType mediaType;

    public ContentPart(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public final MediaType getMediaType() {
        return mediaType;
    }
}
