package unnamed;

import androidx.lifecycle.LiveData;

/**
 * LiveData whose value can be set on the main thread or queued from any thread.
 */
public class MutableValue<T> extends LiveData<T> {

    /**
     * Sets the value. If there are active observers, the value will be dispatched to them.
     * <p>
     * This method must be called from the main thread. If you need set a value from a background
     * thread, you can use {@link #setPendingValue(T)}
     *
     * @param value The new value
     */
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    /**
     * Posts a task to a main thread to set the given value.
     * <p>
     * If you called this method multiple times before a main thread executed a posted task, only
     * the last value would be dispatched.
     *
     * @param value The new value
     */
    public final void setPendingValue(T value) {
        // A task is posted only when no value is already pending. Later calls just replace the
        // pending value.
        postValue(value);
    }


}
