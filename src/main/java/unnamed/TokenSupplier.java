/*
 * Supplies a string token asynchronously as a Play services Task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TokenSupplier {
		Task<String> get();
}
