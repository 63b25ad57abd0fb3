// Stand-in, not the real service: crash reporting is a hosted service that this project does not
// rebuild. It keeps the custom keys in memory and sends nothing.
package unnamed;

import java.util.HashMap;
import java.util.Map;

import crashreporting.AppComponents;

/**
 * Stand-in for the crash reporter: holds the collection settings and the custom keys.
 */
public final class CrashReporter {

    public final CrashReporterCore core;
    public final Map<String, String> customKeys = new HashMap<>();

    public CrashReporter(AppComponents app) {
        this.core = new CrashReporterCore(new CollectionSettings(app));
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }
}
