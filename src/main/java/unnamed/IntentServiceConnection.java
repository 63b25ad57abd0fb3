/*
 * Holds the queue entry type for intents sent to a bound service: each QueuedIntent pairs an
 * intent with a task that completes when finish is called.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Intents handed to a bound service one after another.
 */
public final class IntentServiceConnection {

    /**
     * An intent waiting for the service; finish() completes its task, whether or not the service
     * has handled it.
     */
    public static final class QueuedIntent {
        public final Intent intent;
        public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();

        public QueuedIntent(Intent intent) {
            this.intent = intent;
        }

        public final void finish() {
            // Unlike setResult, trySetResult does not throw when the task is already complete, so
            // calling finish twice is harmless.
            completion.trySetResult(null);
        }
    }
}
