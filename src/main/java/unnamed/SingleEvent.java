/*
 * Single-assignment holder in which whichever of setValue or setError runs first wins, guarded by
 * the instance lock.
 */
package unnamed;

/**
 * A result that is set once, as a value or an error; later results are ignored.
 */
public final class SingleEvent<T> {
    public T value;
    public Throwable error;
    public boolean complete;

    public final synchronized void setValue(T value) {
        // Both setters test the same flag, so after setValue(x) a later setError is dropped and
        // error stays null.
        if (!complete) {
            complete = true;
            this.value = value;
        }
    }

    public final synchronized void setError(Throwable error) {
        if (!complete) {
            complete = true;
            this.error = error;
        }
    }
}
