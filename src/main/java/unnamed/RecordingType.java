/*
 * A plain enum of three constants with no fields; ordinal() follows declaration order.
 */
package unnamed;

/**
 * The kind of recording the voice recorder makes: a plain personal message, a shout-out that is
 * uploaded at once, or a karaoke take sung over the karaoke video.
 */
public enum RecordingType {
    NORMAL,
    SHOUTOUT,
    KARAOKE
}
