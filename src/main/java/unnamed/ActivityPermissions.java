/*
 * Wraps ActivityCompat.requestPermissions so callers can ask for runtime permissions with one
 * static call.
 */
package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Asks the user for runtime permissions on behalf of an activity. */
public final class ActivityPermissions {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The user's answer arrives later in the activity's onRequestPermissionsResult under the
        // same requestCode, not as a return value.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
