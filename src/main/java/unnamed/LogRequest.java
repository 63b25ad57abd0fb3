/*
 * Immutable value that holds one batch of log events together with its request wall time and
 * uptime, client details, source id or name, and QoS tier, all exposed through ScheduledJob's
 * generic getters. equals compares against any ScheduledJob through those getters rather than its
 * fields, so a different ScheduledJob implementation whose getters return equal values counts as
 * equal. hashCode mixes all seven fields with the multiplier 1000003 and treats null as 0, and
 * toString prints every field.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.android.datatransport.cct.internal.LogEvent;
import com.google.android.datatransport.cct.internal.QosTier;

import java.util.List;

public final class LogRequest extends ScheduledJob {
    /**
     * Returned by getStartTime, which is what equals compares it against.
     */
    public final long requestTimeMs;
    /**
     * Returned by getEndTime, despite holding an uptime.
     */
    public final long requestUptimeMs;
    /**
     * Returned by getPayload and may be null.
     */
    public final ClientInfo clientInfo;
    /**
     * Returned by getCode. May be null, in which case it only equals a null code.
     */
    public final Integer logSource;
    /**
     * Returned by getName and may be null.
     */
    public final String logSourceName;
    /**
     * Returned by getItems. Compared with List.equals, so order and element equality both matter.
     */
    public final List<LogEvent> logEvents;
    /**
     * Returned by getState and may be null.
     */
    public final QosTier qosTier;

    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, List<LogEvent> logEvents, QosTier qosTier) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.qosTier = qosTier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ScheduledJob)) {
            return false;
        }
        ScheduledJob scheduledJob = (ScheduledJob) obj;
        // Each field is paired with its getter. Times are compared with ==, and every nullable
        // field uses a null-aware check, so two nulls match while a null and a non-null value do
        // not.
        if (this.requestTimeMs == scheduledJob.getStartTime() && this.requestUptimeMs == scheduledJob.getEndTime() && (this.clientInfo != null ? this.clientInfo.equals(scheduledJob.getPayload()) : scheduledJob.getPayload() == null) && (this.logSource != null ? this.logSource.equals(scheduledJob.getCode()) : scheduledJob.getCode() == null) && (this.logSourceName != null ? this.logSourceName.equals(scheduledJob.getName()) : scheduledJob.getName() == null) && (this.logEvents != null ? this.logEvents.equals(scheduledJob.getItems()) : scheduledJob.getItems() == null) && (this.qosTier != null ? this.qosTier.equals(scheduledJob.getState()) : scheduledJob.getState() == null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long requestTime = this.requestTimeMs;
        // Each long is folded to an int by XORing its high and low 32 bits. For example, a time of
        // 4294967297 (2^32 + 1) folds to 0.
        int hashCode = (((((int) (requestTime ^ (requestTime >>> 32))) ^ 1000003) * 1000003) ^ ((int) ((this.requestUptimeMs >>> 32) ^ this.requestUptimeMs))) * 1000003;
        ClientInfo requestPayload = this.clientInfo;
        // Stays 0 when qosTier is null, which matches how the other null fields contribute.
        int qosTierHash = 0;
        hashCode = (hashCode ^ (requestPayload == null ? 0 : requestPayload.hashCode())) * 1000003;
        Integer source = this.logSource;
        hashCode = (hashCode ^ (source == null ? 0 : source.hashCode())) * 1000003;
        String sourceName = this.logSourceName;
        hashCode = (hashCode ^ (sourceName == null ? 0 : sourceName.hashCode())) * 1000003;
        List events = this.logEvents;
        hashCode = (hashCode ^ (events == null ? 0 : events.hashCode())) * 1000003;
        QosTier scheduleState = this.qosTier;
        if (scheduleState != null) {
            qosTierHash = scheduleState.hashCode();
        }
        // The last field is XORed in without the trailing multiply that every earlier field gets.
        return hashCode ^ qosTierHash;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("LogRequest{requestTimeMs=");
        stringBuilder.append(this.requestTimeMs);
        stringBuilder.append(", requestUptimeMs=");
        stringBuilder.append(this.requestUptimeMs);
        stringBuilder.append(", clientInfo=");
        stringBuilder.append(this.clientInfo);
        stringBuilder.append(", logSource=");
        stringBuilder.append(this.logSource);
        stringBuilder.append(", logSourceName=");
        stringBuilder.append(this.logSourceName);
        stringBuilder.append(", logEvents=");
        stringBuilder.append(this.logEvents);
        stringBuilder.append(", qosTier=");
        stringBuilder.append(this.qosTier);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public final ClientInfo getPayload() {
        return this.clientInfo;
    }

    @Override
    public final List<LogEvent> getItems() {
        return this.logEvents;
    }

    @Override
    public final Integer getCode() {
        return this.logSource;
    }

    @Override
    public final String getName() {
        return this.logSourceName;
    }

    @Override
    public final QosTier getState() {
        return this.qosTier;
    }

    @Override
    public final long getStartTime() {
        return this.requestTimeMs;
    }

    @Override
    public final long getEndTime() {
        return this.requestUptimeMs;
    }
}
