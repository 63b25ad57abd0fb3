/*
 * Immutable value holding app, OS and device data, equal to any SessionData whose three getters
 * return equal values.
 */
package unnamed;

public final class StaticSessionData extends SessionData {
    public final SessionData.AppData appData;
    public final SessionData.OsData osData;
    public final SessionData.DeviceData deviceData;

    public StaticSessionData(SessionData.AppData appData, SessionData.OsData osData, SessionData.DeviceData deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SessionData)) {
            return false;
        }
        SessionData sessionData = (SessionData) obj;
        // All three fields are dereferenced directly, so each is expected to be non-null.
        return this.appData.equals(sessionData.getAppData()) && this.osData.equals(sessionData.getOsData()) && this.deviceData.equals(sessionData.getDeviceData());
    }

    @Override
    public final int hashCode() {
        // The hash starts from the app hash XOR 1000003. For each further field it multiplies by
        // 1000003 and XORs in that field's hash, with int overflow wrapping.
        return ((((this.appData.hashCode() ^ 1000003) * 1000003) ^ this.osData.hashCode()) * 1000003) ^ this.deviceData.hashCode();
    }

    @Override
    public final String toString() {
        return "StaticSessionData{appData=" + this.appData + ", osData=" + this.osData + ", deviceData=" + this.deviceData + "}";
    }

    @Override
    public final SessionData.AppData getAppData() {
        return this.appData;
    }

    @Override
    public final SessionData.DeviceData getDeviceData() {
        return this.deviceData;
    }

    @Override
    public final SessionData.OsData getOsData() {
        return this.osData;
    }
}
