/*
 * Checked exception whose message and cause are passed unchanged to Exception.
 */
package unnamed;

public final class RequestException extends Exception {
    public RequestException(String str, Throwable th) {
        super(str, th);
    }
}
