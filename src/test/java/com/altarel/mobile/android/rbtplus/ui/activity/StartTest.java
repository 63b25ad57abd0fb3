/*
 * Robolectric tests that start the app through its launcher intent against a local backend session
 * and check where each splash path leads. settle pumps the main looper until an activity has been
 * started. launch clears the cached profile, grants the manifest's permissions, builds the
 * launcher activity and accepts the consent popup. home follows the splash's started intent into
 * HomeActivity. The tests share static state (SettingsCache's profile, ServerUrls.baseUrl, the
 * token), so a test that points baseUrl elsewhere puts it back itself.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.appcompat.app.AlertDialog;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;

import de.tmobile.android.app.rbt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import unnamed.BackendSession;

/** The start from the launcher: the splash's steps and their routes, the home screen, drawer and search box. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RbtPlusApplication.class)
public class StartTest {

    /**
     * Advances virtual time in 100 ms steps for up to 300 rounds (30 s), stopping once a started
     * activity is queued. The short real sleep gives other threads time to post results to the
     * looper. Reaching the limit is not an error, so callers assert on the outcome.
     */
    static void settle(Activity activity) throws InterruptedException {
        // peek does not consume the intent, so callers can still read it with
        // getNextStartedActivity.
        for (int i = 0; i < 300 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** The launcher intent; the user allows usage tracking on the first popup. Returns the splash. */
    static SplashActivity launch() throws Exception {
        // a start is a new process: no profile cached by an earlier test
        com.altarel.mobile.android.rbtplus.ui.SettingsCache.INSTANCE.cachedProfile = null;
        // PackageManager.GET_PERMISSIONS is needed so that requestedPermissions below is filled.
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // the user allows what the manifest asks for on the system's permission dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                pm.getPackageInfo(app, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The class comes from the manifest's launcher entry rather than being named, so the cast
        // to SplashActivity fails if the launcher target changes.
        Intent launcher = pm.getLaunchIntentForPackage(app);
        SplashActivity splash = (SplashActivity) Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        settle(splash);
        // The instanceof and isShowing checks let a start without the consent popup pass straight
        // through.
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent instanceof AlertDialog && consent.isShowing()) {
            ((AlertDialog) consent).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle(splash);
        }
        return splash;
    }

    static HomeActivity home() throws Exception {
        // getNextStartedActivity consumes the intent the splash sent.
        Intent next = shadowOf(launch()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // HomeActivity is built from the exact intent the splash sent, extras included.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        settle(home);
        return home;
    }

    @Test
    public void signedInUserReachesHomeWithTheConfiguredTiles() throws Exception {
        BackendSession.login();
        HomeActivity home = home();
        ViewGroup row = home.findViewById(R.id.homeTiles1);
        // homepage.tiles.section1: CALLER_LIST, DEFAULT_SETTINGS, GROUP_LIST
        assertEquals(3, row.getChildCount());
        assertEquals(home.getString(R.string.caller_tiles_all_callers_overlay),
                ((TextView) row.getChildAt(1).findViewById(R.id.tile_title)).getText().toString());
    }

    @Test
    public void withoutTokenTheIntroPagesShow() throws Exception {
        // The backend runs with no login, so no token exists and the splash routes to the intro.
        Backend.startForApp();
        Intent next = shadowOf(launch()).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("webView.url.extra").contains("/pages/intro/welcome"));
    }

    @Test
    public void aNewUserSubscribesFromTheIntro() throws Exception {
        Backend backend = BackendSession.login("4915199990001"); // a number the catalog lacks: status NEW
        Intent next = shadowOf(launch()).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        // Billing is paid only around the subscribe step; the finally block resets it even when
        // the wait fails.
        backend.setBillingPaid(true);
        try {
            // Calls the WebView client directly with the app-scheme link, the same entry a link
            // tap in the page would use.
            shadowOf(intro.webView).getWebViewClient().shouldOverrideUrlLoading(intro.webView, "rbtplus://subscribe");
            BackendSession.idleUntil(() -> intro.getSupportFragmentManager().findFragmentByTag("awaitingActivationPopup") != null);
        } finally {
            backend.setBillingPaid(false);
        }
        // With the cache cleared, requestProfile has to ask the backend, so the state it reports
        // comes from the subscription.
        com.altarel.mobile.android.rbtplus.ui.SettingsCache.INSTANCE.cachedProfile = null;
        BackendSession profile = new BackendSession();
        // The same session object is passed in both listener positions; await then yields
        // whichever response arrives.
        com.altarel.mobile.android.rbtplus.ui.SettingsCache.requestProfile(profile, profile);
        assertEquals(unnamed.SettingsProto.ServiceConfig.ServiceState.ACTIVE,
                ((unnamed.SettingsProto.ServiceConfig) profile.await().response).state_);
    }

    @Test
    public void failedConfigShowsErrorWithRetry() throws Exception {
        BackendSession.login();
        String url = ServerUrls.baseUrl;
        // The config request to this local address fails, which makes the splash show its error
        // view with a retry button.
        ServerUrls.baseUrl = "http://127.0.0.1:9/none";
        SplashActivity splash = launch();
        View retry = splash.findViewById(R.id.btn_error_retry);
        assertNotNull(retry);
        assertTrue(retry.isShown());
        // baseUrl is restored before the click, so the retry reaches the real backend.
        ServerUrls.baseUrl = url;
        retry.performClick();
        settle(splash);
        // Consent was not shown while config failed, so the popup is expected after the successful
        // retry; the cast fails if it is missing.
        Dialog consent = ShadowDialog.getLatestDialog();
        ((AlertDialog) consent).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(splash);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerItemOpensItsScreenAndOneLetterSearchIsRefused() throws Exception {
        BackendSession.login();
        HomeActivity home = home();
        ListView drawer = home.findViewById(R.id.navList);
        // Position 1 is the drawer's second row; performItemClick runs the list's click listener
        // as a tap would.
        drawer.performItemClick(drawer.getChildAt(1), 1, drawer.getItemIdAtPosition(1));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertNotNull(opened);
        // The started screen must match the component in the intent that the adapter's item holds.
        assertEquals(((unnamed.DrawerMenuAdapter.Item) drawer.getItemAtPosition(1)).intent.getComponent(), opened.getComponent());

        home.startSearch("a");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals(home.getString(R.string.search_keyword_too_short_popup_title),
                ((TextView) error.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // A refused search must not start a results screen.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aReloadAfterTheSessionEndedAsksForLoginWithNoErrorBehindIt() throws Exception {
        BackendSession.login();
        HomeActivity home = home();
        HomeFragment page = null;
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) page = (HomeFragment) f;
        }
        // With no cached profile and no token, the reload's profile request fails with an
        // authentication error.
        com.altarel.mobile.android.rbtplus.ui.SettingsCache.INSTANCE.cachedProfile = null;
        unnamed.TokenManager.instance.clearToken();
        page.loadData(true);
        // The second reload replaces profileRequest, so ProfileLoadedCallback drops the first
        // request's error because its request no longer matches.
        page.loadData(true); // a second reload while the first profile request runs
        settle(home);
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.flipper.getDisplayedChild() != 1); // child 1: the error view
    }

    /** The address book: Anna Example, without a photo. */
    public static class ContactsProvider extends unnamed.ReadOnlyProvider {
        /**
         * Returns a row only for selections ending in "IS NULL"; other queries get an empty
         * cursor. A null projection gives a cursor with no columns.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection == null ? new String[0] : projection);
            if (selection != null && selection.endsWith("IS NULL")) {
                // The row fills the first two requested columns with name and number, so the
                // projection needs at least two columns.
                Object[] row = new Object[projection.length];
                row[0] = "Anna Example";
                row[1] = "+4915120000001";
                cursor.addRow(row);
            }
            return cursor;
        }
    }

    @Test
    public void aRecentCallerTileShowsTheNameAndOpensThatCaller() throws Exception {
        // Registering under the contacts authority sends the app's contact queries to
        // ContactsProvider.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        BackendSession.login();
        HomeActivity home = home();
        ViewGroup row = home.findViewById(R.id.homeTiles2);
        View tile = null;
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView title = row.getChildAt(i).findViewById(R.id.tile_title);
            // The tile's first child is the view that handles clicks, not the whole tile.
            if (title != null && "Anna Example".equals(title.getText().toString())) tile = ((ViewGroup) row.getChildAt(i)).getChildAt(0);
        }
        assertNotNull(tile);
        tile.performClick();
        Intent caller = shadowOf(home).getNextStartedActivity();
        assertEquals(CallerSettingsActivity.class.getName(), caller.getComponent().getClassName());
        // The number is stored with a leading plus, but the caller screen is expected to receive
        // it without one.
        assertEquals("4915120000001", caller.getStringExtra("callerMsisdn"));
        assertEquals("Anna Example", caller.getStringExtra("callerName"));
    }
}
