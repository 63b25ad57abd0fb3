/*
 * Lazily builds one shared set of four WorkManager constraint trackers (battery charging, battery
 * not low, network state and storage not low). getInstance creates it on the first call and
 * returns the same object afterwards. Every tracker is built from the application context and the
 * task executor given on that first call.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class AppComponents {
    public static AppComponents instance;

    /**
     * Returns the shared instance of {@link AppComponents}, creating it on first call.
     *
     * @param context Application context.
     * @param config  App config.
     *
     * @return Instance of {@link AppComponents}.
     */
    public static synchronized AppComponents getInstance(Context context, TaskExecutor config) {

        // Only the first call's context and executor are used; later calls return the existing
        // instance and ignore their arguments. The method is synchronized, so two threads cannot
        // both see null and build separate instances.
        if (instance == null) {
            instance = new AppComponents(context, config);
        }
        return instance;
    }

    public BatteryChargingTracker cacheStore;
    public BatteryNotLowTracker settingsStore;
    public NetworkStateTracker contactStore;
    public StorageNotLowTracker serviceStore;

    public AppComponents(Context context, TaskExecutor appConfig) {

        // Switching to the application context keeps the long-lived trackers tied to the
        // application rather than to whichever component passed the context in.
        context = context.getApplicationContext();

        cacheStore = new BatteryChargingTracker(context, appConfig);
        settingsStore = new BatteryNotLowTracker(context, appConfig);
        contactStore = new NetworkStateTracker(context, appConfig);
        serviceStore = new StorageNotLowTracker(context, appConfig);
    }
}
