/*
 * Executor that runs every submitted task synchronously on the thread that calls execute. It
 * offers three shared constants that differ only in their kind value.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * An executor that runs each task directly on the calling thread.
 */
public final class SameThreadExecutor implements Executor {
    public static final SameThreadExecutor DIRECT = new SameThreadExecutor(0);
    public static final SameThreadExecutor IMMEDIATE = new SameThreadExecutor(1);
    public static final SameThreadExecutor SYNCHRONOUS = new SameThreadExecutor(2);
    public final int kind;
    
    public SameThreadExecutor(int kind) {
        this.kind = kind;
    }
    
    @Override
    public void execute(Runnable command) {
        // Every branch runs the task inline, so any exception the task throws reaches the caller
        // of execute; a kind other than 0 or 1 takes the default branch.
        switch (kind) {
            case 0:
                command.run();
                return;
            case 1:
                command.run();
                return;
            default:
                command.run();
                return;
        }
    }
    
}
