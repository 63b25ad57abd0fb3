/*
 * Gets the messaging token asynchronously; the first non-null one goes to InstallTracker, and then
 * a PUSH_ID_LOGGED flag in "referralSource" blocks any repeat.
 */
package unnamed;

import android.content.Context;

import com.altarel.mobile.android.analytics.install.InstallTracker;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Asks the messaging service for the push id and hands it to the install tracker once.
 */
public final class PushRegistrar {

    private static final PushRegistrar instance = new PushRegistrar();

    public static PushRegistrar getInstance() {
        return instance;
    }

    public void register(Context context) {
        // The application context outlives the caller, so the late success listener holds no
        // Activity.
        final Context appContext = context.getApplicationContext();
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            String key = PreferenceKey.PUSH_ID_LOGGED.toString();
            if (token != null && !appContext.getSharedPreferences("referralSource", Context.MODE_PRIVATE).getBoolean(key, false)) {
                InstallTracker.savePushId(token);
                // The flag is set only after savePushId and is never cleared here, so later tokens
                // are not passed on.
                appContext.getSharedPreferences("referralSource", Context.MODE_PRIVATE).edit().putBoolean(key, true).apply();
            }
        });
    }
}
