package unnamed;

/** A named part of a multipart form. */
public final class MultipartPart {
    public final String name;
    public final PartBody body;

    public MultipartPart(String name, PartBody body) {
        this.name = name;
        this.body = body;
    }
}
