/*
 * Defers one call that asks the WorkManager's processor to start the work spec with the given ID
 * and runtime extras, so the call can run later on any executor.
 */
package unnamed;

import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

public final class StartWorkRunnable implements Runnable {
    public WorkerParameters.RuntimeExtras mRuntimeExtras;
    public WorkManagerImpl mProcessor;
    public String mWorkSpecId;

    public StartWorkRunnable(WorkManagerImpl processor, String workSpecId,
            WorkerParameters.RuntimeExtras runtimeExtras) {
        this.mProcessor = processor;
        this.mWorkSpecId = workSpecId;
        this.mRuntimeExtras = runtimeExtras;
    }

    @Override
    public final void run() {
        // The processor is looked up from the WorkManager when run executes, not when the runnable
        // is created.
        this.mProcessor.getProcessor().startWork(this.mWorkSpecId, this.mRuntimeExtras);
    }
}
