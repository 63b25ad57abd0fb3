/*
 * A Runnable that, when run, logs the work spec's id under the scheduler's tag and then hands that
 * spec to the scheduler's delegate to schedule.
 */
package unnamed;

public final class ScheduleWorkTask implements Runnable {
    public final WorkScheduler scheduler;
    public final WorkSpecRecord workSpec;

    @Override
    public final void run() {
        LogRegistry.get().debug(WorkScheduler.TAG, String.format("Scheduling work %s", workSpec.id));
        scheduler.delegate.schedule(workSpec);
    }

    public ScheduleWorkTask(WorkScheduler scheduler, WorkSpecRecord workSpec) {
        this.scheduler = scheduler;
        this.workSpec = workSpec;
    }
}
