/*
 * Each call returns a new anonymous client that answers true from f(). ef0.n therefore chooses
 * mode 1 for any set of clients that contains one of them.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

/* Stand-in (sign-in service): Play services' Smart Lock client internals under the made-up names the login screen uses. Play services is not on this machine; see README. */

/** Builder of the sign-in API's client, which needs sign-in. */
public final class be0 extends w0.a<w0.f, b30> {
    @Override
    public w0.f c(Context context, Looper looper, p9 settings, b30 options, ki0 callbacks, ki0 failedListener) {
        return new w0.f() {
            @Override
            public boolean f() {
                return true;
            }
        };
    }
}
