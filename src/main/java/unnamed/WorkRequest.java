/*
 * Holds a job's id, WorkSpecRecord and tags, and its Builder assembles them. The builder starts
 * with a random UUID, a spec naming the worker class, and that class name as a tag. build creates
 * a SingleWorkRequest and rejects expedited specs with unsupported constraints. It then gives the
 * builder a fresh id and a copied spec, so reusing the builder does not alter the request already
 * built.
 */
package unnamed;

import androidx.work.ListenableWorker;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public abstract class WorkRequest {

    public UUID id;

    public WorkSpecRecord workSpec;

    public Set<String> tags;
    
    public static abstract class Builder<B extends Builder<?, ?>, W extends WorkRequest> {
        public UUID id = UUID.randomUUID();

        public WorkSpecRecord workSpec;

        public HashSet<String> tags = new HashSet<>();

        public Builder(Class<? extends ListenableWorker> cls) {
            this.workSpec = new WorkSpecRecord(this.id.toString(), cls.getName());
            String name = cls.getName();
            this.tags.add(name);
        }

        public final W build() {
            // The cast requires this builder to be a SingleWorkRequest.Builder, and the request is
            // created before the id and spec are replaced below.
            W request = (W) new SingleWorkRequest((SingleWorkRequest.Builder) this);

            SyncState constraints = this.workSpec.constraints;
            int unsupported = 0;
            // Any one of these four constraint flags makes the spec unsupported for expedited
            // work.
            if(constraints.hasTriggers()) {
                unsupported = 1;
            }
            else {
                if(constraints.paused) {
                    unsupported = 1;
                }
                else {
                    if(constraints.pending) {
                        unsupported = 1;
                    }
                    else {
                        if(constraints.active) {
                            unsupported = 1;
                        }
                        else {
                            unsupported = 0;
                        }
                    }
                }
            }
            
            if (this.workSpec.expedited && unsupported != 0) {
                throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
            }
           
            this.id = UUID.randomUUID();
            WorkSpecRecord workSpecRecord = new WorkSpecRecord(this.workSpec);
            this.workSpec = workSpecRecord;
            workSpecRecord.id = this.id.toString();
            
            return request;
        }

        public final Builder setInitialDelay(long delay) {
            this.workSpec.initialDelay = TimeUnit.MILLISECONDS.toMillis(delay);
            WorkSpecRecord workSpecRecord = this.workSpec;
            // Subtracting the current time from Long.MAX_VALUE, instead of adding the delay to the
            // time, checks that now plus the delay fits in a long without overflowing during the
            // check itself.
            if (Long.MAX_VALUE - System.currentTimeMillis() > workSpecRecord.initialDelay) {
                return (SingleWorkRequest.Builder) this;
            }
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
        }
    }

    public WorkRequest(UUID uuid, WorkSpecRecord workSpecRecord, Set<String> set) {
        this.id = uuid;
        this.workSpec = workSpecRecord;
        this.tags = set;
    }

    public final String getStringId() {
        return this.id.toString();
    }
}
