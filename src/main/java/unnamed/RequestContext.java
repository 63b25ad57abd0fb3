/*
 * Runs fragment work on the main looper: execute posts each task, runOrHold runs it or parks it in
 * pending, resume drains pending in order, and stop discards everything for good.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * A fragment's executor for request results and UI steps: runs each task on the main thread
 * while the fragment is resumed, holds tasks back while it is paused, and drops them once the
 * fragment is destroyed (stopped).
 */
public final class RequestContext implements Executor {

    /**
     * Nothing here resets stopped.
     */
    public boolean stopped;
    public boolean resumed;
    public Handler handler;
    public final ArrayList<Runnable> pending = new ArrayList<>();

    @Override
    public final void execute(Runnable task) {
        if (stopped) {
            return;
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Always posted, even from the main thread, so a task never runs inside its caller's
        // stack.
        handler.post(() -> runOrHold(task));
    }

    public final void runOrHold(Runnable task) {
        if (stopped) {
            return;
        }
        if (resumed) {
            task.run();
        } else {
            pending.add(task);
        }
    }

    public final void resume() {
        resumed = true;
        // Both flags are re-checked per task because a task may pause or stop the context
        // mid-drain; remove(0) keeps first-in first-out.
        while (resumed && !stopped && !pending.isEmpty()) {
            pending.remove(0).run();
        }
    }

    public final void pause() {
        resumed = false;
    }

    public final void stop() {
        stopped = true;
        pending.clear();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
