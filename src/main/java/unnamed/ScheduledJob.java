/*
 * AutoValue value type holding a client-info payload, a list of log events, a code, a name, a QoS
 * tier, and start and end times. AutoValue generates the implementing class with equals, hashCode
 * and toString over these accessors.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.android.datatransport.cct.internal.LogEvent;
import com.google.android.datatransport.cct.internal.QosTier;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class ScheduledJob {
		public abstract ClientInfo getPayload();
		public abstract List<LogEvent> getItems();
		public abstract Integer getCode();
		public abstract String getName();
		public abstract QosTier getState();
		public abstract long getStartTime();
		public abstract long getEndTime();
}
