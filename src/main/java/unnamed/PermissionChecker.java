/*
 * Static helpers that pass straight through to ContextCompat. Both this class and the nested
 * ColorResolver have private constructors, so no instance can be made from outside.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks (0 means granted) and theme-independent colour lookups.
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). checkSelfPermission
     * below gives the same result.
     */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return checkPermission(context, permission);
    }

    public static final class ColorResolver {
        private ColorResolver() {
        }

        public static int getColor(Context context, int colorId) {
            return ContextCompat.getColor(context, colorId);
        }
    }
}
