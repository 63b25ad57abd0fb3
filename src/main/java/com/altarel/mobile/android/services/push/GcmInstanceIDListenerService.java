package com.altarel.mobile.android.services.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;

import unnamed.PreferenceKey;
import unnamed.PushIdStore;
import unnamed.PushRegistrar;
import unnamed.TokenRefreshService;

/**
 * Service that handles push token changes by clearing the stored push id and registering again.
 */
public class GcmInstanceIDListenerService extends TokenRefreshService {
    /**
     * Invoked when a new push token is issued.
     */
    @Override
    public final void onTokenRefresh() {
        // Reset the logged push id flag so the new id gets logged again.
        final Context context = RbtPlusApplication.getInstance().getApplicationContext();
        // Resetting this flag makes the new push id get logged again after registration.
        PreferenceKey key = PreferenceKey.PUSH_ID_LOGGED;
        // The flag lives in the "referralSource" preferences file; apply writes it asynchronously.
        SharedPreferences.Editor settings = context.getSharedPreferences("referralSource", 0).edit();
        settings.putBoolean(key.toString(), false);
        settings.apply();

        // Clear the stored push id.
        PushIdStore.setPushId(context, "");

        // Register again to obtain the new push id.
        PushRegistrar.getInstance().register(context);
    }
}
