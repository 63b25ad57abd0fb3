/*
 * Base for screens that share a toolbar with an optional navigation drawer and search box.
 * Subclasses call configureToolbar to choose a navigation mode and whether search is on; it builds
 * the drawer list, the DrawerToggle and a custom action-bar title, and onCreateOptionsMenu then
 * wires the SearchView. Typed text is kept in searchQuery and, after a pause, sent as a suggestion
 * request whose answer SuggestionsCallback shows only if it still matches searchQuery. Submitting
 * text or choosing a suggestion opens SearchActivity through startSearch. The home button, back
 * key and configuration changes go through the toggle and navMode, and onResume refills the drawer
 * entries.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AppActionBar;
import unnamed.AppUtils;
import com.google.protobuf.ByteString;
import com.android.volley.Response;
import unnamed.ContextResources;
import unnamed.CursorListAdapter;
import unnamed.DecorActionBar;
import unnamed.DrawerItemClickListener;
import unnamed.DrawerMenuAdapter;
import unnamed.DrawerToggle;
import unnamed.ImageRequest;
import unnamed.ItemListAdapter;
import com.android.volley.VolleyError;
import unnamed.SearchSuggestionProto;
import unnamed.SuggestionsAdapter;
import unnamed.ToolbarActivity;
import unnamed.Tracker;
import unnamed.Views;

/**
 * Handles drawer navigation and search
 */
public abstract class SearchDrawerActivity extends ToolbarActivity implements SearchView.OnQueryTextListener {

    /**
     * Non-null only when suggestions are enabled and the search menu has been built;
     * onQueryTextChange treats it as the switch for requesting suggestions and relies on
     * searchHandler being created in the same place.
     */
    public SuggestionsCallback suggestionCallback;

    /**
     * The latest typed text; each suggestion response's echoed input is compared with it to drop
     * stale answers.
     */
    public String searchQuery;

    /**
     * Delays suggestion requests; its pending posts are cleared on every keystroke, so only the
     * text left after a pause is sent.
     */
    public Handler searchHandler;

    /**
     * Read by onCreateOptionsMenu, so configureToolbar must set it before the menu is built or the
     * search item is hidden.
     */
    public boolean searchEnabled;

    /**
     * 2 means up navigation that is only tracked before the default handling.
     */
    public int navMode;

    /**
     * Null until configureToolbar gets past the subscribe-step check; every callback that uses it
     * checks for null.
     */
    public DrawerToggle drawerToggle;

    public SuggestionsAdapter searchSuggestionsAdapter;

    /**
     * Created only in drawer mode (1); onResume fills it with entries.
     */
    public DrawerMenuAdapter drawerMenuAdapter;

    public DrawerLayout drawerLayout;

    /**
     * Set only in drawer mode, so onBackPressed treats a non-null value as proof that a drawer
     * exists.
     */
    public ListView navList;

    public final void configureToolbar(int navMode_, boolean searchEnabled_, CharSequence title) {

        // Only configure navigation when the current subscribe step allows it
        final RbtPlusApplication.SubscribeStep subscribeStep = RbtPlusApplication.instance.subscribeStep;
        // While a subscribe step is active and this screen does not support it, the drawer is
        // locked and the method returns early, leaving searchEnabled, navMode and drawerToggle
        // unchanged.
        if (subscribeStep != RbtPlusApplication.SubscribeStep.NONE && !supportsSubscribeStep(subscribeStep)) {
            disableNavigation();
            return;
        }

        // Save flags; mode 1 shows the drawer menu, mode 3 the back arrow
        searchEnabled = searchEnabled_;
        // Any active subscribe step forces back-arrow mode; for example navMode_ 1 with a step
        // other than NONE gives 3, so the drawer stays locked.
        navMode = subscribeStep != RbtPlusApplication.SubscribeStep.NONE ? 3 : navMode_;

        // Retrieve the drawer layout
        drawerLayout = (DrawerLayout) Views.requireView(this, R.id.drawer_layout);

        // Configure drawer menu if needed
        if (navMode == 1) {
            // Setup drawer view
            navList = drawerLayout.findViewById(R.id.navList);

            // Set drawer adapter and listener
            drawerMenuAdapter = new DrawerMenuAdapter(this);
            navList.setAdapter(drawerMenuAdapter);
            navList.setOnItemClickListener(new DrawerItemClickListener(this));
        } else {
            // In every mode other than 1 the drawer is locked closed so it cannot be swiped open.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        // Setup the drawer toggle
        drawerToggle = new DrawerToggle(this, this, drawerLayout);

        // Show the drawer indicator only in drawer mode
        final boolean indicatorOn = navMode == 1;
        // The indicator is only swapped when its state actually changes; in drawer mode the
        // description matches whether the drawer is currently open.
        if (indicatorOn != drawerToggle.indicatorEnabled) {

            if (indicatorOn) {
                drawerToggle.setUpIndicator(drawerToggle.sliderDrawable, drawerToggle.drawerLayout.isDrawerOpen(GravityCompat.START) ? drawerToggle.closeDescription : drawerToggle.openDescription);
            } else {
                drawerToggle.setUpIndicator(drawerToggle.homeAsUpIndicator, 0);
            }

            drawerToggle.indicatorEnabled = indicatorOn;
        }

        // Register the toggle as a drawer listener
        if (drawerToggle != null) {
            drawerLayout.addDrawerListener(drawerToggle);
        }

        // Set title from mode and screen arguments
        AppActionBar actionBar = getAppActionBar();
        if (null != actionBar) {

            DecorActionBar actionBarImpl = (DecorActionBar) actionBar;

            // Inflating with the toolbar's themed context and container lets the title take the
            // toolbar theme and layout params, while attachToRoot false leaves attaching to
            // setCustomView.
            Context themedContext = actionBarImpl.themedContext();
            View customView = LayoutInflater.from(themedContext).inflate(
                    R.layout.layout_action_bar, actionBarImpl.decorToolbar.container(), false);
            actionBarImpl.decorToolbar.setCustomView(customView);

            TextView actionBarTitle = actionBarImpl.decorToolbar.getCustomView().findViewById(R.id.txt_action_bar_title);

            actionBarTitle.setText(title);
            if (searchEnabled_) {
                // Only the right padding is cleared, and only when search is enabled; the other
                // sides are kept.
                actionBarTitle.setPadding(actionBarTitle.getPaddingLeft(), actionBarTitle.getPaddingTop(), 0, actionBarTitle.getPaddingBottom());
            }

            // 16: show the custom view
            actionBarImpl.decorToolbar.setDisplayOptions(16);

            actionBar.setHomeEnabled(true);
            // update() is called after the custom view and display options are set, so the toolbar
            // applies both together.
            actionBarImpl.decorToolbar.update();
        }
    }

    /**
     * Can run before configureToolbar has looked up the layout, so it looks it up itself;
     * findViewById tolerates layouts that have no drawer.
     */
    public final void disableNavigation() {

        // Keep the drawer closed
        if (drawerLayout == null) {
            drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        }

        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        // Rebuilds the options menu so onCreateOptionsMenu runs again with the current flags.
        refreshOptionsMenu();
    }

    public final void startSearch(String searchKey) {

        // Trim, enforcing a minimum length
        searchKey = searchKey == null ? null : searchKey.trim();
        // The length check is applied after trimming, so " a " becomes "a", which has length 1,
        // and gets the too-short dialog just as null does.
        if (searchKey == null || searchKey.length() < 2) {
            ConfirmDialogFragment.showErrorDialog(R.string.search_keyword_too_short_popup_title,
                    R.string.search_keyword_too_short_popup_message, ConfirmDialogFragment.DialogButton.DISMISS,
                    R.string.tracker_search_term_too_short_popup, fragmentManager());
            return;
        }

        // Create a starter intent for the Search activity and fill it with reference data
        Intent intent = new Intent(this, SearchActivity.class);
        // SearchActivity receives the trimmed key, not the raw text that was typed.
        intent.putExtra("searchKey", searchKey);

        AppUtils.prepareIntent(intent, false, this, null, null);

        // Launch the search screen
        startActivity(intent);
    }

    /**
     * Receives suggestion responses and publishes them as a cursor to the given adapter.
     */
    public final class SuggestionsCallback implements Response.Listener, Response.ErrorListener {

        public final CursorListAdapter cursorConsumer;

        public SuggestionsCallback(CursorListAdapter cursorConsumer_) {
            cursorConsumer = cursorConsumer_;
        }

        @Override
        public final void onResponse(Object response) {
            SearchSuggestionProto.SuggestionList data = (SearchSuggestionProto.SuggestionList) response;

            // Only render the suggestion if it matches the current search term (i.e., it's not stale)
            String requestQuery;
            // The input field holds either a String or a ByteString; bytes are decoded as UTF-8
            // and cached back as a String only when valid, so later reads of valid input skip
            // decoding.
            Object input = data.input;
            if (input instanceof String) {
                requestQuery = (String) input;
            } else {
                ByteString inputBytes = (ByteString) input;
                requestQuery = inputBytes.toStringUtf8();
                if (inputBytes.isValidUtf8()) {
                    data.input = requestQuery;
                }
            }
            // Drops late answers: if "ab" was requested but searchQuery is now "abc", this
            // response is ignored, and it is also ignored while searchQuery is null.
            if (!requestQuery.equals(searchQuery)) {
                return;
            }

            // Convert the suggestions to a cursor
            final MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "searchTerm", "suggestionDrawable"});

            // Add any entries returned from response
            int entry = 0;
            for (final SearchSuggestionProto.SearchSuggestion suggestion : data.suggestions) {
                int drawable = 0;
                // Type ordinal 1 gets the title icon and 2 the artist icon; any other type keeps
                // 0, meaning no icon.
                switch (suggestion.type.ordinal()) {
                case 1:
                    drawable = R.drawable.ic_search_title;
                    break;
                case 2:
                    drawable = R.drawable.ic_search_artist;
                    break;
                }

                String searchTerm;
                Object term = suggestion.searchTerm;
                if (term instanceof String) {
                    searchTerm = (String) term;
                } else {
                    // The same decode-then-cache rule as for the input field is applied to each
                    // term.
                    ByteString termBytes = (ByteString) term;
                    searchTerm = termBytes.toStringUtf8();
                    if (termBytes.isValidUtf8()) {
                        suggestion.searchTerm = searchTerm;
                    }
                }

                // Ids run from 0 in response order, so a row's id equals its cursor position.
                cursor.addRow(new Object[] {entry++, searchTerm, drawable});
            }

            // Publish the cursor to the adapter
            cursorConsumer.replaceCursor(cursor);
        }

        /**
         * Errors are ignored, so the previously shown suggestions remain.
         */
        @Override
        public final void onErrorResponse(VolleyError lb) {
        }
    }

    /*Content view and navigation buttons*/

    public final FloatingActionButton setupFloatingButton(int icon, View.OnClickListener listener) {

        // Configure the FAB
        FloatingActionButton floatingActionButton = (FloatingActionButton) Views.requireView(this, R.id.floating_action_button);
        // Returns the button so that callers can adjust it further after the icon and listener are
        // set.
        floatingActionButton.setIcon(icon);
        floatingActionButton.setOnClickListener(listener);
        return floatingActionButton;
    }

    /*Drawer menu stuff*/

    @Override
    public void onBackPressed() {

        // Track the back key
        Tracker.getInstance().track(R.string.tracker_common_back);

        // If the navigation drawer is open, close it
        if (navList != null && drawerLayout.isDrawerOpen(navList)) {
            // Back closes an open drawer instead of leaving the screen; the back tracking above
            // still fires in this case.
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Pass any configuration change to the drawer toggle
        DrawerToggle drawerToggle = this.drawerToggle;
        if (null != drawerToggle) {
            // The up indicator is re-read from the theme because it can change with the
            // configuration, then re-applied through syncIndicator.
            drawerToggle.homeAsUpIndicator = drawerToggle.delegate.getThemeUpIndicator();
            drawerToggle.syncIndicator();
        }
    }

    /*Menu stuff*/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_base, menu);

        MenuItem searchItem = menu.findItem(R.id.search);
        if (searchEnabled) {
            SearchView searchView = (SearchView) searchItem.getActionView();

            // Apply the search text colour
            int searchColor = ContextResources.Colors.get(this, R.color.text_search_term);

            // search_src_text is the SearchView's internal text field, used here to colour the
            // hint and the typed text.
            AutoCompleteTextView searchEntry = searchView.findViewById(R.id.search_src_text);
            searchEntry.setHintTextColor(searchColor);
            searchEntry.setTextColor(searchColor);
            // The dropdown may appear from one character, although requests are only sent once the
            // trimmed text has at least two.
            searchEntry.setThreshold(1);

            if (AppConfig.searchSuggestionsEnabled.isEnabled()) {
                // Build the adapter and configure it for display and publishing clicks
                String[] fromColumns = {"searchTerm", "suggestionDrawable"};
                int[] toViews = {R.id.search_suggestion_term, R.id.search_suggestion_icon};
                // The same adapter is kept in a field and handed to SuggestionsCallback, which
                // swaps its cursor.
                searchView.setSuggestionsAdapter(searchSuggestionsAdapter = new SuggestionsAdapter(this, fromColumns, toViews));

                searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
                    @Override
                    public boolean onSuggestionClick(int position) {
                        // Insert the suggestion text into the control as if the user had done so
                        SuggestionsAdapter searchAdapter = (SuggestionsAdapter) searchView.getSuggestionsAdapter();
                        Cursor suggestionCursor = searchAdapter.getCursor();
                        // An out-of-range position leaves the query unchanged but still submits it
                        // below.
                        if (suggestionCursor.moveToPosition(position)) {
                            // Column 1 is searchTerm in the cursor built by SuggestionsCallback.
                            searchView.setQuery(suggestionCursor.getString(1), false); // Populate the search control
                        }

                        // Publish the search term to search
                        SearchDrawerActivity.this.onQueryTextSubmit(searchView.getQuery().toString());

                        return true;
                    }

                    @Override
                    public boolean onSuggestionSelect(int position) {
                        // Pad with the focus arrow
                        SuggestionsAdapter searchAdapter = (SuggestionsAdapter) searchView.getSuggestionsAdapter();
                        Cursor suggestionCursor = searchAdapter.getCursor();
                        if (suggestionCursor.moveToPosition(position)) {
                            // Highlighting a row shows its term after an arrow and a space; submit
                            // is false, so no search starts.
                            searchView.setQuery('\u2192' + " " + suggestionCursor.getString(1), false);
                        }

                        return true;
                    }
                });

                // Build a new callback to handle the API response
                suggestionCallback = new SuggestionsCallback(searchSuggestionsAdapter);

                // The no-argument Handler binds to the looper of the thread that creates it, here
                // the UI thread building the menu.
                searchHandler = new Handler();
            }

            // The search will open up a new activity to perform the search
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint(getText(R.string.actionbar_search_hint));
        } else {
            // With search disabled the item is hidden rather than removed from the inflated menu.
            searchItem.setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Let the drawer toggle handle the HOME button while the drawer indicator is shown
        DrawerToggle drawerToggle = this.drawerToggle;
        // In drawer mode the home button opens or closes the drawer and the event is consumed.
        if (null != drawerToggle && item != null && item.getItemId() == android.R.id.home && drawerToggle.indicatorEnabled) {
            drawerToggle.toggleDrawer();
            return true;
        }

        // If the navigation mode is back arrow and the user clicked the HOME (back arrow) button, back up via the system
        int itemId = item.getItemId();
        // In back-arrow mode home behaves like the back key, including its tracking and drawer
        // handling.
        if (navMode == 3 && itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Track the up navigation
        if (navMode == 2) {
            // Mode 2 is only tracked, then passed on to the default handling.
            Tracker.getInstance().track(R.string.tracker_common_up);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Make sure the toggle is ready to go
        DrawerToggle drawerToggle = this.drawerToggle;
        if (null != drawerToggle) {
            // Syncing after state restoration makes the indicator match whether the restored
            // drawer is open.
            drawerToggle.syncIndicator();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ItemListAdapter adapter = drawerMenuAdapter;
        // Only drawer mode has an adapter; the entries are rebuilt on every resume with fresh
        // intents.
        if (adapter != null) {
            // Refresh the drawer menu entries; type 2 entries are section headings
            adapter.setItems(Arrays.asList(
                    DrawerMenuAdapter.entry(R.string.menu_home_item, R.drawable.ic_menu_home, HomeActivity.newGlobalIntent(this)),
                    DrawerMenuAdapter.entry(R.string.menu_shop_item, R.drawable.ic_menu_rbt_shop, ShopSwipeTabActivity.createDefaultIntent(this)),
                    new DrawerMenuAdapter.Item(2, R.string.menu_my_settings_heading, 0, null),
                    DrawerMenuAdapter.entry(R.string.menu_callers_item, R.drawable.ic_menu_individual_callers, new Intent(this, CallerListActivity.class)),
                    DrawerMenuAdapter.entry(R.string.menu_default_item, R.drawable.ic_menu_default_setup, DefaultSettingsActivity.newIntent(this)),
                    DrawerMenuAdapter.entry(R.string.menu_groups_item, R.drawable.ic_menu_groups, new Intent(this, GroupListActivity.class)),
                    new DrawerMenuAdapter.Item(2, R.string.menu_service_heading, 0, null),
                    DrawerMenuAdapter.entry(R.string.menu_ig_library_item, R.drawable.ic_menu_pm_library, PersonalMessagesLibraryActivity.createIntent(this)),
                    DrawerMenuAdapter.entry(R.string.menu_rbt_library_item, R.drawable.ic_menu_rbt_library, new Intent(this, UserLibraryActivity.class)),
                    DrawerMenuAdapter.entry(R.string.menu_account_item, R.drawable.ic_menu_my_account_admin, new Intent(this, AccountAdminActivity.class)),
                    DrawerMenuAdapter.entry(R.string.menu_faq_item, R.drawable.ic_menu_faq, new Intent(this, FaqListActivity.class)),
                    DrawerMenuAdapter.entry(R.string.menu_data_privacy_statement, R.drawable.ic_menu_privacy_statement, new Intent(this, DataPrivacyStatementActivity.class))));
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Always consumes the submit, even when startSearch only shows the too-short dialog.
        startSearch(query);
        return true;
    }

    /**
     * Asks for suggestions for the typed text once typing pauses (search.suggestions.delay); the
     * answer is shown only while the text is unchanged (SuggestionsCallback).
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        searchQuery = newText;
        if (suggestionCallback != null) {
            // Clearing every pending post means a burst of keystrokes results in at most one
            // request, for the last text.
            searchHandler.removeCallbacksAndMessages(null);
            // Short text sends no request, but searchQuery was already updated, so answers for
            // older text are still dropped.
            if (newText.trim().length() >= 2) {
                // Both listener roles go to suggestionCallback, whose check against searchQuery
                // handles responses that arrive out of order.
                searchHandler.postDelayed(() -> RbtPlusApplication.instance.enqueue(new ImageRequest<>(0,
                        ServerUrls.baseUrl + "/content/rbt/search/suggestions?term=" + ServerUrls.encodeParam(newText)
                                + "&size=" + AppConfig.searchSuggestionsListMaxSize.get(),
                        SearchSuggestionProto.SuggestionList.PARSER, suggestionCallback, suggestionCallback)),
                        AppConfig.searchSuggestionsDelay.get().value);
            }
        }
        return true;
    }
}
