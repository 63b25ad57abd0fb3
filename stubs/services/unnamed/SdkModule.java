// Stand-in, not the real service: analytics is a hosted service that this project does not
// rebuild. This stand-in of the analytics SDK keeps what it is given in memory and sends nothing.
package unnamed;

import java.util.Map;

/**
 * Stand-in for a module of the analytics SDK: its host SDK (also the lock) and logger.
 */
public final class SdkModule {

    public final AnalyticsSdk host;
    public final SdkLogger logger;

    public SdkModule(AnalyticsSdk host, SdkLogger logger) {
        this.host = host;
        this.logger = logger;
    }

    public void recordView(String name, Map<String, Object> params) {
        host.record("view", name, params);
    }
}
