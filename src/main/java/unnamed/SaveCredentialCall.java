/*
 * Pairs a client with the credential it should save and holds the status callback;
 * setResultCallback only stores it, replacing any earlier one.
 */
package unnamed;

import com.google.android.gms.auth.api.credentials.Credential;

/* Stand-in (sign-in service): Play services' Smart Lock client internals under the made-up names the login screen uses. Play services is not on this machine; see README. */

/** A queued credential save of a client; setResultCallback() sets the callback for its status. */
public final class SaveCredentialCall {
    public final GoogleApiClient client;
    public final Credential credential;
    /**
     * Null until setResultCallback is called.
     */
    public AuthResultCallback callback;

    public SaveCredentialCall(GoogleApiClient client, Credential credential) {
        this.client = client;
        this.credential = credential;
    }

    public void setResultCallback(AuthResultCallback callback) {
        this.callback = callback;
    }
}
