package unnamed;

import com.google.android.gms.tasks.Task;

/** A Play services task: d() adds a success listener, c() a failure listener, each run on the executor. */
public final class vn0 extends q50 {
    public final Task<?> task;

    public vn0(Task<?> task) {
        this.task = task;
    }

    public vn0 d(qn0 executor, y00 listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    public vn0 c(qn0 executor, h3 listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }
}
