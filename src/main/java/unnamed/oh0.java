/*
 * Connection-failure listener for one auto-managed client. onConnectionFailed stores a new wh0,
 * holding this listener's client id and the result, in the helper's shared reference e. It then
 * forwards the result to the wrapped listener when there is one.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;

/* Stand-in (sign-in service): Play services' Smart Lock client internals under the made-up names the login screen uses. Play services is not on this machine; see README. */

/** One auto-managed client: records its connection failure with the helper and passes it on. */
public final class oh0 implements OnConnectionFailedListener {
    public final rh0 a;
    public final int b;
    public final gm c;
    public final OnConnectionFailedListener d;

    public oh0(rh0 helper, int clientId, gm client, OnConnectionFailedListener listener) {
        this.a = helper;
        this.b = clientId;
        this.c = client;
        this.d = listener;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // set() overwrites, so only the latest failure across all of the helper's clients is kept.
        // For example, client 0 failing and then client 1 failing leaves a wh0 with id 1.
        a.e.set(new wh0(b, result));
        if (d != null) {
            d.onConnectionFailed(result);
        }
    }
}
