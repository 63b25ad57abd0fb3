package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.altarel.mobile.android.rbtplus.ui.CallerUtils;

import de.tmobile.android.app.rbt.R;

import java.util.HashMap;
import java.util.Map;

/**
 * A tracker for analytics events.
 */
public abstract class FunnelAnalyticsTracker extends Tracker {

    /**
     * The funnel remembered by a step sent with status 1. Zero means none, and then
     * trackSubscriptionConfirmed sends nothing.
     */
    public int funnelNameId;

    /**
     * Parameters added to every screen view.
     */
    public final HashMap params = new HashMap<>();

    /**
     * The application context.
     */
    public final Application application;

    /**
     * Initializes the application's tracker.
     *
     * @param application The application context.
     */
    public FunnelAnalyticsTracker(Application application) {
        this.application = application;
    }

    @Override
    public final void trackEvent(int eventId, Map<String, Object> extraParams) {
        // The event name is the text of the string resource, so eventId must be a string resource
        // id.
        logEvent(getResourceString(eventId), extraParams);
    }

    @Override
    public final void logEvent(String eventName, Map<String, Object> extraParams) {
        // Null or empty names are dropped without recording anything.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        AnalyticsSdk sdk = AnalyticsSdk.Holder.instance;
        EventsModule.Events events;
        if (!sdk.initialized) {
            SdkLogger logger = sdk.logger;
            events = null;
            logger.error("Countly.sharedInstance().init must be called before accessing events", null);
            return;
        } else {
            events = sdk.eventsModule.events;
        }
        // The event is recorded while the SDK host's lock is held.
        synchronized (events.owner.host) {
            synchronized (events.owner.host) {
                // Record the event.
                events.recordEvent(eventName, extraParams, 0.0);
            }
        }
    }

    /**
     * Tracks an analytics event when the user selects a login method.
     *
     * @param onboarding True if in the onboarding funnel, false for the login funnel
     * @param autoSelected True if the login is automatic
     */
    @Override
    public final void trackLoginMethodSelected(int funnelId, boolean onboarding, boolean autoSelected) {
        // Onboarding gives step "2a" with status 0. Login gives "1a" with status 1, which
        // remembers funnelId.
        String funnelType = onboarding ? "onboarding" : "login";
        String funnelStep = (onboarding ? 2 : 1) + "a";
        String funnelStepName = "select login method";
        String loginMethod = autoSelected ? "auto" : "sms";
        int status = !onboarding ? 1 : 0;

        trackFunnelStep(funnelId, funnelType, funnelStep, funnelStepName, status, loginMethod, null, null, null);
    }

    /**
     * Tracks an analytics event when the user requests a pin code.
     *
     * @param onboarding True if in the onboarding funnel, false for the login funnel
     */
    @Override
    public final void trackPinRequested(int funnelId, boolean onboarding) {
        String funnelType = onboarding ? "onboarding" : "login";
        String funnelStep = (onboarding ? 2 : 1) + "b";
        String funnelStepName = "request pin code";
        // Status 1 is used only in the login funnel when not logging in via a call;
        // trackLoginConfirmation clears loggingInViaCall.
        int status = !onboarding && !loggingInViaCall ? 1 : 0;

        trackFunnelStep(funnelId, funnelType, funnelStep, funnelStepName, status, null, null, null, null);
    }

    /**
     * Tracks an analytics event when the login is confirmed.
     *
     * @param config The service configuration, or null if unavailable
     * @param onboarding True if in the onboarding funnel, false for the login funnel
     */
    @Override
    public final void trackLoginConfirmation(SettingsProto.ServiceConfig config, boolean onboarding) {
        // Check if this is a new customer.
        boolean newCustomer;
        String customerStatus;
        // A null config is reported as "unavailable" and counts as a new customer, so onboarding
        // still gets status 0.
        if (config != null) {
            newCustomer = CallerUtils.isNewOrDeactivated(config);
            customerStatus = newCustomer ? "new customer" : "already registered";
        } else {
            customerStatus = "unavailable";
            newCustomer = true;
        }

        // Status is 2 unless this is onboarding a new customer. Neither value replaces the
        // remembered funnel.
        int status = onboarding && newCustomer ? 0 : 2;
        String funnelType = onboarding ? "onboarding" : "login";
        int index = onboarding ? 2 : 1;
        // The step is one past the index, so onboarding gives "3" and login gives "2".
        String funnelStep = Integer.toString(index + 1);
        String funnelStepName = "login confirmation";

        // Uses the remembered funnel rather than a parameter. If none is remembered,
        // trackFunnelStep logs and returns.
        trackFunnelStep(funnelNameId, funnelType, funnelStep, funnelStepName, status, null, customerStatus, null, null);

        // We're no longer logging in via a call.
        loggingInViaCall = false;
    }

    /**
     * Tracks an analytics event when the user initiates the login.
     *
     * @param onboarding True if in the onboarding funnel, false for the login funnel
     */
    @Override
    public final void trackLoginInitiated(boolean onboarding) {
        String funnelType = onboarding ? "onboarding" : "login";
        String funnelStep = (onboarding ? 2 : 1) + "c";
        String funnelStepName = "initiate login";
        int status = 0;

        trackFunnelStep(funnelNameId, funnelType, funnelStep, funnelStepName, status, null, null, null, null);
    }

    @Override
    public final void trackScreenView(String screenName, Map extraParams) {
        // Nothing is sent while tracking is disabled or when the screen name is empty.
        if (disabled) {
            return;
        }

        if (TextUtils.isEmpty(screenName)) {
            return;
        }

        // Copied so that per-view values never leak into the shared params.
        HashMap<String, Object> paramMap = new HashMap<>(params);
        paramMap.put(getResourceString(R.string.tracker_common_param_screen_name), screenName);
        // The section is the text before the first colon, so "shop:detail" gives "shop". A name
        // without a colon is used whole.
        paramMap.put(getResourceString(R.string.tracker_common_param_app_section), screenName.split(":")[0]);
        paramMap.put(getResourceString(R.string.tracker_common_param_login_status),
                TokenManager.instance.hasCredentials() ? "logged in" : "not logged in");

        String previousScreen = getResourceString(R.string.tracker_common_param_previous_screen);
        // Until a screen has been popped, the previous screen is reported as "splash screen".
        paramMap.put(previousScreen, lastPoppedName == null ? "splash screen" : lastPoppedName);

        // A restricted network is reported as cellular, and anything else as wifi.
        paramMap.put(getResourceString(R.string.tracker_common_param_connection_type),
                TokenManager.instance.isRestrictedNetwork() ? "cellular" : "wifi");

        if (extraParams != null) {
            // Extra params go in last, so they override the standard keys when the keys collide.
            paramMap.putAll(extraParams);
        }

        AnalyticsSdk sdk = AnalyticsSdk.Holder.instance;
        ViewsModule.Views views;
        if (!sdk.initialized) {
            sdk.logger.error("Countly.sharedInstance().init must be called before accessing views", null);
            views = null;
            return;
        } else {
            views = sdk.viewsModule.views;
        }
        synchronized (views.owner.host) {
            SdkModule module = views.owner;
            // Initialization is checked again under the host lock before the view is recorded.
            if (!module.host.initialized) {
                module.logger.error("Countly.sharedInstance().init must be called before recordView", null);
            } else {
                module.logger.info("[Views] Calling recordView [" + screenName + "]");
                views.owner.recordView(screenName, paramMap);
            }
        }
    }

    /**
     * Tracks an analytics event when the subscription is confirmed.
     */
    @Override
    public final void trackSubscriptionConfirmed() {
        // Only sent when an earlier step has remembered a funnel.
        int funnelNameId = this.funnelNameId;
        if (funnelNameId == 0) {
            return;
        }

        trackFunnelStep(funnelNameId, "onboarding", "4", "subscription confirmation", 2, null, null, null, null);
    }

    /**
     * Tracks an analytics event when the shop is shown to the user.
     */
    @Override
    public final void trackShopEntered() {
        // Always uses the sign-up funnel, and status 1 makes it the remembered funnel.
        int funnelId = R.string.tracker_onboarding_sign_up_funnel_name;
        String funnelStep = "1";
        String funnelStepName = "enter shop";
        int status = 1;
        trackFunnelStep(funnelId, "onboarding", funnelStep, funnelStepName, status, null, null, null, null);
    }

    /**
     * Tracks an analytics event when initiating a subscription.
     */
    @Override
    public final void trackSubscriptionInitiated(int funnelId, ShopProto.Product product) {
        // The shop funnel records step 1 with product details and remembers the funnel. The
        // sign-up funnel records step 3, and other ids are ignored.
        if (funnelId == R.string.tracker_onboarding_shop_funnel_name) {
            trackFunnelStep(funnelId, "onboarding", "1", "initiate subscription", 1, null, null,
                    product != null ? product.getId() : null,
                    product != null ? product.getTitle() : null);
        } else if (funnelId == R.string.tracker_onboarding_sign_up_funnel_name) {
            trackFunnelStep(funnelId, "onboarding", "3", "initiate subscription", 0, null, null, null, null);
        }
    }

    /**
     * Tracks an analytics event when selecting a track.
     */
    @Override
    public final void trackSongSelected(int funnelId, String productId, String productName) {
        // The quick funnel starts here, as step 1 with status 1. Other funnels record step 2 with
        // status 0.
        boolean quickFunnel = funnelId == R.string.tracker_onboarding_quick_funnel_name;

        trackFunnelStep(funnelId, "onboarding", quickFunnel ? "1" : "2", "select track",
                quickFunnel ? 1 : 0, null, null, productId, productName);
    }

    /**
     * Performs onboarding analytics events.
     *
     * @param funnelNameId - the onboarding funnel name resource id.
     * @param funnelType - The funnel type, "onboarding" or "login".
     * @param funnelStep - The funnel step.
     * @param funnelStepName - The funnel step name.
     * @param status - The status; 0 leaves it out, 1 remembers the funnel for later steps.
     * @param loginMethod - The login method, sms or auto.
     * @param customerStatus - The customer status. e.g.: new customer, already registered.
     */
    public final void trackFunnelStep(int funnelNameId, String funnelType,
                                 String funnelStep, String funnelStepName,
                                 int status, String loginMethod, String customerStatus,
                                 String productId, String productName) {

        // Zero is not a valid resource id, so nothing is recorded.
        if (funnelNameId == 0) {
            AppUtils.log("Invalid string resource for funnelNameId");
            return;
        }

        // Remember the funnel for later steps.
        if (1 == status) {
            this.funnelNameId = funnelNameId;
        }

        String funnelNameString = getResourceString(funnelNameId);

        HashMap<String, Object> stepParams = new HashMap<>();
        stepParams.put(getResourceString(R.string.tracker_common_param_funnel_name), funnelNameString);
        stepParams.put(getResourceString(R.string.tracker_common_param_funnel_type), funnelType);
        stepParams.put(getResourceString(R.string.tracker_common_param_funnel_step), funnelStep);
        stepParams.put(getResourceString(R.string.tracker_common_param_funnel_step_name), funnelStepName);
        // Status 0 leaves the status key out. Other values are named through Strings.stateName.
        if (0 != status) {
            stepParams.put(getResourceString(R.string.tracker_common_param_funnel_status), Strings.stateName(status));
        }
        // Null optional values leave their keys out instead of sending null.
        if (null != loginMethod) {
            stepParams.put(getResourceString(R.string.tracker_common_param_funnel_login_method), loginMethod);
        }
        if (null != customerStatus) {
            stepParams.put(getResourceString(R.string.tracker_common_param_customer_status), customerStatus);
        }
        if (null != productId) {
            stepParams.put(getResourceString(R.string.tracker_common_param_product_id), productId);
        }
        if (null != productName) {
            stepParams.put(getResourceString(R.string.tracker_common_param_product_name), productName);
        }

        // For a funnel named "X" at step "2a", this gives "funnel step X 2a".
        String eventMessage = "funnel step " + funnelNameString + " " + funnelStep;

        // Sent through Tracker.getInstance() rather than directly through this object.
        Tracker.getInstance().logEvent(eventMessage, stepParams);
    }

    /**
     * Fetch the string literal value straight from the string resource.
     *
     * @param resourceId The resource Id.
     * @return String.
     */
    public final String getResourceString(int resourceId) {
        return application.getString(resourceId);
    }

    @Override
    public final void trackScreen(Activity activity, String screenName) {
        trackScreenView(screenName, null);
    }

    /**
     * Empty on purpose, since this tracker does no session handling.
     */
    @Override
    public final void startSession() {
    }

    @Override
    public final void trackEventWithoutParams(int resourceId) {
        trackEvent(resourceId, null);
    }

    @Override
    public final void endSession() {
    }

    @Override
    public final int getFunnelNameId() {
        return funnelNameId;
    }
}
