/*
 * Reordering these constants changes which states the listeners treat as active.
 */
package unnamed;

/**
 * States of the tone pre-listen player; the order is read by the listeners (the first two show the
 * stop icon).
 */
public enum PlayState {
    PREPARING, PLAYING, IDLE
}
