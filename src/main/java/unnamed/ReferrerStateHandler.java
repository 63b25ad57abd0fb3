package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.altarel.mobile.android.analytics.install.ReferralReceiver;

/**
 * Receives the install referrer from the store once the connection is set up, stores its
 * campaign parameters as the referrer broadcast does (ReferralReceiver), and marks the data as
 * received so it is not requested again.
 */
public final class ReferrerStateHandler implements InstallReferrerStateListener {

    public final InstallReferrerClient client;
    public final Context context;
    public final SharedPreferences preferences;

    public ReferrerStateHandler(InstallReferrerClient client, Context context, SharedPreferences preferences) {
        this.client = client;
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                String referrer = client.getInstallReferrer().getInstallReferrer();
                new ReferralReceiver().onReceive(context, new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
                preferences.edit().putBoolean("playInstallReferrerDataReceived", true).apply();
            } catch (RemoteException e) {
                AppUtils.logError(e);
            }
        }
        client.endConnection();
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}
