/*
 * Abstract client base that extends GoogleApiClient and keeps every instance in the shared set c.
 * j() reports connection state through isConnected(). g() hands back the same hj0 it receives, so
 * callers keep the request object they queued and can attach its callback afterwards.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/* Stand-in (sign-in service): Play services' Smart Lock client internals under the made-up names the login screen uses. Play services is not on this machine; see README. */

/**
 * The Play services client: its connection callbacks (a) and all clients (c); its failure listeners are Play
 * services' GoogleApiClient.OnConnectionFailedListener.
 */
public abstract class gm extends GoogleApiClient {
    /**
     * The set is backed by a WeakHashMap, so a client that nothing else references drops out of it
     * after garbage collection. The set is not synchronized.
     */
    public static final Set<gm> c = Collections.newSetFromMap(new WeakHashMap<gm, Boolean>());

    public interface a {
        void l(int cause);
    }

    /** Connects. */
    public abstract void d();

    /** Whether the client can take calls now. */
    public final boolean j() {
        return isConnected();
    }

    /** Queues a credential request; it runs only on a connected client, so here it stays pending. */
    public final hj0 g(hj0 call) {
        return call;
    }
}
