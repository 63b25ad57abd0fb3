package unnamed;

/**
 * States of the recording's audio player, in the same order as {@link PlayState}.
 */
public enum PlayerState {
    PREPARING, PLAYING, IDLE
}
