/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor. execute queues
 * each task wrapped in a SerialTask and starts the queue head if nothing is active. When its
 * runnable returns or throws, each SerialTask schedules the next task.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {

    public final ArrayDeque<SerialTask> tasks;
    public final Executor delegate;
    /**
     * Set while a task has been handed to the delegate and has not finished. execute only starts
     * scheduling when it is null.
     */
    public volatile Runnable active;
    public final Object lock;

    public SerialExecutor(Executor executor) {
        delegate = executor;
        tasks = new ArrayDeque<>();
        lock = new Object();
    }

    public final void scheduleNext() {
        synchronized (lock) {
            active = tasks.poll();
            if (active != null) {
                delegate.execute(active);
            }
        }
    }

    @Override
    public final void execute(Runnable r) {
        synchronized (lock) {
            tasks.add(new SerialTask(this, r));
            if (active == null) {
                scheduleNext();
            }
        }
    }

    public static final class SerialTask implements Runnable {

        public final SerialExecutor owner;
        public final Runnable runnable;

        public SerialTask(SerialExecutor owner, Runnable runnable) {
            this.owner = owner;
            this.runnable = runnable;
        }

        @Override
        public final void run() {
            try {
                runnable.run();
            } finally {
                owner.scheduleNext();
            }
        }
    }
}
