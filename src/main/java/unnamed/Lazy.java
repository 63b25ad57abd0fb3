/*
 * Provider that computes its value on the first get and returns the cached value afterwards,
 * across threads.
 */
package unnamed;

import com.google.firebase.inject.Provider;

public final class Lazy<T> implements Provider<T> {

	/**
	 * A private sentinel, distinct from any real value, so a null result is cached as well.
	 */
	public static final Object UNINITIALIZED;
	public volatile Object value;
	public volatile Provider<T> initializer;
	
	static {
		UNINITIALIZED = new Object();
	}
	
	public Lazy(Provider<T> resultData) {
		super();
		this.value = Lazy.UNINITIALIZED;
		this.initializer = resultData;
	}

	// Double-checked initialization; the initializer is dropped once the value is computed.
	@Override
	@SuppressWarnings("unchecked")
	public final T get() {
		Object value = this.value;
        if(value == Lazy.UNINITIALIZED) {
            synchronized(this) {
                value = this.value;
                if(value == Lazy.UNINITIALIZED) {
                    // Runs at most once, under the lock. If it throws, value stays UNINITIALIZED
                    // and the next get tries again.
                    value = this.initializer.get();
                    this.value = value;
                    this.initializer = null;
                }
            }
        }
        return (T) value;
	}
}
