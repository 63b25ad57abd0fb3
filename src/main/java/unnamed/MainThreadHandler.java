/*
 * Registers a callback on a Handler bound to the main looper. The callback treats messages whose
 * what is 0 as PendingTask objects and handles them under this instance's lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;

public final class MainThreadHandler {

    public static MainThreadHandler instance;

    /**
     * Held while each pending-task message is handled.
     */
    public final Object lock = new Object();

    public MainThreadHandler() {
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message message) {
                // Only messages with what == 0 carry a pending task.
                if (message.what != 0) {
                    // Returning false leaves the message to the Handler's own handleMessage.
                    return false;
                }
                MainThreadHandler mainThreadHandler = MainThreadHandler.this;
                PendingTask pendingTask = (PendingTask) message.obj;
                synchronized (mainThreadHandler.lock) {

                    if (pendingTask == null) {
                        Objects.requireNonNull(pendingTask);
                        throw null;
                    }

                    // Returning true marks the message as consumed.
                    return true;
                }
            }
        });
    }

    public static final class PendingTask {}
}
