/*
 * Drives the shop screens through Robolectric after logging in with BackendSession: the tabbed
 * shop and its grid/list toggle, a search submitted in the shop and carried on into
 * SearchActivity, the tone details screen opened by id with its pre-listen button, and buying with
 * the set-as-default question. Each asynchronous step is awaited with waitFor, which moves the
 * main looper's clock forward and also sleeps in real time, so backend answers from other threads
 * can arrive. The purchase test turns billing on and off again in finally, so billing is back to
 * unpaid even when an assertion fails.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import de.tmobile.android.app.rbt.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.BackendSession;
import unnamed.PlayState;
import unnamed.RingtonePlayer;

/** Shop, search, tone details with pre-listen, and buying, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Polls the condition up to 1000 rounds. Each round runs 10 ms of looper time and sleeps 10 ms
     * of real time, so the wait lasts roughly ten seconds at most. The condition is checked once
     * more afterwards, and a false result fails the test with "condition not reached".
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /**
     * The Robolectric application, read once when the class loads; it builds the intents and
     * resolves the strings that the assertions expect.
     */
    static final Context context = org.robolectric.RuntimeEnvironment.getApplication();

    @Test
    public void shopShowsTabsAndTonesInGridAndList() throws Exception {
        BackendSession.login();
        ShopSwipeTabActivity shop = Robolectric.buildActivity(ShopSwipeTabActivity.class,
                ShopSwipeTabActivity.createIntent(context, null, true)).setup().get();
        // Both parts of the check matter: the adapter is created asynchronously, and its list g
        // starts out empty, so the page count below would be wrong if read too early.
        waitFor(() -> shop.pagerAdapter != null && !shop.pagerAdapter.g.isEmpty());
        assertEquals(5, shop.pagerAdapter.getCount());  // the shops of catalog.txt
        assertEquals("Charts", String.valueOf(shop.pagerAdapter.getPageTitle(0)));
        ShopTonesFragment grid = (ShopTonesFragment) shop.pagerAdapter.g.get(0);
        // The first page starts as a ShopTonesFragment grid. Its tile adapter is bound only after
        // the tones load, so the test waits for exactly three items.
        waitFor(() -> grid.tileAdapter != null && grid.tileAdapter.items.size() == 3);

        // Toggling replaces page 0 with a ShopToneListFragment. The wait checks the type, a bound
        // adapter and the same three tones, so a list still loading or showing different tones is
        // not accepted.
        shop.toggleViewMode();
        waitFor(() -> shop.pagerAdapter.g.get(0) instanceof unnamed.ShopToneListFragment
                && ((unnamed.ShopToneListFragment) shop.pagerAdapter.g.get(0)).adapter != null
                && ((unnamed.ShopToneListFragment) shop.pagerAdapter.g.get(0)).adapter.getCount() == 3);
    }

    /**
     * Builds a new shop with no extras and submits the term. The shop starts SearchActivity, and
     * the intent it started is read from the shadow and used to build that activity. Returns once
     * all three result slots of the fragment are filled, so the caller can read any slot.
     */
    static SearchResultsFragment search(String term) throws Exception {
        ShopSwipeTabActivity shop = Robolectric.buildActivity(ShopSwipeTabActivity.class).setup().get();
        shop.onQueryTextSubmit(term); // the search box
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        SearchResultsFragment results = (SearchResultsFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("fragment.search");
        // The slots fill independently. Reading totalCount_ before all three are set would throw a
        // NullPointerException.
        waitFor(() -> results.results[0] != null && results.results[1] != null && results.results[2] != null);
        return results;
    }

    @Test
    public void searchListsTitlesAndArtistsOrShowsNoResults() throws Exception {
        BackendSession.login();
        SearchResultsFragment found = search("Nora");
        assertEquals(1, found.results[0].totalCount_);  // one artist with two tones
        assertEquals(2, found.results[1].totalCount_);

        SearchResultsFragment none = search("zzz");
        // Counts are never negative, so a sum of 0 means both the artist slot and the title slot
        // are empty.
        assertEquals(0, none.results[0].totalCount_ + none.results[1].totalCount_);
        // The no-results heading sits inside the results list view and is formatted with the
        // searched term, here "zzz".
        TextView heading = ((ListView) none.listView).findViewById(R.id.txt_search_heading);
        assertEquals(context.getString(R.string.search_results_page_heading_no_results, "zzz"), heading.getText().toString());
    }

    /** The details screen as the deep link rbt/id/<id> opens it: the screen loads the tone itself. */
    static ToneDetailsFragment details(String id) throws Exception {
        // The intent carries only toneId and shopPageName and no tone object. The fragment
        // therefore has to fetch tone 1002 or 2001 itself before it can show anything.
        ShowToneActivity activity = Robolectric.buildActivity(ShowToneActivity.class, new android.content.Intent(context,
                ShowToneActivity.class).putExtra("toneId", id).putExtra("shopPageName", "link")).setup().get();
        ToneDetailsFragment fragment = (ToneDetailsFragment) activity.getSupportFragmentManager().findFragmentByTag("ShowToneFragment");
        // A non-null subscription and a visible buy button together mean the loading has finished.
        // The title, artist and buy checks in the callers depend on that.
        waitFor(() -> fragment.subscription != null && fragment.rootView.findViewById(R.id.btn_buy).getVisibility() == android.view.View.VISIBLE);
        return fragment;
    }

    @Test
    public void detailsShowTheToneAndStartAndStopItsPrelisten() throws Exception {
        BackendSession.login();
        ToneDetailsFragment fragment = details("1002");
        // Robolectric's shadow player can only prepare a data source that has media info
        // registered. This entry gives the pre-listen URL a 3000 ms duration and a 10 ms
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(fragment.tone.getPrelisten()), new ShadowMediaPlayer.MediaInfo(3000, 10));
        assertEquals("Night Drive", ((TextView) fragment.rootView.findViewById(R.id.lbl_common_listitem_tone_title)).getText().toString());
        assertEquals("The Example Band", ((TextView) fragment.rootView.findViewById(R.id.lbl_common_listitem_tone_artist)).getText().toString());

        // The same overlay button toggles playback. The first click has to reach PLAYING on the
        // shared RingtonePlayer instance, and the second click has to return it to IDLE.
        fragment.rootView.findViewById(R.id.img_common_listitem_overlay_prelisten).performClick();
        waitFor(() -> RingtonePlayer.getInstance().state == PlayState.PLAYING);
        fragment.rootView.findViewById(R.id.img_common_listitem_overlay_prelisten).performClick();
        waitFor(() -> RingtonePlayer.getInstance().state == PlayState.IDLE);
    }

    /**
     * Presses buy, runs the looper so the dialog tagged setAsDefaultAlertFragment is shown, then
     * presses the given DialogInterface button. BUTTON_POSITIVE means setting the tone as default
     * as well, as the paid case shows by expecting "2001" as the default tone.
     */
    static void buy(ShowToneActivity activity, ToneDetailsFragment fragment, int setDefaultAnswer) throws Exception {
        fragment.rootView.findViewById(R.id.btn_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment ask = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("setAsDefaultAlertFragment");
        ((androidx.appcompat.app.AlertDialog) ask.getDialog()).getButton(setDefaultAnswer).performClick();
    }

    @Test
    public void purchaseAnsweredUnpaidShowsTheErrorAndPaidBuysTheTone() throws Exception {
        Backend backend = BackendSession.login();
        ToneDetailsFragment fragment = details("2001");
        ShowToneActivity activity = (ShowToneActivity) fragment.requireActivity();

        // With billing unpaid, the answer to the question does not matter. The purchase still ends
        // in errorDialog, and its messageId argument names the out-of-credit text.
        buy(activity, fragment, android.content.DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("errorDialog") != null);
        assertEquals(R.string.tone_details_buy_error_out_of_credit_popup_message, activity.getSupportFragmentManager()
                .findFragmentByTag("errorDialog").getArguments().getInt("messageId"));
        // After the refusal the details screen stays open and tone 2001 is not in the user's
        // library on the backend.
        assertTrue(!activity.isFinishing() && !backend.libraryOf(BackendSession.MSISDN).contains("2001"));

        // Once billing is paid, the same flow finishes the activity, shows the buy-and-set-default
        // toast, and the backend records the tone in the library and as the default.
        backend.setBillingPaid(true);
        try {
            buy(activity, fragment, android.content.DialogInterface.BUTTON_POSITIVE);
            waitFor(activity::isFinishing);
            assertEquals(context.getString(R.string.tone_details_buy_and_set_default_success_toast),
                    org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertTrue(backend.libraryOf(BackendSession.MSISDN).contains("2001"));
            assertEquals("2001", backend.defaultToneOf(BackendSession.MSISDN));
        } finally {
            // Reset inside finally, so billing is unpaid again even when an assertion above
            // throws.
            backend.setBillingPaid(false);
        }
    }
}
