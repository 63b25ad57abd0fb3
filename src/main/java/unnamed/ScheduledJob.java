package unnamed;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * AutoValue generates the concrete subclass, with equals, hashCode and toString built from these
 * getters.
 */
@AutoValue
public abstract class ScheduledJob {
		public abstract RequestPayload getPayload();
		public abstract List<ItemSpec> getItems();
		public abstract Integer getCode();
		public abstract String getName();
		public abstract ScheduleState getState();
		public abstract long getStartTime();
		public abstract long getEndTime();
}
