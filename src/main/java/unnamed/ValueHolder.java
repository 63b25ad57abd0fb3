/*
 * Provider and Lazy that returns the value it was built with on every get call.
 */
package unnamed;

public final class ValueHolder<T> implements Provider, Lazy<T> {
    public final T value;

    public ValueHolder(T t) {
        this.value = t;
    }

    @Override
    public final T get() {
        return this.value;
    }
}
