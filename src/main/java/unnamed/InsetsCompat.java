/*
 * Immutable value type for four edge insets that can convert to and from Rect and the platform
 * Insets. The of and fromRect factories return a single shared ZERO instance for all-zero insets.
 * Equality and hashing compare all four edges.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;

public final class InsetsCompat {
    /**
     * Shared all-zero instance, returned by of so that zero insets do not allocate.
     */
    public static final InsetsCompat ZERO;
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    static {
        ZERO = new InsetsCompat(0, 0, 0, 0);
    }

    public InsetsCompat(int left, int top, int right, int bottom) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Returns the shared ZERO when all four edges are zero and a new instance otherwise.
     */
    public static InsetsCompat of(int left, int top, int right, int bottom) {
        if(left == 0 && top == 0 && right == 0 && bottom == 0) {
            return InsetsCompat.ZERO;
        }
        return new InsetsCompat(left, top, right, bottom);
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        // Requires the exact class, so objects of other types are never equal to these insets.
        if(object != null && InsetsCompat.class == object.getClass()) {
            InsetsCompat insets = (InsetsCompat)object;
            if(this.bottom != insets.bottom) {
                return false;
            }
            if(this.left != insets.left) {
                return false;
            }
            if(this.right != insets.right) {
                return false;
            }
            if(this.top != insets.top) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The leading 0*31 adds nothing. For (1,2,3,4): 1*31+2=33, 33*31+3=1026, 1026*31+4=31810.
        return (((0 * 31 + this.left) * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Insets{left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Copies the rect's four fields as inset amounts; a null rect throws NullPointerException.
     */
    public static InsetsCompat fromRect(Rect rect) {
        return of(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * android.graphics.Insets exists from API 29 on, so this is callable only on such devices.
     */
    public final Insets toPlatformInsets() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }
}
