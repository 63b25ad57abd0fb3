/*
 * Stands in for a real Tracker: every tracking call is an empty method. Only the state that
 * Tracker keeps, the enabled flag and the active session flag, is updated, so code that queries it
 * sees consistent values.
 */
package unnamed;

import android.app.Activity;

import java.util.Map;

/**
 * The tracker in use until the application installs its own: it keeps the enabled flag and the
 * screen stack of Tracker and sends nothing anywhere.
 */
public class DefaultTracker extends Tracker {

    /**
     * Stored even though nothing is sent, so isTrackingEnabled reports back what was set.
     */
    @Override public void setTrackingEnabled(boolean shouldTrack) { enabled = shouldTrack; }
    @Override public boolean isTrackingEnabled() { return enabled; }
    @Override public void trackCaller(int source, String callerUserId, String callerId) { }
    @Override public void trackEvent(int eventId, Map<String, Object> data) { }
    @Override public void resume() { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivityStarted(Activity activity, String name) { }
    @Override public void pause() { }
    /**
     * endSession clears the session flag that startSession sets; no other method touches it.
     */
    @Override public void endSession() { active = false; }
    @Override public void trackOption(int option) { }
    @Override public void trackValue(int value, boolean isNew) { }
    @Override public void setWatchTabVisible(boolean isWatchTabVisible) { }
    @Override public void trackNamedEvent(String eventName, Map<String, Object> details) { }
    @Override public void trackServiceConfig(SettingsProto.ServiceConfig config, boolean result) { }
    @Override public void trackScreen(String screenName, Map details) { }
    /**
     * Always true, so callers never wait for this tracker to become ready.
     */
    @Override public boolean isReady() { return true; }
    @Override public void trackSelection(int type, boolean selected, boolean isStore) { }
    /**
     * Always returns mode 0.
     */
    @Override public int getMode() { return 0; }
    @Override public void trackDownload(float downloadTime, String composedBy, Map details) { }
    @Override public void startSession() { active = true; }
    @Override public void trackOpen() { }
    @Override public void trackProduct(int size, ShopProto.Product product) { }
    @Override public void trackClose() { }
}
