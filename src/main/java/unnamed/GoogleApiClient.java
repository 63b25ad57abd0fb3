/*
 * Models the credential client as the credential save sees it: a connection check, plus execute,
 * which hands back the same call it was given.
 */
package unnamed;

/* Stand-in (sign-in service): Play services' Smart Lock client internals under the made-up names the login screen uses. Play services is not on this machine; see README. */

/** The Smart Lock client as the credential save sees it; gm is the same client. */
public abstract class GoogleApiClient {
    public abstract boolean isConnected();

    /** Queues the save; it runs only on a connected client, so here it stays pending. */
    public final SaveCredentialCall execute(SaveCredentialCall call) {
        return call;
    }
}
