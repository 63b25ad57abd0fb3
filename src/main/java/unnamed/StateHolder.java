/*
 * Forwards analytics events to a connector that may arrive later. state is a volatile callback
 * that starts as a no-op and is swapped once the deferred connector becomes available.
 */
package unnamed;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Deferred;

import java.util.ArrayList;

public final class StateHolder {
	
	public volatile StateStore mainStore;
	public final ArrayList callbacks;
	public volatile ViewCallbacks state;
	
	public StateHolder(Deferred<AnalyticsConnector> sessionHostRegistry) {
		super();
		this.mainStore = new StateStore();
        this.callbacks = new ArrayList();
        // The initial callback does nothing.
        this.state = params -> { };
        // Replaces state with a callback that logs each event under origin "clx" and name "_ae";
        // volatile makes the swap visible to other threads.
        final Deferred.DeferredHandler<AnalyticsConnector> fetchProfileAfterLogin = provider -> this.state = params -> provider.get().logEvent("clx", "_ae", params);
        // Events are dropped until the analytics connector is available, then go to it.
        final Deferred<AnalyticsConnector> sessionHostRegistry2 = sessionHostRegistry;
        sessionHostRegistry2.whenAvailable(fetchProfileAfterLogin);
	}
}
