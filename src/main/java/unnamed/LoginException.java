/*
 * An AuthFailureError raised when a login that a request depended on fails, so Volley's error path
 * carries it like any other auth failure.
 */
package unnamed;

import com.android.volley.AuthFailureError;

/**
 * A login that a request waited for has failed.
 */
public final class LoginException extends AuthFailureError {
    public LoginException(String message) {
        super(message);
    }

    public LoginException(String message, Exception cause) {
        super(message, cause);
    }
}
