/*
 * Turns an incoming deep link URI into an intent for a target screen, launches it and then
 * finishes itself. parseIntent reads the path segments, counting the host as the first segment for
 * non-http schemes. It strips an optional version prefix such as v3 and then dispatches on the
 * first remaining segment. onNewIntent, which onCreate also calls, either wraps the parsed intent
 * in a SplashActivity launch or starts it directly. Both paths add source extras that include the
 * sourceInfo query value.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.PurchaseReason;
import unnamed.Tracker;

/**
 * Parses a deep link and forwards the user to the corresponding activity
 */
public class DeepLinkSwitchBoardActivity extends BaseActivity implements Tracker.TrackedScreen {

    /**
     * Matches a whole segment such as v4; group 1 holds the digits.
     */
    public static final Pattern versionPattern = Pattern.compile("v(\\d+)");

    /**
     * Parses the given deep link into an Intent for the corresponding target Activity. This method
     * does not perform any additional sanitization.
     *
     * @param deepLink The link to parse into an activity Intent.
     * @return An intent with the correct target and necessary extras set, or null if the deep link
     * is invalid or cannot be parsed.
     */
    public static Intent parseIntent(final Uri deepLink, final Context context) {
        // An opaque URI is one whose scheme-specific part does not start with a slash, such as
        // mailto:x.
        if (deepLink.isOpaque()) {
            // Opaque URIs have no path to parse.
            return null;
        }

        List<String> path;
        final String scheme = deepLink.getScheme();
        final String host = deepLink.getAuthority();
        if (host != null && scheme != null && !scheme.startsWith("http")) {
            // For non-http schemes the host is treated as the first path segment.
            final List<String> pathSegments = deepLink.getPathSegments();
            // Copies the segments into a new list so the host can be placed first.
            path = new ArrayList<>(pathSegments.size() + 1);
            path.add(host);
            path.addAll(pathSegments);
        } else {
            // Otherwise only the path is used.
            path = deepLink.getPathSegments();
        }

        // If no starting point for navigation has been specified, there is nothing we can find out.
        if (path.isEmpty()) {
            return null;
        }

        Matcher versionMatcher = versionPattern.matcher(path.get(0));
        if (versionMatcher.matches()) {
            int minimumParserVersion = Integer.parseInt(versionMatcher.group(1));
            // A link that needs a parser newer than 4 is rejected. Lower versions are accepted and
            // the prefix is dropped, so v2/home is handled as home.
            if (minimumParserVersion > 4) {
                Log.w("RbtPlus", "URL requires minimum parser version " + minimumParserVersion +
                        ", but parser supports only version 4. Rejecting deep link.");
                return null;
            }
            // subList is a view backed by the original list; it is only read from here on.
            path = path.subList(1, path.size());
            if (path.isEmpty()) {
                // Only the version number was specified - nothing more we can do.
                return null;
            }
        }

        switch (path.get(0)) {
            case "ugcLibrary":
                return PersonalMessagesLibraryActivity.createIntent(context);
            case "home": {
                // Example: home/promotionPopup/abc adds promotionPopupId=abc. home/promotionPopup
                // with no id keeps the plain global intent.
                final Intent intent = HomeActivity.newGlobalIntent(context);
                // Pass on the requested promotion popup and drop the global source flag.
                if (path.size() >= 3 && "promotionPopup".equals(path.get(1))) {
                    intent.putExtra("promotionPopupId", path.get(2));
                    intent.removeExtra("sourceIsGlobal");
                }
                return intent;
            }
            case "faq":
                if (path.size() >= 2) {
                    String faqName = path.get(1);
                    // An explicit title query wins. Otherwise the title follows the FAQ key: terms
                    // or karaoke contest terms, then withdrawal, then the generic FAQ title.
                    CharSequence title = deepLink.getQueryParameter("title");
                    if (title == null) {
                        if (faqName.equals(AppConfig.termsTextKey.value()) || faqName.equals(AppConfig
                                .karaokeContestTermsTextKey.value())) {
                            title = context.getText(R.string.actionbar_terms_title);
                        } else if (faqName.equals(AppConfig.withdrawalTextKey.value())) {
                            title = context.getText(R.string.actionbar_withdrawal_title);
                        } else {
                            title = context.getText(R.string.actionbar_faq_title);
                        }
                    }
                    return FaqContentActivity.newFaqIntent(context, faqName, title);
                } else {
                    return new Intent(context, FaqListActivity.class);
                }
            case "shop": {
                String configShopId = null;
                // Example: shop/id/summer?mode=tiles opens that shop as a grid. A mode value that
                // matches no case keeps the AppConfig default.
                if (path.size() >= 3 && "id".equals(path.get(1))) {
                    configShopId = path.get(2);
                }
                String mode = deepLink.getQueryParameter("mode");
                boolean showGrid = AppConfig.shopShowGridViewByDefault.value();
                if (mode != null) {
                    switch (mode) {
                        case "grid":
                        case "tiles":
                            showGrid = true;
                            break;
                        case "list":
                            showGrid = false;
                            break;

                    }
                }
                return ShopSwipeTabActivity.createIntent(context, configShopId, showGrid);
            }
            case "rbt": {
                // A missing second segment becomes an empty string, which matches no branch and
                // leads to null.
                String segment2 = path.size() > 1 ? path.get(1) : "";
                if ("id".equals(segment2) && path.size() >= 3) {
                    final String productId = path.get(2);
                    final String origin;
                    // Uses the calling screen's page name when it is tracked. This activity is
                    // itself a TrackedScreen, so links parsed here carry the deep link page name.
                    if (context instanceof Tracker.TrackedScreen) {
                        origin = ((Tracker.TrackedScreen) context).getTrackerPageName();
                    } else {
                        origin = context.getString(R.string.tracker_deep_link_page);
                    }
                    final Intent toneIntent = new Intent(context, ShowToneActivity.class);
                    toneIntent.putExtra("toneId", productId);
                    toneIntent.putExtra("shopPageName", origin);
                    return toneIntent;
                } else if ("search".equals(segment2)) {
                    // term takes precedence over artist; when both are empty, the link yields no
                    // intent.
                    final String toneQuery = deepLink.getQueryParameter("term");
                    if (!TextUtils.isEmpty(toneQuery)) {
                        Intent intent = new Intent(context, SearchActivity.class);
                        intent.putExtra("searchKey", toneQuery);
                        return intent;
                    } else {
                        String artistName = deepLink.getQueryParameter("artist");
                        if (!TextUtils.isEmpty(artistName)) {
                            Intent intent = new Intent(context, ArtistToneListActivity.class);
                            intent.putExtra("artistName", artistName);
                            return intent;
                        } else {
                            return null;
                        }
                    }
                } else {
                    return null;
                }
            }
            case "rbtLibrary":
                return new Intent(context, UserLibraryActivity.class);

            case "settings": {
                String tabName = "";
                if (path.size() > 1) {
                    tabName = path.get(1);
                }
                // An unknown or missing tab name leaves both switches and reaches the final return
                // of null.
                switch (tabName) {
                    case "myAccount":
                        return new Intent(context, AccountAdminActivity.class);
                    case "groups":
                        return new Intent(context, GroupListActivity.class);
                    case "callers":
                        return new Intent(context, CallerListActivity.class);
                    case "selectSpecialIgt":
                        return new Intent(context, SpecialSelectIgtFlowActivity.class);
                    case "default":
                        return DefaultSettingsActivity.newIntent(context);
                    case "addressBookPick":
                        return PickContactActivity.createIntent(context, null, 3,
                                R.string.tracker_home_pick_contact_page);
                }
            }
        }

        return null;
    }

    @Override
    public final void onCreate(final Bundle b) {
        super.onCreate(b);
        onNewIntent(getIntent());
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        final PurchaseReason purchaseReason = PurchaseReason.DEEP_LINK;
        super.onNewIntent(intent);

        final Intent appIntent;
        final Uri sourceUri = intent.getData();

        // An intent without data carries no link, so the activity just closes.
        if (sourceUri == null) {
            finish();
            return;
        }

        final Intent requestedIntent = parseIntent(sourceUri, this);

        // A count above zero is taken to mean a HomeActivity is currently alive.
        final boolean isAppOpen = HomeActivity.activeInstances > 0;

        // Go through the splash screen if the app is not running or a subscription is in progress.
        if (!isAppOpen || RbtPlusApplication.instance.isSubscribing()) {
            // NEW_TASK with CLEAR_TASK replaces the current task with the splash screen. The
            // parsed intent is forwarded as an extra, so even an unparseable link still opens the
            // app.
            appIntent = new Intent(this, SplashActivity.class);
            appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AppUtils.addSourceExtras(appIntent, true, null, purchaseReason,
                    sourceUri.getQueryParameter("sourceInfo"));
            if (requestedIntent != null) {
                appIntent.putExtra("forwardIntent", requestedIntent);
            }
        } else {
            // When the app is open and the link could not be parsed, nothing is started.
            appIntent = requestedIntent;
            if (appIntent != null) {
                AppUtils.addSourceExtras(appIntent, true, null, purchaseReason,
                        sourceUri.getQueryParameter("sourceInfo"));
            }
        }

        if (appIntent != null) startActivity(appIntent);
        // Finishing on every path keeps this screen out of the back stack.
        finish();
    }

    @Override
    public final Map<String, Object> getTrackingParams() {
        return null;
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final String getTrackerPageName() {
        // Also serves as the origin page name in parseIntent's rbt branch when this activity is
        // the context.
        return getString(R.string.tracker_deep_link_page);
    }

}
