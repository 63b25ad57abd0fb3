/*
 * Checks the deep-link switchboard by building it from a VIEW intent for each URI and reading the
 * activity it starts next. HomeActivity.activeInstances is static state the switchboard reads. At
 * 1, a known route opens its screen directly. At 0, every link goes to the splash screen, carrying
 * the target intent as forwardIntent only when the route is known. Tests set the counter
 * themselves, and the @After hook zeroes it so no value leaks into later tests.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkSwitchBoardActivityTest {

    /**
     * Only create() runs, so the routing must happen during creation to be observed here.
     */
    private static Intent open(String uri) {
        Activity activity = Robolectric.buildActivity(DeepLinkSwitchBoardActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).create().get();
        // Null when nothing was started, which the unknown-route assertions rely on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @After
    public void closeApp() {
        HomeActivity.activeInstances = 0;
    }

    /** A link of the app's scheme reaches the switchboard; with the app open, each route opens its screen directly. */
    @Test
    public void eachRouteOpensItsScreen() {
        // Checks through the package manager that the manifest resolves this scheme to the
        // switchboard.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("rbtplus://rbtLibrary"));
        assertEquals(DeepLinkSwitchBoardActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        HomeActivity.activeInstances = 1;
        String[][] routes = {
                {"rbtplus://ugcLibrary", PersonalMessagesLibraryActivity.class.getName()},
                {"rbtplus://home/promotionPopup/7", HomeActivity.class.getName()},
                {"rbtplus://faq/terms", FaqContentActivity.class.getName()},
                {"rbtplus://faq", FaqListActivity.class.getName()},
                {"rbtplus://v4/shop/id/1?mode=list", ShopSwipeTabActivity.class.getName()},
                {"rbtplus://rbt/id/1001", ShowToneActivity.class.getName()},
                {"rbtplus://rbt/search?term=night", SearchActivity.class.getName()},
                {"rbtplus://rbt/search?artist=Nora", ArtistToneListActivity.class.getName()},
                {"https://example.org/rbtLibrary", UserLibraryActivity.class.getName()},
                {"rbtplus://settings/myAccount", AccountAdminActivity.class.getName()},
                {"rbtplus://settings/groups", GroupListActivity.class.getName()},
                {"rbtplus://settings/callers", CallerListActivity.class.getName()},
                {"rbtplus://settings/selectSpecialIgt", SpecialSelectIgtFlowActivity.class.getName()},
                {"rbtplus://settings/default", DefaultSettingsActivity.class.getName()},
                {"rbtplus://settings/addressBookPick", PickContactActivity.class.getName()},
        };
        for (String[] route : routes) {
            // The URI is the assertion message, so a failure names the route.
            assertEquals(route[0], route[1], open(route[0]).getComponent().getClassName());
        }
        // Path segments are passed on as extras: the last segment of a promotionPopup route and of
        // an rbt/id route.
        assertEquals("7", open("rbtplus://home/promotionPopup/7").getStringExtra("promotionPopupId"));
        assertEquals("1001", open("rbtplus://rbt/id/1001").getStringExtra("toneId"));
    }

    /** An unknown route or a too new parser version opens nothing while the app is open; a closed app starts at the splash. */
    @Test
    public void unknownRoutesAndClosedApp() {
        HomeActivity.activeInstances = 1;
        assertNull(open("rbtplus://nowhere"));
        // A v5 prefix is refused as newer than the parser handles.
        assertNull(open("rbtplus://v5/home"));
        assertNull(open("rbtplus://settings/unknown"));

        HomeActivity.activeInstances = 0;
        Intent splash = open("rbtplus://rbtLibrary");
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The splash carries the resolved route's intent as forwardIntent.
        Intent forward = splash.getParcelableExtra("forwardIntent");
        assertEquals(UserLibraryActivity.class.getName(), forward.getComponent().getClassName());
        Intent unknown = open("rbtplus://nowhere");
        assertEquals(SplashActivity.class.getName(), unknown.getComponent().getClassName());
        // An unknown route still opens the splash, but with no forwardIntent.
        assertNull(unknown.getParcelableExtra("forwardIntent"));
    }
}
