/*
 * Process-wide scheduler that reports whether the caller is on the Android main thread and posts
 * work to it, handing the handler and the background executor off to a DefaultTaskScheduler. The
 * static executor reaches the singleton through getInstance, so its first use creates the
 * instance.
 */
package unnamed;

import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class MainExecutor extends TaskScheduler {
    // Runs tasks on the delegate's background executor.
    public final static Executor executor = new Executor() {
        @Override
        public final void execute(Runnable runnable) {
            getInstance().delegate.backgroundExecutor.execute(runnable);
        }
    };

    public DefaultTaskScheduler defaultDelegate;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public volatile static MainExecutor instance;

    public DefaultTaskScheduler delegate;

    public MainExecutor() {
        delegate = defaultDelegate = new DefaultTaskScheduler();
    }

    public static MainExecutor getInstance() {
        // Fast path with no locking. The synchronized block checks again, so two threads racing
        // here still create only one instance.
        if (instance != null) {
            return instance;
        }
        synchronized (MainExecutor.class) {
            if (instance == null) {
                instance = new MainExecutor();
            }
        }
        return instance;
    }

    @Override
    public final boolean isMainThread() {
        Objects.requireNonNull(delegate);
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public final void postToMainThread(Runnable runnable) {
        DefaultTaskScheduler delegate = this.delegate;
        // The main-thread handler is created lazily on the first post. The second check under
        // delegate.lock stops two concurrent first posts from each creating one.
        if (delegate.mainHandler == null) {
            synchronized (delegate.lock) {
                if (delegate.mainHandler == null) {
                    delegate.mainHandler = DefaultTaskScheduler.createHandler(Looper.getMainLooper());
                }
            }
        }
        delegate.mainHandler.post(runnable);
    }
}
