/*
 * Checked exception built from a message, which may be null.
 */
package unnamed;

import java.util.Locale;

public final class InvalidLocaleException
extends Exception {
    public InvalidLocaleException(String message) {
        super(message);
        if (message != null) {
            message.toLowerCase(Locale.US);
        }
    }
}
