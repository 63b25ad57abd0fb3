/*
 * Keeps one task slot and a main-thread handler that is created when first needed; drain posts the
 * task and empties the slot only while resumed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds a screen's pending task until the screen is resumed; drain() posts it to the main thread. The screen sets resumed, destroyed and clears the handler.
 */
public final class WhenNotPausedExecutor {
    public Handler handler;
    public boolean resumed;
    public boolean destroyed;
    public Runnable pendingTask;

    public void drain() {
        if (resumed && pendingTask != null) {
            Runnable task = pendingTask;
            // The slot is cleared before posting, so a second drain does not post the same task
            // again. A task set while paused waits for the first drain after resume.
            pendingTask = null;
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(task);
        }
    }
}
