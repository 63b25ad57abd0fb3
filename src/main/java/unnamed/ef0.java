/*
 * Builds a client that never connects. The constructor keeps only the context and the failure
 * listeners given at build time, and d() reports SERVICE_MISSING to those and then to the
 * listeners added later through e. isConnected always answers false, and n is a static helper that
 * chooses a sign-in mode from the clients' f() answers.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;

/* Stand-in (sign-in service): Play services' Smart Lock client internals under the made-up names the login screen uses. Play services is not on this machine; see README. */

/**
 * The built client. Connecting needs Play services, which this machine lacks, so connect() reports
 * the failure (SERVICE_MISSING, code 1) to the failure listeners and the client never connects.
 */
public final class ef0 extends gm {
    public final Context a;
    public final List<OnConnectionFailedListener> b;
    public final Listeners e = new Listeners();

    public ef0(Context context, Lock lock, Looper looper, p9 settings, GoogleApiAvailability availability, be0 signInBuilder,
               Map apiRequired, ArrayList<gm.a> connectionCallbacks, ArrayList<OnConnectionFailedListener> failedListeners, Map clients,
               int clientId, int signInMode, ArrayList<ki0> apiCallbacks) {
        this.a = context;
        this.b = failedListeners;
    }

    /** Sign-in mode of the clients: 1 when one of them needs sign-in, else 3. */
    public static int n(Collection clients, boolean allowSignIn) {
        for (Object client : clients) {
            if (((w0.f) client).f()) {
                return 1;
            }
        }
        return 3;
    }

    /** The failure listeners registered after building, such as the auto-manage entry. */
    public static final class Listeners {
        public final List<OnConnectionFailedListener> a = new ArrayList<>();

        public void b(OnConnectionFailedListener listener) {
            a.add(listener);
        }
    }

    @Override
    public void d() {
        // A single result object goes to every listener, and the build-time listeners hear first.
        ConnectionResult result = new ConnectionResult(ConnectionResult.SERVICE_MISSING);
        for (OnConnectionFailedListener listener : b) {
            listener.onConnectionFailed(result);
        }
        for (OnConnectionFailedListener listener : e.a) {
            listener.onConnectionFailed(result);
        }
    }

    @Override
    public boolean isConnected() {
        return false;
    }
}
