package unnamed;

import java.util.ArrayList;

public final class StateHolder {
	
	public volatile StateStore mainStore;
	public final ArrayList callbacks;
	public volatile ViewCallbacks state;
	
	public StateHolder(CallbackRegistry<SessionHost> sessionHostRegistry) {
		super();
		this.mainStore = new InitialStateStore();
        this.callbacks = new ArrayList();
        this.state = new AttributeIds();
        final QueueTask fetchProfileAfterLogin = new QueueTask(this, 2);
        // Throws ClassCastException unless the registry passed in is a DeferredRegistry.
        final DeferredRegistry sessionHostRegistry2 = (DeferredRegistry)sessionHostRegistry;
        sessionHostRegistry2.addCallback(fetchProfileAfterLogin);
	}
}
