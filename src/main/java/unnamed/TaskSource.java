package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A task completed by its owner (play-services TaskCompletionSource).
 */
public class TaskSource<T> extends TaskCompletionSource<T> {
}
