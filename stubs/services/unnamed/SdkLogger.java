// Stand-in, not the real service: analytics is a hosted service that this project does not
// rebuild. This stand-in of the analytics SDK keeps what it is given in memory and sends nothing.
package unnamed;

import android.util.Log;

/**
 * Stand-in for the analytics SDK's logger.
 */
public final class SdkLogger {

    public void error(String message, Throwable t) {
        Log.e("Analytics", message, t);
    }

    public void info(String message) {
        Log.i("Analytics", message);
    }
}
