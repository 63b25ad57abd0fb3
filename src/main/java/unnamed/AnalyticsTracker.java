/*
 * Adapts the funnel tracker base to the tracker interface the app calls. Shown screens become
 * screen views and named events become logged events, while the remaining callbacks do nothing.
 * The analytics SDK is started in the constructor, and isReady reports the SDK's initialized flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import java.util.Map;

/**
 * The application's tracker: funnel and screen-view tracking through the analytics SDK, which it
 * starts. Shown screens are sent as screen views; tracking can be turned off.
 */
public final class AnalyticsTracker extends FunnelAnalyticsTracker {

    public AnalyticsTracker(Application application) {
        super(application);
        // Runs after the base constructor; until the SDK has finished initializing, isReady
        // returns false.
        AnalyticsSdk.Holder.instance.init(application);
    }

    /**
     * Both inherited flags are kept opposite to each other, so code that reads either one sees the
     * same setting.
     */
    @Override public void setTrackingEnabled(boolean shouldTrack) { enabled = shouldTrack; disabled = !shouldTrack; }
    @Override public boolean isTrackingEnabled() { return enabled; }
    /**
     * Screens pushed through Tracker end up here and are sent as screen views with their details.
     */
    @Override public void trackScreen(String screenName, Map details) { trackScreenView(screenName, details); }
    @Override public void trackCaller(int source, String callerUserId, String callerId) { }
    @Override public void resume() { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivityStarted(Activity activity, String name) { }
    @Override public void pause() { }
    @Override public void trackOption(int option) { }
    @Override public void trackValue(int value, boolean isNew) { }
    @Override public void setWatchTabVisible(boolean isWatchTabVisible) { }
    /**
     * Named events are forwarded unchanged to the base logEvent.
     */
    @Override public void trackNamedEvent(String eventName, Map<String, Object> details) { logEvent(eventName, details); }
    @Override public void trackServiceConfig(SettingsProto.ServiceConfig config, boolean result) { }
    @Override public boolean isReady() { return AnalyticsSdk.Holder.instance.initialized; }
    @Override public void trackSelection(int type, boolean selected, boolean isStore) { }
    /**
     * Always mode 0.
     */
    @Override public int getMode() { return 0; }
    @Override public void trackDownload(float downloadTime, String composedBy, Map details) { }
    @Override public void trackOpen() { }
    @Override public void trackProduct(int size, ShopProto.Product product) { }
    @Override public void trackClose() { }
}
