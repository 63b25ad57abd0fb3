/*
 * Immutable call description copied from its nested builder a. The builder's fields are mutable,
 * and a() snapshots them into a new r50, so later builder changes do not reach calls already
 * built. The feature array, however, is shared rather than copied.
 */
package unnamed;

import com.google.android.gms.common.Feature;

/** A call on a Play services client: its body (a), the features it needs (c) and its method key (d). */
public final class r50 {
    public final pa0 a;
    public final Feature[] c;
    public final int d;

    public r50(a<?> builder) {
        this.a = builder.a;
        this.c = builder.c;
        this.d = builder.d;
    }

    public static final class a<T> {
        public pa0 a;
        public Feature[] c;
        public int d;

        public r50 a() {
            return new r50(this);
        }
    }
}
