// Stand-in, not the real service: analytics is a hosted service that this project does not
// rebuild. This stand-in of the analytics SDK keeps what it is given in memory and sends nothing.
package unnamed;

import java.util.Map;

/**
 * Stand-in for the analytics SDK's events module.
 */
public final class EventsModule {

    public final Events events;

    public EventsModule(SdkModule owner) {
        this.events = new Events(owner);
    }

    public static final class Events {
        public final SdkModule owner;

        public Events(SdkModule owner) {
            this.owner = owner;
        }

        public void recordEvent(String name, Map<String, Object> params, double sum) {
            owner.host.record("event", name, params);
        }
    }
}
