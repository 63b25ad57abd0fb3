/*
 * Checks that a new user's subscribe page hands the subscribe link to an activation, and that
 * unpaid billing ends that activation in the business error popup, while the page stays open. The
 * profile is fetched fresh from the backend for this number first, because the page is built from
 * that ServiceConfig.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.BackendSession;
import unnamed.SettingsProto;

/** The subscribe page of a new user: its subscribe link starts the activation, which the unpaid billing refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RbtPlusApplication.class)
public class SubscribeActivityTest {
    /**
     * A number different from the one StartTest subscribes with, so the backend gives this user a
     * state of its own.
     */
    private static final String NEW_USER = "4915199990000";

    @Test
    public void theSubscribeLinkActivatesAndEndsInTheUnpaidAnswer() throws Exception {
        Backend backend = BackendSession.login(NEW_USER);

        // The cache is cleared so requestProfile asks the backend for this number; await() blocks
        // until the answer is stored in response.
        SettingsCache.INSTANCE.cachedProfile = null; // an earlier test's user, in this process
        BackendSession profile = new BackendSession();
        SettingsCache.requestProfile(profile, profile);
        profile.await();

        SubscribeActivity page = Robolectric.buildActivity(SubscribeActivity.class, SubscribeActivity.createIntent(
                RbtPlusApplication.instance, (SettingsProto.ServiceConfig) profile.response, null)).setup().get();
        // Calls the page's web view client with the subscribe link, as a tap on that link would.
        // After the looper runs, the activation fragment has to be attached.
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "rbtplus://subscribe");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("ActivationFragment"));

        // Waits up to 300 rounds of 100 ms looper time plus 10 ms sleep for the out-of-credit
        // popup, which only appears after the activation's requests have been answered.
        for (int i = 0; i < 300 && page.getSupportFragmentManager().findFragmentByTag("businessErrorPopup") == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertNotNull("the out-of-credit answer", page.getSupportFragmentManager().findFragmentByTag("businessErrorPopup"));
        // More than three backend requests show that the activation went past its first call
        // before billing refused it.
        assertTrue(backend.requests() > 3);
        assertFalse(page.isFinishing());
    }
}
