// Stand-in, not the real library: the local telemetry event store of the Firebase transport
// runtime (which keeps its own store). EventLoader, a merged callback class of the project, names
// these types; this plain version reads the same "events" tables so that code compiles and runs.
package unnamed;

/**
 * A queue of guarded tasks.
 */
public interface TaskQueue {

    /**
     * One task run under the queue's guard. Callers name its one method run or load; a task
     * implements either, and the other calls it.
     */
    interface Task {
        default Object run() {
            return load();
        }

        default Object load() {
            return run();
        }
    }
}
