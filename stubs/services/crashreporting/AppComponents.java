// Stand-in, not the real service: crash reporting is a hosted service that this project does not
// rebuild. This registry only hands out the one CrashReporter stand-in so that the application's
// start-up code runs; nothing is collected or sent.
package crashreporting;

import android.content.Context;

import unnamed.CrashReporter;

/**
 * Stand-in for the crash-reporting SDK's component registry.
 */
public final class AppComponents {

    public static AppComponents instance;

    public final Context context;
    public final CrashReporter crashReporter;

    public AppComponents(Context context) {
        this.context = context;
        this.crashReporter = new CrashReporter(this);
    }

    public static synchronized AppComponents getInstance() {
        if (instance == null) {
            instance = new AppComponents(currentApplication());
        }
        return instance;
    }

    /**
     * The running application, as the SDK finds it without being handed a context.
     */
    static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T> T get(Class<T> type) {
        return type == CrashReporter.class ? type.cast(crashReporter) : null;
    }

    public void ensureNotDeleted() {
    }
}
