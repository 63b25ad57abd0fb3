/*
 * Callback interface that is handed a Task of its result type.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface OnCompleteListener<TResult> {
	
    void onComplete(final Task<TResult> task);
}
