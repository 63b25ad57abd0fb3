/*
 * Under the worker's lock, either marks the constraint-tracked worker for retry when
 * mAreConstraintsUnmet is set, or forwards completer into the worker's mFuture. Holding mLock
 * keeps the flag check and the action together for any code that also holds that lock.
 */
package unnamed;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintCheckRunnable implements Runnable {
                
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture completer;
            
    public ConstraintCheckRunnable(ConstraintTrackingWorker worker, ListenableFuture completer) {
        this.worker = worker;
        this.completer = completer;
    }
    
    @Override
    public void run() {
        synchronized(this.worker.mLock) {
            if(this.worker.mAreConstraintsUnmet) {
                this.worker.setFutureRetry();
            } else {
                this.worker.mFuture.setFuture(this.completer);
            }
        }
    }

}
