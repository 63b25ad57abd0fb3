/*
 * Passes error logging and activity starts straight on to AppUtils' logError and
 * startActivitySafely.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * The log and start helpers under the name some callers use; the work is AppUtils'.
 */
public final class Logger {
    public static void logError(Throwable t) {
        AppUtils.logError(t);
    }

    public static void startActivity(Context context, Intent intent) {
        AppUtils.startActivitySafely(context, intent);
    }
}
