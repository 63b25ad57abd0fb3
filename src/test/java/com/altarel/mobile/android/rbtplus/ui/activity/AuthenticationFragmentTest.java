/*
 * Exercises the login activity through its authentication fragment. Each test starts a fresh
 * backend, opens the activity with the LOGIN action, and waits until the phone field is shown. It
 * then types a number and a PIN and clicks the action buttons. Replies arrive asynchronously, so
 * every dependent step polls through waitFor, which advances the main looper. Success is read from
 * the activity result and the stored access token. Failure is read from the error dialog tag and
 * from the backend's request count.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import backend.Backend;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;

import de.tmobile.android.app.rbt.R;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.TokenManager;

/** Log in with the number and the SMS PIN, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RbtPlusApplication.class)
public class AuthenticationFragmentTest {
    private static final String MSISDN = unnamed.BackendSession.MSISDN;
    private Backend backend;
    private AuthenticationActivity activity;

    @Before
    public void openLogin() throws Exception {
        // A new backend per test, so PINs and request counts never carry over from an earlier
        // test.
        backend = Backend.startForApp();
        Intent intent = new Intent(RbtPlusApplication.instance, AuthenticationActivity.class)
                .setAction("com.altarel.mobile.android.rbtplus.LOGIN");
        activity = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        // The fragment and its phone field only appear after the activity settles, so setup()
        // alone is not enough.
        waitFor(() -> fragment() != null && fragment().phoneNumberInput.isShown());
    }

    /**
     * Looked up by tag on every call rather than cached, so a recreated fragment is still found.
     */
    private AuthenticationFragment fragment() {
        return (AuthenticationFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment.authentication");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds, each advancing the looper by 100 ms and sleeping 10 ms of real time
        // for background threads. That is about 50 s of looper time and 5 s of wall time before
        // giving up.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a timeout fails with a message instead of letting
        // the test go on.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * The error dialog is found by its tag in the fragment's parent fragment manager.
     */
    private boolean errorShown() {
        FragmentManager fm = fragment().getParentFragmentManager();
        return fm.findFragmentByTag("errorDialog") != null;
    }

    private void requestPin() throws InterruptedException {
        // typed nationally, with the trunk prefix; the app sends it with the country code
        fragment().phoneNumberInput.setText("0" + MSISDN.substring(2));
        // The PIN button sends the request, and isPinRequested turns true once the reply has been
        // handled.
        activity.findViewById(R.id.button_action_pin).performClick();
        waitFor(() -> fragment().isPinRequested);
    }

    @Test
    public void theIssuedPinLogsInAndTheNextStartReachesHome() throws Exception {
        requestPin();
        // The backend reports the PIN it issued to this number, so the right PIN is typed without
        // any SMS.
        fragment().pinCodeInput.setText(backend.pinOf(MSISDN));
        activity.findViewById(R.id.button_action_register).performClick();
        // Finishing marks the end of the login; RESULT_OK and a stored token must both follow.
        waitFor(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(TokenManager.instance.getAccessToken());
        StartTest.home(); // the next start goes past the login to the home screen
    }

    @Test
    public void aWrongPinShowsTheErrorAndStays() throws Exception {
        requestPin();
        // Picks a PIN that always differs from the issued one: 0000, or 1111 when 0000 happens to
        // be the issued PIN.
        String wrong = "0000".equals(backend.pinOf(MSISDN)) ? "1111" : "0000";
        fragment().pinCodeInput.setText(wrong);
        activity.findViewById(R.id.button_action_register).performClick();
        waitFor(this::errorShown);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aShortNumberIsRefusedBeforeAnyRequest() throws Exception {
        // The count is taken before the click; an equal count afterwards proves the number was
        // refused locally.
        int before = backend.requests();
        // Seven characters, which the fragment must refuse without contacting the backend.
        fragment().phoneNumberInput.setText("0151123");
        activity.findViewById(R.id.button_action_pin).performClick();
        waitFor(this::errorShown);
        assertEquals(before, backend.requests());
        assertFalse(fragment().isPinRequested);
    }
}
