package unnamed;

import android.util.Log;

/**
 * Writes an error that is handled but worth seeing to the log.
 */
public final class Logger {
    public static void logError(Throwable t) {
        Log.e("RbtPlus", String.valueOf(t.getMessage()), t);
    }
}
