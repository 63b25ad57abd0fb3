/*
 * Reports an unanswered login as a Volley AuthFailureError, so request error paths handle it as an
 * authentication failure.
 */
package unnamed;

import com.android.volley.AuthFailureError;

/**
 * A login that a request waited for got no answer from the server; the stored credentials stay.
 */
public final class ProvisioningException extends AuthFailureError {
    public ProvisioningException() {
        super("no response from the login server");
    }
}
