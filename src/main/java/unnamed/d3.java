/*
 * Declares one shared API value named "Auth.CREDENTIALS_API". Its builder makes clients that
 * answer false from f(), so a set made only of such clients leads ef0.n to return 3.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

/* Stand-in (sign-in service): Play services' Smart Lock client internals under the made-up names the login screen uses. Play services is not on this machine; see README. */

/** The Smart Lock credentials API; its client needs no sign-in. */
public final class d3 {
    public static final w0 a_4 = new w0<>("Auth.CREDENTIALS_API", new w0.a<w0.f, Object>() {
        @Override
        public w0.f c(Context context, Looper looper, p9 settings, Object options, ki0 callbacks, ki0 failedListener) {
            return new w0.f() {
                @Override
                public boolean f() {
                    return false;
                }
            };
        }
    }, new Object());

    /**
     * The private constructor means the class is never instantiated; it only holds the static
     * value.
     */
    private d3() {
    }
}
