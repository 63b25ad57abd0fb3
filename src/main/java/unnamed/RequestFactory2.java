/*
 * Creates a TransportBackend from a given ChannelConfig.
 */
package unnamed;

import com.google.android.datatransport.runtime.backends.TransportBackend;

public interface RequestFactory2 {
    TransportBackend create(ChannelConfig channelConfig);
}
