/*
 * Immutable value holder for an execution's threads, exception, exit info, signal and binary
 * images. It compares against any Execution implementation through that object's getters rather
 * than its fields. Threads, exception and exit info may be null and are compared and hashed
 * null-aware, while signal and binaries are dereferenced directly. The last constructor argument
 * is accepted but not stored, so it plays no part in equality, hashing or toString.
 */
package unnamed;

public final class ExecutionData extends CrashReport.Session.SessionEvent.EventData.Execution {

    public final ImmutableList<CrashReport.Session.SessionEvent.EventData.Execution.ThreadInfo> threads;
    public final CrashReport.Session.SessionEvent.EventData.Execution.ExceptionInfo exception;
    public final CrashReport.ApplicationExitInfo appExitInfo;
    public final CrashReport.Session.SessionEvent.EventData.Execution.SignalInfo signal;
    public final ImmutableList<CrashReport.Session.SessionEvent.EventData.Execution.BinaryImage> binaries;

    public ExecutionData(ImmutableList immutableList,
            CrashReport.Session.SessionEvent.EventData.Execution.ExceptionInfo exceptionInfo,
            CrashReport.ApplicationExitInfo applicationExitInfo,
            CrashReport.Session.SessionEvent.EventData.Execution.SignalInfo signalInfo,
            ImmutableList immutableList2,
            ExecutionExtras executionExtras) {
        this.threads = immutableList;
        this.exception = exceptionInfo;
        this.appExitInfo = applicationExitInfo;
        this.signal = signalInfo;
        this.binaries = immutableList2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matches on the parent type, so an equal instance of a different Execution implementation
        // compares equal.
        if (!(obj instanceof CrashReport.Session.SessionEvent.EventData.Execution)) {
            return false;
        }
        CrashReport.Session.SessionEvent.EventData.Execution execution = (CrashReport.Session.SessionEvent.EventData.Execution) obj;
        if (this.threads == null ? execution.getThreads() != null : !this.threads.equals(execution.getThreads())) {
            return false;
        }
        if (this.exception == null ? execution.getException() != null : !this.exception.equals(execution.getException())) {
            return false;
        }
        // Exit info follows the same null rule as the fields above: two nulls match, and a single
        // null does not.
        return (this.appExitInfo == null ? execution.getAppExitInfo() == null : this.appExitInfo.equals(execution.getAppExitInfo()))
                && this.signal.equals(execution.getSignal())
                && this.binaries.equals(execution.getBinaries());
    }

    @Override
    public final int hashCode() {
        // Each step XORs a field hash into the running value and multiplies by 1000003, starting
        // from 1000003, and a null field contributes 0. With threads and exception both null, the
        // first steps give (0 ^ 1000003) * 1000003, then that product XOR 0, times 1000003 again,
        // with int overflow wrapping silently.
        int hashCode = ((((((((this.threads == null ? 0 : this.threads.hashCode()) ^ 1000003) * 1000003) ^ (this.exception == null ? 0 : this.exception.hashCode())) * 1000003) ^ (this.appExitInfo == null ? 0 : this.appExitInfo.hashCode())) * 1000003) ^ this.signal.hashCode()) * 1000003;
        return hashCode ^ this.binaries.hashCode();
    }

    @Override
    public final String toString() {
        return "Execution{threads=" + this.threads + ", exception=" + this.exception + ", appExitInfo=" + this.appExitInfo + ", signal=" + this.signal + ", binaries=" + this.binaries + "}";
    }

    @Override
    public final CrashReport.ApplicationExitInfo getAppExitInfo() {
        return this.appExitInfo;
    }

    @Override
    public final ImmutableList<CrashReport.Session.SessionEvent.EventData.Execution.BinaryImage> getBinaries() {
        return this.binaries;
    }

    @Override
    public final CrashReport.Session.SessionEvent.EventData.Execution.ExceptionInfo getException() {
        return this.exception;
    }

    @Override
    public final CrashReport.Session.SessionEvent.EventData.Execution.SignalInfo getSignal() {
        return this.signal;
    }

    @Override
    public final ImmutableList<CrashReport.Session.SessionEvent.EventData.Execution.ThreadInfo> getThreads() {
        return this.threads;
    }
}
