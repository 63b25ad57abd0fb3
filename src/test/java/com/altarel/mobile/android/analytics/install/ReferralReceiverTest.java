/*
 * Robolectric test of the install-referrer path. It starts the backend and delivers an
 * INSTALL_REFERRER broadcast to ReferralReceiver. It then checks the campaign values stored in the
 * referralSource preferences. Finally it runs InstallTracker through PreinstallServiceTest's
 * worker helpers and inspects the last install event the backend received.
 */
package com.altarel.mobile.android.analytics.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.work.ListenableWorker;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReferralReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The campaign keys of the referrer are kept, the rest dropped, and the tracker's run sends them. */
    @Test
    public void referrerIsStoredAndSentWithInstallEvent() throws Exception {
        backend.Backend server = backend.Backend.startForApp();
        new ReferralReceiver().onReceive(app, new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source%3Dflyer%26utm_medium%3Dposter%26utm_campaign%3Dspring%26other%3Dx"));
        SharedPreferences prefs = app.getSharedPreferences("referralSource", Context.MODE_PRIVATE);
        assertEquals("flyer", prefs.getString("utm_source", null));
        assertEquals("spring", prefs.getString("utm_campaign", null));
        // other=x must be dropped, so keys that are not campaign keys never reach the preference
        // file.
        assertFalse(prefs.contains("other"));

        // The helper runs the worker's doWork on a background thread while it idles the main
        // looper. Success means doWork finished without asking for a retry or reporting failure.
        assertEquals(new ListenableWorker.Result.Success(), com.altarel.mobile.android.rbtplus.services.preinstall.PreinstallServiceTest
                .run(new InstallTracker(app, com.altarel.mobile.android.rbtplus.services.preinstall.PreinstallServiceTest.workerParameters())));
        // Takes the last element, so earlier events recorded in the list are ignored. If no event
        // was sent at all, this throws IndexOutOfBoundsException.
        Map<String, String> sent = server.installEvents.get(server.installEvents.size() - 1);
        assertEquals("flyer", sent.get("referralSource"));
        // utm_medium is not checked in the preferences above; it is checked only here, where it
        // must arrive as referralMedium.
        assertEquals("poster", sent.get("referralMedium"));
        assertEquals("spring", sent.get("referralCampaign"));
    }
}
