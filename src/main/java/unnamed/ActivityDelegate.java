/*
 * Base for objects that attach behaviour to an activity. The constructor copies shared
 * collaborators out of a host and an analytics configuration into public fields. Each lifecycle
 * hook below is an empty default that subclasses override as needed.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

public abstract class ActivityDelegate {
    public DelegateBundle bundle;
    public DelegateConfig config;
    public final DelegateHost host;
    public DelegateNavigator navigator;
    public DelegateRouter router;
    public DelegateState state;
    public DelegateSession session;

    public void attach(Activity activity) {
    }

    public void start() {
    }

    public void stop() {
    }

    /**
     * Only host is final. The other fields are snapshots taken here and keep these values unless a
     * subclass reassigns them, for example in update.
     */
    public ActivityDelegate(DelegateHost host, AnalyticsConfig analyticsConfig) {
        this.host = host;
        this.bundle = host.bundle;
        this.config = analyticsConfig.config;
        this.session = analyticsConfig.session;
        this.state = analyticsConfig.state;
        this.router = analyticsConfig.router;
        this.navigator = analyticsConfig.navigator;
    }

    public void resume(Activity activity) {
    }

    public void pause() {
    }

    public void handleItems(List list, boolean fromUser) {
    }

    public void update(AnalyticsConfig analyticsConfig) {
    }
}
