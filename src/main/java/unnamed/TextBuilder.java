/*
 * Two identical factories that return new StringBuilder(text); a null text throws
 * NullPointerException.
 */
package unnamed;

/**
 * Starts a StringBuilder with a given text.
 */
public final class TextBuilder {

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
