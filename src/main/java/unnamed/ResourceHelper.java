/*
 * Three nested classes offer the same colour lookup, each a direct call to ContextCompat.getColor.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour lookups through a context, under the names the callers use.
 */
public final class ResourceHelper {

    public static final Object LOCK = new Object();

    private ResourceHelper() {
    }

    public static final class Colors {
        public static int getColor(Context context, int colorId) {
            // Returns the packed ARGB colour, not the id; on newer platforms it is resolved with
            // the context's theme, and an unknown id throws Resources.NotFoundException.
            return ContextCompat.getColor(context, colorId);
        }
    }

    public static final class ColorCompat {
        public static int getColor(Context context, int colorId) {
            return ContextCompat.getColor(context, colorId);
        }
    }

    public static final class ColorApi {
        public static int getColor(Context context, int colorId) {
            return ContextCompat.getColor(context, colorId);
        }
    }
}
