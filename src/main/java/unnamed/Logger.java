package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Writes an error that is handled but worth seeing to the log.
 */
public final class Logger {
    public static void logError(Throwable t) {
        Log.e("RbtPlus", String.valueOf(t.getMessage()), t);
    }

    /**
     * Starts an activity; a device without one for the intent only logs it.
     */
    public static void startActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            logError(e);
        }
    }
}
