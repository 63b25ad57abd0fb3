/*
 * Value object for a credential request built from nine arguments. Only the version, the
 * password-login flag and the account-type array are kept, as a, b and c. The array is stored as
 * given, not copied, so later changes to it by the caller show through c.
 */
package unnamed;

/* Stand-in (sign-in service): Play services' Smart Lock client internals under the made-up names the login screen uses. Play services is not on this machine; see README. */

/** A Smart Lock credential request: API version, password logins, account types and options. */
public final class ld {
    public final int a;
    public final boolean b;
    public final String[] c;

    public ld(int version, boolean passwordLoginSupported, String[] accountTypes, Object credentialPickerConfig,
              Object credentialHintPickerConfig, boolean idTokenRequested, String serverClientId, String nonce,
              boolean requireUserMediation) {
        this.a = version;
        this.b = passwordLoginSupported;
        this.c = accountTypes;
    }
}
