/*
 * Robolectric UI tests of the account-admin screen against the test backend. Each test logs in,
 * opens the screen through open(), acts through its real views and dialogs, and waits with
 * idleUntil for backend flags and views to change. The hibernation and unsubscribe tests put the
 * backend back through post() at the end, so their changes do not carry over to later tests.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.BackendSession.idleUntil;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import de.tmobile.android.app.rbt.R;
import unnamed.BackendSession;
import unnamed.SettingsProto;

@RunWith(RobolectricTestRunner.class)
@Config(application = RbtPlusApplication.class)
public class AccountAdminFragmentTest {

    /** Loads the client config (booked packages on), then opens the screen. */
    static AccountAdminFragment open() throws InterruptedException {
        BackendSession.loadConfig();
        AccountAdminActivity activity = Robolectric.buildActivity(AccountAdminActivity.class).setup().get();
        AccountAdminFragment f = (AccountAdminFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("fragment.accountAdmin");
        // Waits until the subscription is loaded and the flipper is at child 2. Checking only one
        // of these could return while the other is still pending.
        idleUntil(() -> f.subscriptionInfo != null && f.flipper.getDisplayedChild() == 2);
        return f;
    }

    static void confirm(AccountAdminFragment f, String tag) throws InterruptedException {
        // The dialog is shown asynchronously, so the tag lookup is retried until the fragment
        // manager holds it. The cast below fails if a fragment of another type uses that tag.
        idleUntil(() -> f.requireFragmentManager().findFragmentByTag(tag) != null);
        ConfirmDialogFragment dialog = (ConfirmDialogFragment) f.requireFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Puts the subscriber back through the app's own settings request, which also drops the cached profile. */
    static void post(String path, Map<String, String> params) throws InterruptedException {
        BackendSession answer = new BackendSession();
        // The session is passed as both listener arguments. baseUrl followed by the path gives the
        // full URL, for example baseUrl plus /authenticated/subscription/hibernate.
        SettingsCache.postRequest(ServerUrls.baseUrl + path, answer, answer, params, null);
        // A null error means the backend accepted the restoring request. Any other result fails
        // this test rather than leaving a changed state for later tests.
        assertEquals(null, answer.await().error);
    }

    static String text(int id) {
        return RbtPlusApplication.instance.getString(id);
    }

    @Test
    public void hibernatingChangesTheBackendAndShowsTheHibernatedState() throws Exception {
        Backend backend = BackendSession.login();
        AccountAdminFragment f = open();
        // Reads the switch state before the click, so the test works whichever way the backend
        // starts. The test then waits until the backend's hibernate flag equals this earlier
        // value.
        boolean hibernate = f.hibernateSwitch.isChecked();
        f.hibernateSwitch.performClick();
        idleUntil(() -> backend.flagOf(BackendSession.MSISDN, "hibernate") == hibernate);
        // The expected text is chosen from the same earlier value: true expects the hibernation-on
        // string and false the hibernation-off string.
        int shown = hibernate ? R.string.account_hibernation_card_status_hibernation_on
                : R.string.account_hibernation_card_status_hibernation_off;
        idleUntil(() -> text(shown).equals(f.hibernateText.getText().toString()));
        // Restores the backend by posting enable as the opposite of that value; for example, a
        // switch that was checked posts enable=false.
        post("/authenticated/subscription/hibernate", Collections.singletonMap("enable", String.valueOf(!hibernate)));
    }

    @Test
    public void unsubscribingAsksFirstThenShowsTheDeactivatedState() throws Exception {
        Backend backend = BackendSession.login();
        AccountAdminFragment f = open();
        assertEquals(text(R.string.account_subscription_card_deactivate_heading), f.subscriptionHeading.getText().toString());
        assertEquals(View.VISIBLE, f.accountDatePrice.getVisibility()); // the subscription package's price and renewal date
        // Counts requests before the tap. An unchanged count afterwards shows that the button only
        // opens the confirmation dialog and sends nothing.
        int requests = backend.requests();
        f.unsubscribeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(requests, backend.requests());
        // Only the confirm click sends the unsubscribe request.
        confirm(f, "dialogUnsubscribe");
        // the refreshed profile no longer passes the active-subscriber check, so the page is handed on
        // (BaseFragment.fetchData) rather than redrawn; what it shows is the toast
        idleUntil(() -> f.subscriptionInfo != null
                && f.subscriptionInfo.state_ == SettingsProto.ServiceConfig.ServiceState.AWAITING_DEACTIVATION);
        assertEquals(text(R.string.account_deactivate_success_toast), ShadowToast.getTextOfLatestToast());
        // Reactivates the subscriber so later tests start from an active subscription again.
        post("/authenticated/subscription/reactivate", null);
    }

    @Test
    public void cancellingABookedPackageRemovesItFromTheList() throws Exception {
        Backend backend = BackendSession.login();
        // Books pkg1 on the backend before open(), so the screen's first load already lists
        // exactly one package.
        backend.bookPackage(BackendSession.MSISDN, "pkg1");
        AccountAdminFragment f = open();
        assertEquals(1, f.contentPackagesContainer.getChildCount());
        // Clicks the unsubscribe button inside the first package row, which opens the dialog
        // tagged dialogCancelPackage.
        f.contentPackagesContainer.getChildAt(0).findViewById(R.id.btn_unsubscribe).performClick();
        confirm(f, "dialogCancelPackage");
        // The package card is expected to hide once its only package is gone, which is the visible
        // sign that the cancellation went through.
        idleUntil(() -> f.contentPackagesCard.getVisibility() == View.GONE);
    }
}
