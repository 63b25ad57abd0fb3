/*
 * Last-value holder in which volatile makes an emit on one thread visible to readers on other
 * threads.
 */
package unnamed;

/**
 * Holds the latest emitted value, so a later reader sees the current state.
 */
public final class StateSubject<T> {
    public volatile T value;

    public final void emit(T value) {
        this.value = value;
    }
}
