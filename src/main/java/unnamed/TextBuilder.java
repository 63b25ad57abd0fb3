package unnamed;

/**
 * Builds a text from parts.
 */
public final class TextBuilder {

    private TextBuilder() {
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
