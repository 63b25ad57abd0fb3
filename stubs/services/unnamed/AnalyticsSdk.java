// Stand-in, not the real service: analytics is a hosted service that this project does not
// rebuild. This stand-in of the analytics SDK keeps what it is given in memory and sends nothing.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics SDK: the shared instance, its logger and its event and view modules.
 */
public final class AnalyticsSdk {

    public static final class Holder {
        public static final AnalyticsSdk instance = new AnalyticsSdk();
    }

    public boolean initialized;
    public final SdkLogger logger = new SdkLogger();
    public final SdkModule module = new SdkModule(this, logger);
    public final EventsModule eventsModule = new EventsModule(module);
    public final ViewsModule viewsModule = new ViewsModule(module);

    /** What was recorded, newest last: event or view name with its parameters. */
    public final List<Object[]> recorded = new ArrayList<>();

    public synchronized void init(Context context) {
        initialized = true;
    }

    synchronized void record(String kind, String name, Map<String, Object> params) {
        recorded.add(new Object[] {kind, name, params});
    }
}
