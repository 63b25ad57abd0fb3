package unnamed;

import android.content.Context;

public final class AppComponents {
    /**
     * Set only through getInstance; reading this field before the first call gives null.
     */
    public static AppComponents instance;

    /**
     * Returns the shared instance of {@link AppComponents}, creating it on first call.
     *
     * @param context Application context.
     * @param config  App config.
     *
     * @return Instance of {@link AppComponents}.
     */
    public static synchronized AppComponents getInstance(Context context, AppConfig config) {

        // Synchronized so that concurrent first calls build a single instance. Later calls ignore
        // their config and return the first instance.
        if (instance == null) {
            instance = new AppComponents(context, config);
        }
        return instance;
    }

    public CacheStore cacheStore;
    public SettingsStore settingsStore;
    public ContactStore contactStore;
    public ServiceStore serviceStore;

    public AppComponents(Context context, AppConfig appConfig) {

        // The application context is kept so the stores never hold an activity that would
        // otherwise leak.
        context = context.getApplicationContext();

        cacheStore = new CacheStore(context, appConfig);
        settingsStore = new SettingsStore(context, appConfig);
        contactStore = new ContactStore(context, appConfig);
        serviceStore = new ServiceStore(context, appConfig);
    }
}
