/*
 * Collects analytics SDK settings in public mutable fields: providers, modules, server URL, app
 * key, session length, push and notification options, and image size limits. The constructor
 * stores the app key, URL and application, each in its own block synchronized on the instance.
 */
package unnamed;

import android.app.Application;

public final class AnalyticsConfig {
    public SdkProvider deviceIdProvider = null;
    public StorageProvider storageProvider = null;
    public SdkProvider eventQueueProvider = null;
    public EventsModule eventsModule = null;
    public SdkProvider logProvider = null;
    public LocationProvider locationProvider = null;
    public BitmapTransformProvider bitmapTransformProvider = null;
    public ViewProvider viewProvider = null;
    public Application pushApplication = null;
    public String serverUrl = null;
    public String appKey = null;
    public int sessionDuration = 0;
    public boolean forcePushRegistration = false;
    public Integer notificationIcon = null;
    public Application context = null;
    /**
     * Buffer size is 1000 unless a caller assigns another value.
     */
    public int eventsBufferSize = 1000;

    public Integer iconResId;
    public Integer m_minHeight;
    public Integer m_minWidth;
    public Integer colorResId;
    public Integer maxHeight;
    public Integer maxWidth;

    public AnalyticsConfig(Application application, String appKey, String url) {
        synchronized (this) {
            this.appKey = appKey;
        }
        synchronized (this) {
            this.serverUrl = url;
        }
        synchronized (this) {
            this.context = application;
        }
    }

    /**
     * Synchronized like the constructor's writes, and returns this so setter calls can be chained.
     */
    public final synchronized AnalyticsConfig setDeviceIdProvider(SdkProvider provider) {
        this.deviceIdProvider = provider;
        return this;
    }
}
