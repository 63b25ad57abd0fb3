/*
 * Hands eligible work specs to a list of schedulers. The specs are read, and given a last enqueue
 * time, between db.c() and db.g(). Schedulers that report external scheduling get only the list
 * limited by configuration.h, and the others get all eligible specs.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class SchedulerUtils {

    public static final String TAG = LogRegistry.create("Schedulers");

    public static void schedule(
            androidx.work.a configuration,
            WorkDatabase db,
            List<Scheduler> schedulers) {

        // With no schedulers the method returns before touching the database, so no enqueue times
        // are written.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }

        WorkSpecDao dao = db.p();
        List<WorkSpecRecord> eligibleWorkSpecsForLimitedSlots;
        List<WorkSpecRecord> allEligibleWorkSpecs;

        db.c();
        try {
            int maxLimit = configuration.h;
            // The limited list is the one that gets enqueue times below, and the one passed to
            // external schedulers.
            eligibleWorkSpecsForLimitedSlots = dao.getEligibleWorkSpecs(maxLimit);
            allEligibleWorkSpecs = dao.getAllEligibleWorkSpecs();
            // Record the current time for every work spec that gets scheduled
            if (eligibleWorkSpecsForLimitedSlots.size() > 0) {
                long now = System.currentTimeMillis();
                for (WorkSpecRecord workSpec : eligibleWorkSpecsForLimitedSlots) {
                    dao.setLastEnqueueTime(workSpec.id, now);
                }
            }
            db.j();
        } finally {
            // Calling db.g() in finally makes it run even when a read or write above throws.
            db.g();
        }

        if (eligibleWorkSpecsForLimitedSlots.size() > 0) {
            // Delegate to the underlying schedulers.
            WorkSpecRecord[] eligibleArray = new WorkSpecRecord[eligibleWorkSpecsForLimitedSlots.size()];
            eligibleArray = eligibleWorkSpecsForLimitedSlots.toArray(eligibleArray);
            for (Scheduler scheduler : schedulers) {
                if (scheduler.usesExternalScheduling()) {
                    scheduler.schedule(eligibleArray);
                }
            }
        }

        // The full list goes only to schedulers that do not use external scheduling, so each
        // scheduler gets exactly one of the two lists.
        if (allEligibleWorkSpecs.size() > 0) {
            // Delegate to the underlying schedulers.
            WorkSpecRecord[] eligibleArray = new WorkSpecRecord[allEligibleWorkSpecs.size()];
            eligibleArray = allEligibleWorkSpecs.toArray(eligibleArray);
            for (Scheduler scheduler : schedulers) {
                if (!scheduler.usesExternalScheduling()) {
                    scheduler.schedule(eligibleArray);
                }
            }
        }
    }
}
