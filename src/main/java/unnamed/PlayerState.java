/*
 * Unlike PlayState, IDLE comes first here, so the ordinals of the two enums differ.
 */
package unnamed;

/** States of the recording preview player, reported to its {@link PlayerListener}. */
public enum PlayerState {
    IDLE,
    PREPARING,
    PLAYING
}
