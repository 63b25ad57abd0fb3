/*
 * Describes an API by name c, builder a and key b, with nested types for building its client. e
 * supplies a default empty scope list. a extends e with the abstract c(), which creates the client
 * from a context, a looper, p9 settings, options and two ki0 values. f is what every such client
 * implements.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/* Stand-in (sign-in service): Play services' Smart Lock client internals under the made-up names the login screen uses. Play services is not on this machine; see README. */

/** A Play services API: its client builder (a), client key (b) and name (c). */
public final class w0<O> {
    public final a<?, O> a;
    public final Object b;
    public final String c;

    public w0(String name, a<?, O> builder, Object key) {
        this.c = name;
        this.a = builder;
        this.b = key;
    }

    /** Builds the API's client; a() lists the scopes the API implies. */
    public abstract static class e<T, O> {
        public List a() {
            // Collections.emptyList() is immutable, so callers cannot add to the default list; a
            // builder whose API implies scopes must override a().
            return Collections.emptyList();
        }
    }

    public abstract static class a<T extends f, O> extends e<T, O> {
        public abstract T c(Context context, Looper looper, p9 settings, O options, ki0 callbacks, ki0 failedListener);
    }

    /** The client of one API; f() tells whether it needs sign-in. */
    public interface f {
        boolean f();
    }
}
