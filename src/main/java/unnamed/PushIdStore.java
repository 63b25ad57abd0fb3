/*
 * Writes the id as the string "pushId" in the private "referralSource" preferences; apply()
 * commits it to disk asynchronously.
 */
package unnamed;

import android.content.Context;

/**
 * Keeps the push id where the install tracker reads it from.
 */
public final class PushIdStore {

    private PushIdStore() {
    }

    public static void setPushId(Context context, String pushId) {
        context.getSharedPreferences("referralSource", Context.MODE_PRIVATE).edit().putString("pushId", pushId).apply();
    }
}
