package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

/**
 * Runs one retry step for a request. It first runs a queue task on the owner's task queue, then
 * checks connectivity. If the device is connected, the owner processes the request at the current
 * retry count; otherwise a retry scheduler is queued. A TaskException makes the owner's work
 * scheduler reschedule the request with the count raised by one.
 */
public final class NetworkRetryTask implements Runnable {
    public final RetryOwner owner;
    public final RetryRequest request;
    public final int retryCount;
    public final Runnable onDone;

    public NetworkRetryTask(RetryOwner owner, RetryRequest request, int retryCount, Runnable onDone) {
        this.owner = owner;
        this.request = request;
        this.retryCount = retryCount;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        RetryOwner owner = this.owner;
        RetryRequest request = this.request;
        int retryCount = this.retryCount;
        Runnable onDone = this.onDone;

        // This check sits outside the try, so a null owner throws before onDone can run.
        Objects.requireNonNull(owner);
        try {
            TaskQueue taskQueue = owner.taskQueue;
            ResultHolder resultHolder = owner.resultHolder;
            // A null result holder throws inside the try; finally still runs onDone, but the
            // exception propagates because it is not a TaskException.
            Objects.requireNonNull(resultHolder);
            taskQueue.runGuarded(new QueueTask(resultHolder, 0));

            ConnectivityManager connectivityManager =
                    (ConnectivityManager) owner.context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no active network, which counts as
            // not connected.
            boolean isConnected = networkInfo != null && networkInfo.isConnected();

            if (isConnected) {
                owner.process(request, retryCount);
            } else {
                owner.taskQueue.runGuarded(new RetryScheduler(owner, request, retryCount));
            }
        } catch (TaskException unused) {
            // The retry count goes up by one here, for example from 2 to 3.
            owner.workScheduler.schedule(request, retryCount + 1);
        } finally {
            // Runs once the try has been entered, whether the step finished normally, was
            // rescheduled or threw.
            onDone.run();
        }
    }
}
