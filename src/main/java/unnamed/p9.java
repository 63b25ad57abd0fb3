/*
 * Immutable settings bundle handed to w0.a.c when a client is built. It holds the account, the
 * scope set, the per-API settings map, two strings and the options object g. Each value is stored
 * as passed, without checks, so nulls are kept and the set and map are not copied.
 */
package unnamed;

import android.accounts.Account;

import java.util.Map;
import java.util.Set;

/* Stand-in (sign-in service): Play services' Smart Lock client internals under the made-up names the login screen uses. Play services is not on this machine; see README. */

/** Client settings: the account, scopes, per-API settings (d), package and caller, sign-in options. */
public final class p9 {
    public final Account a;
    public final Set b;
    public final Map d;
    public final String e;
    public final String f;
    public final b30 g;

    public p9(Account account, Set scopes, Map apiSettings, String packageName, String callerName, b30 signInOptions) {
        this.a = account;
        this.b = scopes;
        this.d = apiSettings;
        this.e = packageName;
        this.f = callerName;
        this.g = signInOptions;
    }
}
