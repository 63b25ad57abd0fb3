package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.altarel.mobile.android.analytics.install.InstallTracker;

import java.util.List;

/**
 * Handles the install referrer result once the referrer client has finished setting up.
 */
public final class InstallReferrerHandler implements ReferrerSetupListener {

    public final Context context;
    public final ReferrerClient serviceHolder;
    public final SharedPreferences preferences;

    public InstallReferrerHandler(ReferrerClient installReferrerServiceHolder, Context backgroundContext, SharedPreferences prefs) {
        serviceHolder = installReferrerServiceHolder;
        context = backgroundContext;
        preferences = prefs;
    }

    @Override
    public final void handleInstallStep(int installStep) {
        switch (installStep) {
            // Steps 1 and 2 mark the referrer as handled without reading it.
            case 2:
                ReferrerUtils.markHandled(preferences);
                break;
            case 1:
                ReferrerUtils.markHandled(preferences);
                break;
            case 0:
                try {
                    Bundle data = (Bundle) serviceHolder.getInstallReferrer().bundle;
                    String referrerStr = data.getString("install_referrer");
                    // An empty referrer returns here, before the preference is marked and before
                    // the service is unbound.
                    if (TextUtils.isEmpty(referrerStr)) {
                        return;
                    }

                    List<ValuePair<String, String>> referrerData = ReferrerUtils.parseReferrer(referrerStr);
                    // Data is saved and work scheduled only when parsing yields at least one pair.
                    if (!referrerData.isEmpty()) {
                        ReferrerUtils.saveReferrerData(context, referrerData);
                        InstallTracker.scheduleWork();
                    }

                    // close the connection to the referrer service
                    ReferrerClientImpl client = (ReferrerClientImpl) serviceHolder;
                    // Clearing the connection after unbinding prevents a second unbind of the same
                    // connection.
                    client.state = 3;
                    if (client.connection != null) {
                        ReferrerLog.verbose("Unbinding from service.");
                        client.context.unbindService(client.connection);
                        client.connection = null;
                    }
                    client.service = null;

                    ReferrerUtils.markHandled(preferences);
                } catch (Exception e) {
                    // Any failure is logged and leaves the referrer unmarked. This includes a
                    // client that is not ReferrerClientImpl.
                    AppUtils.logError(e);
                }
                break;
        }
    }
}
