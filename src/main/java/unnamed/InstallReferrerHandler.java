/*
 * Handles the install referrer client's setup callback. On code 0 it reads the referrer string,
 * parses it into key/value pairs, saves them and schedules the install tracker's work. It then
 * ends the connection and marks the referrer handled in the preferences. Codes 1 and 2 mark it
 * handled without reading anything.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;
import android.text.TextUtils;

import com.altarel.mobile.android.analytics.install.InstallTracker;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.List;

public final class InstallReferrerHandler implements InstallReferrerStateListener {

    public final Context context;
    public final InstallReferrerClient serviceHolder;
    public final SharedPreferences preferences;

    public InstallReferrerHandler(InstallReferrerClient installReferrerServiceHolder, Context backgroundContext, SharedPreferences prefs) {
        serviceHolder = installReferrerServiceHolder;
        context = backgroundContext;
        preferences = prefs;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int installStep) {
        // Codes other than 0, 1 and 2 match no case, so nothing is marked and the referrer stays
        // pending.
        switch (installStep) {
            case 2:
                ReferrerUtils.markHandled(preferences);
                break;
            case 1:
                ReferrerUtils.markHandled(preferences);
                break;
            case 0:
                try {
                    ReferrerDetails data = serviceHolder.getInstallReferrer();
                    String referrerStr = data.getInstallReferrer();
                    // An empty referrer returns before endConnection and markHandled, leaving the
                    // connection open and the referrer unmarked.
                    if (TextUtils.isEmpty(referrerStr)) {
                        return;
                    }

                    List<Pair<String, String>> referrerData = ReferrerUtils.parseReferrer(referrerStr);
                    // Saving and scheduling happen only when parsing yields pairs; a referrer that
                    // yields none is still marked handled below.
                    if (!referrerData.isEmpty()) {
                        ReferrerUtils.saveReferrerData(context, referrerData);
                        InstallTracker.scheduleWork();
                    }

                    // close the connection to the referrer service
                    serviceHolder.endConnection();

                    // Reached only when the reads and endConnection succeed; an exception from any
                    // of them goes to the catch instead.
                    ReferrerUtils.markHandled(preferences);
                } catch (Exception e) {
                    // Any failure is logged and leaves the referrer unmarked.
                    AppUtils.logError(e);
                }
                break;
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        // The referrer is asked for again on the next start until it has been handled.
    }
}
