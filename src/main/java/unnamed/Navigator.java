/*
 * Singleton that starts screens from a given activity; openAudioFilter opens
 * ApplyAudioFilterActivity and waits for its result under request code 1.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.altarel.mobile.android.rbtplus.ui.activity.ApplyAudioFilterActivity;

/**
 * Opens the app's screens from views that hold only their context.
 */
public final class Navigator {
    private static final Navigator INSTANCE = new Navigator();

    public static Navigator getInstance() {
        return INSTANCE;
    }

    /** The voice filter screen; its choice comes back as request 1, as from the recording screen. */
    public void openAudioFilter(Activity activity, int sortOrder) {
        // The result comes back to the given activity's onActivityResult with request code 1.
        activity.startActivityForResult(new Intent(activity, ApplyAudioFilterActivity.class), 1);
    }
}
