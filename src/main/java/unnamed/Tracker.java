package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * Base for analytics trackers. It also keeps the stack of screen names currently shown.
 */
public abstract class Tracker {

    public static Tracker instance;

    public boolean enabled = false;
    public boolean active;
    public final ArrayList<String> nameStack = new ArrayList<>();
    public String lastPoppedName;

    /**
     * The default tracker is created on the first call unless an instance was assigned first.
     */
    public static Tracker getInstance() {
        if (instance == null) {
            instance = new DefaultTracker();
        }
        return instance;
    }

    /**
     * A screen that names itself to the tracker: its page name, extra parameters and activity.
     */
    public interface TrackedScreen {
        String getTrackerPageName();

        Map<String, Object> getTrackingParams();

        Activity getActivity();
    }

    /**
     * Checks the shared instance, not this object.
     */
    public final boolean isFunnel() {
        return getInstance() instanceof FunnelAnalyticsTracker;
    }

    public abstract void setTrackingEnabled(boolean shouldTrack);

    public abstract void trackCaller(int source, String callerUserId, String callerId);

    public abstract void trackEvent(int eventId, Map<String, Object> data);

    public abstract void resume();

    public abstract void onActivityStopped(Activity activity);

    public abstract void onActivityStarted(Activity activity, String name);

    public abstract void pause();

    public abstract boolean isTrackingEnabled();

    public abstract void endSession();

    public abstract void trackOption(int option);

    public abstract void trackValue(int value, boolean isNew);

    public abstract void setWatchTabVisible(boolean isWatchTabVisible);

    public abstract void trackNamedEvent(final String eventName, final Map<String, Object> details);

    public abstract void trackServiceConfig(SettingsProto.ServiceConfig config, boolean result);

    public abstract void trackScreen(String screenName, Map details);

    public abstract boolean isReady();

    public abstract void trackSelection(int type, boolean selected, boolean isStore);

    public abstract int getMode();

    public abstract void trackDownload(float downloadTime, String composedBy, Map details);

    public abstract void startSession();

    public abstract void trackOpen();

    public abstract void trackProduct(final int size, final ShopProto.Product product);

    public abstract void trackClose();

    public interface ScreenInfo {
        String getScreenName();

        Map<String, Object> getDetails();

        Activity getActivity();
    }

    /**
     * In funnel mode, screens without a name are neither pushed nor tracked. Otherwise the pushed
     * name is the one tracked.
     */
    public final void pushScreen(ScreenInfo lastInfo) {
        String name = lastInfo.getScreenName();
        if (isFunnel() && TextUtils.isEmpty(name)) {
            return;
        }
        nameStack.add(name);
        lastInfo.getActivity();
        trackScreen(nameStack.get(nameStack.size() -1), lastInfo.getDetails());
    }

    public final String peekName() {
        return nameStack.size() > 0 ? nameStack.get(nameStack.size() - 1) : null;
    }

    /**
     * Funnel mode ignores unnamed screens here as well, matching pushScreen.
     */
    public final void popScreen(ScreenInfo lastInfo) {
        String name = lastInfo.getScreenName();
        if (isFunnel() && TextUtils.isEmpty(name)) {
            return;
        }
        lastPoppedName = name;
        // Removes the first matching name, not necessarily the top one. If the name is absent,
        // nothing changes.
        nameStack.remove(name);
    }

    /**
     * Returns the second colon-separated part only when it is a known group type. "x:groups:y"
     * gives "groups". Empty input, input without a colon and any other type give null.
     */
    public static String parseGroupType(String caller) {

        String groupType = null;
        if (!TextUtils.isEmpty(caller)) {
            String[] chunks = caller.split(":");

            if (chunks.length > 1) {
                String type = chunks[1];
                switch (type) {
                    case "groups":
                    case "individual callers":
                    case "all callers":
                        groupType = chunks[1];
                        break;
                }
            }
        }
        return groupType;
    }


    /**
     * Gives a screen that is tracked by a PageViewTracker.
     */
    public interface ActivityProvider {
        Activity getActivity();
    }

    public final void trackEvent(int eventId) {
        trackEvent(eventId, null);
    }

    public final void track(int eventId) {
        trackEvent(eventId, null);
    }

    public final boolean isEnabled() {
        return isTrackingEnabled();
    }

    public final void setTrackingDisabled(boolean disabled) {
        setTrackingEnabled(!disabled);
    }

    /**
     * The user's choice in the tracking popup: an opt-out turns tracking off.
     */
    public final void setOptedOut(boolean optedOut) {
        setTrackingDisabled(optedOut);
    }

    public final boolean isSessionStarted() {
        return active;
    }

    /**
     * Starts a session that is attributed to the given source (e.g. a notification).
     */
    public final void startSession(Context context, String source) {
        active = true;
        startSession();
    }

    /**
     * Set while tracking is off: a tracker sends nothing then.
     */
    public boolean disabled;

    /**
     * Set while the user signs in by a call, which the login funnel does not count as a step.
     */
    public boolean loggingInViaCall;

    // Funnel and screen-view tracking; a tracker without funnels (DefaultTracker) ignores them.

    public void logEvent(String eventName, Map<String, Object> extraParams) {
    }

    public void trackScreenView(String screenName, Map extraParams) {
    }

    public void trackScreen(Activity activity, String screenName) {
    }

    public void trackEventWithoutParams(int resourceId) {
        trackEvent(resourceId, null);
    }

    /** Whether the login screen offered the mobile-network login. */
    public boolean cellularPage;

    public final boolean isMobileSignIn() {
        return loggingInViaCall;
    }

    /** The login method picked on the login screen: the mobile network (true) or an SMS PIN. */
    public final void trackComfortLoginChoice(int funnelId, boolean onboarding, boolean mobile) {
        loggingInViaCall = mobile;
        trackLoginMethodSelected(funnelId, onboarding, mobile);
    }

    public final void trackLoginAttempt(boolean onboarding) {
        trackLoginInitiated(onboarding);
    }

    /** A completed login; the profile is not loaded yet. */
    public final void trackAuthenticated(ShopProto.Product tone, boolean onboarding) {
        trackLoginConfirmation(null, onboarding);
    }

    public void trackLoginMethodSelected(int funnelId, boolean onboarding, boolean autoSelected) {
    }

    public void trackPinRequested(int funnelId, boolean onboarding) {
    }

    public void trackLoginConfirmation(SettingsProto.ServiceConfig config, boolean onboarding) {
    }

    public void trackLoginInitiated(boolean onboarding) {
    }

    public void trackSubscriptionConfirmed() {
    }

    public void trackShopEntered() {
    }

    public void trackSubscriptionInitiated(int funnelId, ShopProto.Product product) {
    }

    public void trackSongSelected(int funnelId, String productId, String productName) {
    }

    public void trackPage(String pageName, String event) {
        trackNamedEvent(event, java.util.Collections.<String, Object>singletonMap("page", pageName));
    }

    public void trackEvent(String pageName, String event) {
        trackNamedEvent(event, java.util.Collections.<String, Object>singletonMap("page", pageName));
    }

    public final boolean isOptedOut() {
        return !isTrackingEnabled();
    }

    public void trackEvent(Activity activity, String event) {
        trackNamedEvent(event, null);
    }

    public void trackSmsSent() {
    }

    public void trackPlayWithTootSwitch() {
    }

    public void flush() {
    }

    public int getFunnelNameId() {
        return 0;
    }

    // Shop, search and tone details.

    /** Set while a page waits for its data; the page is tracked once the data is there. */
    public boolean pageLoading;

    /** The screen shown now, where a tone was played or picked. */
    public String getLocation() {
        return peekName();
    }

    public void notifyDisabled() {
    }

    public void trackToneClick() {
    }

    public void trackShopToneClick() {
    }

    public void trackSelection() {
    }

    public void trackPage(Activity activity, String pageName) {
        trackScreen(activity, pageName);
    }

    public void trackPage(String pageName, Map<String, Object> params) {
        trackScreenView(pageName, params);
    }

    public void trackPageView(String pageName, Map<String, Object> params) {
        trackScreenView(pageName, params);
    }

    public void trackPurchase(float price, String productName, Map<String, Object> params) {
        logEvent("purchase", params);
    }

    public void trackFunnelEvent(int funnelId, String productId, String productName) {
    }

    public void trackToneSelected() {
    }

    public void trackOnboardingAction() {
    }

    /** A tile turned to show its back; a tracker that counts such views overrides this. */
    public void track() {
    }

    // Subscription step results; a tracker without funnels ignores the error.

    /** The page shown when a subscription step succeeded in the given funnel. */
    public void trackSuccess(int funnelId, String pageName) {
        trackPage(pageName, (Map<String, Object>) null);
    }

    public void trackError() {
    }
}
