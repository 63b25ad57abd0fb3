/*
 * Blocks the calling thread for up to four seconds while a Play services Task finishes. It then
 * returns the task's result, or turns cancellation, failure or an unfinished state into an
 * exception.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskAwaiter
{
	/**
	 * The completion listener runs on this single named thread instead of the main thread, so a
	 * wait on the main thread can still be released.
	 */
	public static final ExecutorService awaitExecutor = Executors.newSingleThreadExecutor(r -> new Thread(r, "awaitEvenIfOnMainThread task continuation executor"));

	public static <T> T await(Task<T> task) throws InterruptedException, TimeoutException
	{
		final int timeoutSeconds = 4;

		final CountDownLatch latch = new CountDownLatch(1);
		task.addOnCompleteListener(awaitExecutor, t -> latch.countDown());
		// The task state is checked even if the wait timed out
		latch.await(timeoutSeconds, TimeUnit.SECONDS);

		if (task.isSuccessful())
		{
			return task.getResult();
		}
		else if (task.isCanceled())
		{
			throw new CancellationException("Task is already canceled");
		}
		else if (task.isComplete())
		{
			throw new IllegalStateException(task.getException());
		}
		
		// Reached only when the latch timed out before the task completed.
		throw new TimeoutException();
	}
}
