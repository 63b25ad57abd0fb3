/*
 * Runs each settings job end to end. A test logs in through BackendSession, opens the screen with
 * open(), and drives it by clicks and by handing picker results back with receiveResult. It then
 * reads the saved state from the backend by subscriber number. settle() is the shared wait: it
 * drains the main looper while giving background requests about a second of real time.
 * clickPositive() presses the positive button of a dialog fragment found by its tag. Backend state
 * persists between tests, so the test that adds a caller the others would see deletes that caller
 * at the end.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;

import de.tmobile.android.app.rbt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.Backend;
import unnamed.BackendSession;
import unnamed.CallerTile;

/** The settings jobs from their screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RbtPlusApplication.class)
public class SettingsScreensTest {

    /**
     * The logged-in subscriber's number, the key for every backend lookup below.
     */
    static final String MSISDN = BackendSession.MSISDN;

    /**
     * setup() takes the activity to resumed, then settle() lets its first loads come back. The
     * intent may be null.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the requests in flight come back. */
    static void settle() throws InterruptedException {
        // A fixed 100 rounds of looper idling, each with a 10 ms sleep, about one second in all.
        // The loop has no exit condition.
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Settles first so the dialog fragment is shown, and again after the click so the request it
     * sends completes.
     */
    static void clickPositive(FragmentActivity activity, String tag) throws Exception {
        settle();
        // The tag must name a shown DialogFragment, or this lookup yields null and the next line
        // throws.
        androidx.fragment.app.DialogFragment dialog =
                (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * The tone picker never runs; its result is handed back directly as tone 1003 with the
     * TONE_SELECTED action.
     */
    static void chooseTone(Activity screen) throws Exception {
        screen.findViewById(R.id.settings_tone_button).performClick();
        // Throws NullPointerException if the button started no activity for result.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ToneSettingsActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent("com.altarel.mobile.android.rbtplus.TONE_SELECTED").putExtra("selectedTone", "1003"));
        settle();
    }

    @Test
    public void aToneChosenForAllCallersIsSaved() throws Exception {
        // login returns the backend, so the saved settings can be read back from it.
        Backend backend = BackendSession.login();
        DefaultSettingsActivity activity = open(DefaultSettingsActivity.class, null);
        chooseTone(activity);
        // The default tone is saved by the result handling alone, with no further click.
        assertEquals("1003", backend.defaultToneOf(MSISDN));

        // the personal-message button: the chosen message is saved with the setting
        activity.findViewById(R.id.settings_igt_button).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The personal-message button opens its own picker, not the tone picker.
        assertEquals(IgtSettingsActivity.class.getName(), picker.getComponent().getClassName());
        byte[] igt; // the picker hands back the product as the backend sent it
        // The product bytes come over HTTP from the product URL, so the screen gets exactly what
        // the backend serves.
        try (java.io.InputStream in = new java.net.URL(com.altarel.mobile.android.rbtplus.ui.ServerUrls.productUrl("5221")).openStream()) {
            igt = in.readAllBytes();
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent("com.altarel.mobile.android.rbtplus.TONE_SELECTED").putExtra("selectedIgt", igt));
        settle();
        // The default personal message is stored under the key default/default.
        assertEquals("5221", backend.igtOf(MSISDN, "default/default"));
        // the screen shows the chosen message by its name
        activity = open(DefaultSettingsActivity.class, null);
        assertEquals("Please hold on", ((android.widget.TextView) activity.findViewById(R.id.settings_igt_text)).getText().toString());
    }

    /** A personal message assigned directly to a contact who has no tone of their own yet. */
    @Test
    public void aPersonalMessageAssignedDirectlyToANewCallerIsSaved() throws Exception {
        // The contacts provider is registered before the flow opens, so the direct-assign screen
        // reads this address book.
        Robolectric.setupContentProvider(StartTest.ContactsProvider.class, ContactsContract.AUTHORITY);
        Backend backend = BackendSession.login();
        SpecialSelectIgtFlowActivity flow = open(SpecialSelectIgtFlowActivity.class, null);
        // The flow starts the message picker by itself when it is created.
        Intent picker = shadowOf(flow).getNextStartedActivityForResult().intent;
        try (java.io.InputStream in = new java.net.URL(ServerUrls.productUrl("5221")).openStream()) {
            shadowOf(flow).receiveResult(picker, Activity.RESULT_OK,
                    new Intent("com.altarel.mobile.android.rbtplus.TONE_SELECTED").putExtra("selectedIgt", in.readAllBytes()));
        }
        // The intent the flow started next is used to build a real IgtDirectAssignActivity.
        IgtDirectAssignActivity direct = open(IgtDirectAssignActivity.class, shadowOf(flow).getNextStartedActivity());
        // the tile of the address book's contact, Anna Example (+4915120000001)
        UgcUploadTest.tile(direct.findViewById(R.id.tiles_contact), CallerTile.TileType.RECENT_CALLER).view.performClick();
        // Clicking the tile saves the assignment and finishes the screen.
        BackendSession.idleUntil(direct::isFinishing);
        // Caller entries are keyed as caller/ followed by the number without its plus sign.
        assertEquals("5221", backend.igtOf(MSISDN, "caller/4915120000001"));
        BackendSession gone = new BackendSession(); // the other tests count on the callers without this one
        SettingsCache.postRequest(ServerUrls.baseUrl + "/authenticated/settings/caller/delete", gone, gone,
                java.util.Collections.singletonMap("id", "4915120000001"), null);
        // Awaited so the deletion is done before any later test reads the callers.
        gone.await();
    }

    @Test
    public void aCallerWithAToneIsListedGetsAnSmsAndDeletingRemovesIt() throws Exception {
        Backend backend = BackendSession.login();
        // The caller is given by number and name extras, and has no tone before chooseTone.
        CallerSettingsActivity settings = open(CallerSettingsActivity.class, new Intent()
                .putExtra("callerMsisdn", "4917000000001").putExtra("callerName", "Ann"));
        chooseTone(settings);
        // callerTonesOf maps each caller number to its tone id.
        assertEquals("1003", backend.callerTonesOf(MSISDN).get("4917000000001"));

        CallerListActivity list = open(CallerListActivity.class, null);
        ListView callers = list.findViewById(android.R.id.list);
        // Exactly one row: the caller that was just given a tone.
        assertEquals(1, callers.getAdapter().getCount());
        // the row's invite: the caller's number is invited, by the user
        callers.getChildAt(0).findViewById(R.id.invite_button).performClick();
        // The invite is sent only after the confirm popup's positive button is pressed.
        clickPositive(list, "invite.confirm.popup");
        // The backend records sent messages in order, so the last entry is the invite.
        java.util.Map<String, String> invite = backend.messages().get(backend.messages().size() - 1);
        assertEquals("/authenticated/invite/contacts", invite.get("path"));
        assertEquals("4917000000001", invite.get("inviteeMsisdns"));
        // The inviter is the subscriber's number with a plus sign in front.
        assertEquals("+" + MSISDN, invite.get("inviterName"));

        settings = open(CallerSettingsActivity.class, new Intent()
                .putExtra("callerMsisdn", "4917000000001").putExtra("callerName", "Ann"));
        settings.findViewById(R.id.settings_sms_button).performClick();
        clickPositive(settings, "sendSms");
        java.util.Map<String, String> sms = backend.messages().get(backend.messages().size() - 1);
        assertEquals("/authenticated/sms/caller", sms.get("path"));
        // callersList is JSON text and is checked by substring, so field order does not matter.
        assertTrue(sms.get("callersList").contains("\"msisdn\":\"4917000000001\""));
        // The SMS names the subscriber the same way as the invite does: plus sign and number.
        assertEquals("+" + MSISDN, sms.get("profileName"));

        settings.findViewById(R.id.settings_delete_button).performClick();
        clickPositive(settings, "deleteCaller");
        // Deleting the only caller leaves the map empty.
        assertTrue(backend.callerTonesOf(MSISDN).isEmpty());
    }

    @Test
    public void aGroupWithAnEmptyNameIsRefused() throws Exception {
        BackendSession.login();
        GroupListActivity activity = open(GroupListActivity.class, null);
        // The floating button opens the create-group dialog, which appears only after settling.
        activity.findViewById(R.id.floating_action_button).performClick();
        settle();
        GroupListFragment.CreateGroupDialogFragment dialog = (GroupListFragment.CreateGroupDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("dialogCreateGroup");
        // Whitespace only, which must be refused just like an empty name.
        dialog.groupNameInput.setText("  ");
        clickPositive(activity, "dialogCreateGroup");
        // The refusal shows up as an errorDialog fragment.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("errorDialog"));
        // No group screen was started, so the flow stopped at the dialog.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aNewGroupGetsItsTone() throws Exception {
        Backend backend = BackendSession.login();
        GroupListActivity list = open(GroupListActivity.class, null);
        list.findViewById(R.id.floating_action_button).performClick();
        settle();
        ((GroupListFragment.CreateGroupDialogFragment) list.getSupportFragmentManager()
                .findFragmentByTag("dialogCreateGroup")).groupNameInput.setText("Friends");
        // A valid name makes the list start group settings for result.
        clickPositive(list, "dialogCreateGroup");
        // Group settings is opened with the intent that the list started after creating the group.
        chooseTone(open(GroupSettingsActivity.class, shadowOf(list).getNextStartedActivityForResult().intent));
        assertEquals("1003", backend.groupToneOf(MSISDN, "Friends"));
        // the group list shows the group by its name
        ListView groups = open(GroupListActivity.class, null).findViewById(android.R.id.list);
        // The row label begins with the group name followed by an opening parenthesis.
        assertTrue(((android.widget.TextView) groups.getChildAt(0).findViewById(R.id.lbl_common_listitem_call_party_name))
                .getText().toString().startsWith("Friends ("));
    }

    @Test
    public void thePromotionPopupShowsTheBackendsPromotionOnce() throws Exception {
        BackendSession.login();
        // promotionPopupId is the extra that deep links pass on; here it selects the welcome
        // promotion.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("promotionPopupId", "welcome")).setup();
        settle();
        String tag = "promotionDialogFragment.welcome";
        DialogFragment popup = (DialogFragment) home.get().getSupportFragmentManager().findFragmentByTag(tag);
        // The popup's arguments carry the promotion's target URL.
        assertEquals("app://shop/id/1", popup.getArguments().getString("targetUrl"));
        popup.dismiss();
        // A full stop and restart with the same controller. The popup must not be shown again, so
        // its first showing is remembered.
        home.pause().stop().restart().start().resume();
        settle();
        assertNull(home.get().getSupportFragmentManager().findFragmentByTag(tag));
    }

    @Test
    public void aPromotionWithoutItemsShowsNoPopupAndItsLoaderGoes() throws Exception {
        BackendSession.login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("promotionPopupId", "ended")).setup().get();
        settle();
        // The ended promotion has no items, so neither its popup nor its promotionFragment
        // remains.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("promotionDialogFragment.ended"));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("promotionFragment.ended"));
    }

    @Test
    public void removingAGroupMemberUpdatesTheGroup() throws Exception {
        Backend backend = BackendSession.login();
        GroupSettingsActivity activity = open(GroupSettingsActivity.class, new Intent().putExtra("groupName", "Family"));
        // Two picks, each through the floating button and a contact result, so the group holds two
        // members.
        for (String number : new String[]{"4917000000001", "4917000000002"}) {
            activity.findViewById(R.id.floating_action_button).performClick();
            Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
            // Each pick returns a Contact with a name and number, and the member is saved once the
            // result is handled.
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("contact",
                    new com.altarel.mobile.android.rbtplus.ui.ContactUtils.Contact("Ann " + number, number)));
            settle();
        }
        assertEquals(2, backend.groupOf(MSISDN, "Family").size());
        // findViewById returns the first matching delete button, so exactly one member is removed.
        activity.findViewById(R.id.delete_caller).performClick();
        clickPositive(activity, "deleteGroupMember");
        assertEquals(1, backend.groupOf(MSISDN, "Family").size());
    }
}
