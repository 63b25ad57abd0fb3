// Stand-in, not the real service: crash reporting is a hosted service that this project does not
// rebuild. These are the settings fields the application writes when it turns collection on.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import crashreporting.AppComponents;

/**
 * Stand-in for the crash reporter's data-collection switch.
 */
public final class CollectionSettings {

    public final AppComponents app;
    public final SharedPreferences preferences;
    public final Object taskLock = new Object();
    public TaskSource<Void> enabledTask = new TaskSource<>();
    public boolean taskCompleted;
    public boolean fromManifest = true;
    public Boolean enabled;

    public CollectionSettings(AppComponents app) {
        this.app = app;
        this.preferences = app.context.getSharedPreferences("crash_reporting", Context.MODE_PRIVATE);
    }

    /**
     * The stand-in has no manifest switch: collection defaults to off.
     */
    public Boolean readFromManifest(Context context) {
        return Boolean.FALSE;
    }

    public synchronized boolean isEnabled() {
        return enabled != null && enabled;
    }
}
