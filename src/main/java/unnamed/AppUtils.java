/*
 * Gathers static helpers used across screens. The purchase-source methods all delegate to
 * prepareIntent, which copies the "source" and "sourceInfo" extras from the calling activity or
 * sets new ones, so purchase screens can tell where a flow began. Navigation helpers send in-app
 * paths to the deep-link screen and start intents through startActivitySafely, which turns a
 * missing target into a logged error and a false result. The rest covers permission checks, the
 * notification channel, logging under one tag, and building the terms text with links.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;

import de.tmobile.android.app.rbt.R;

/**
 * App-wide helpers: intents (purchase source extras, in-app paths, sharing), permission checks
 * and error logging.
 */
public final class AppUtils {

    /**
     * Every log call in this class uses this tag, so filtering on it shows all of them.
     */
    public static final String TAG = "RbtPlus";

    /**
     * The screen that turns an in-app path such as "/settings/addressBookPick" into its screen.
     */
    public static final String DEEP_LINK_ACTIVITY = "com.altarel.mobile.android.rbtplus.ui.activity.DeepLinkSwitchBoardActivity";

    private AppUtils() {
    }

    /**
     * Sets where a purchase started on an intent. With inherit set and a source on the calling
     * activity's intent, that source is passed on; otherwise the given reason and info are set (a
     * null reason sets nothing).
     */
    public static void prepareIntent(Intent intent, boolean inherit, Context context, PurchaseReason reason, String info) {
        // Only an Activity has a launching intent to inherit from; an application or service
        // context falls through to the explicit reason.
        Intent current = context instanceof Activity ? ((Activity) context).getIntent() : null;
        // Example: screen A was opened with source=X and sourceInfo="banner"; calling with
        // inherit=true from A copies X and "banner" even when a different reason is passed. With
        // inherit=false, or no source on A, the passed reason and info are used.
        if (inherit && current != null && current.hasExtra("source")) {
            // sourceInfo is copied as it is, so a null on the calling intent stays null.
            intent.putExtra("source", current.getSerializableExtra("source"));
            intent.putExtra("sourceInfo", current.getStringExtra("sourceInfo"));
        } else if (reason != null) {
            intent.putExtra("source", reason);
            intent.putExtra("sourceInfo", info);
        }
    }

    /**
     * Same as prepareIntent; the aliases that follow differ only in name.
     */
    public static void addPurchaseExtras(Intent intent, boolean inherit, Context context, PurchaseReason reason, String info) {
        prepareIntent(intent, inherit, context, reason, info);
    }

    public static void addSourceExtras(Intent intent, boolean inherit, Context context, PurchaseReason reason, String info) {
        prepareIntent(intent, inherit, context, reason, info);
    }

    public static void applyParams(Intent intent, boolean inherit, Context context, PurchaseReason reason, String info) {
        prepareIntent(intent, inherit, context, reason, info);
    }

    public static void putExtra(Intent intent, boolean inherit, Context context, PurchaseReason reason, String info) {
        prepareIntent(intent, inherit, context, reason, info);
    }

    public static void prepareLaunch(Intent intent, boolean inherit, Context context, PurchaseReason reason, String info) {
        prepareIntent(intent, inherit, context, reason, info);
    }

    public static void addPurchaseInfo(Intent intent, boolean inherit, Context context, PurchaseReason reason, String info) {
        prepareIntent(intent, inherit, context, reason, info);
    }

    /**
     * An intent for an in-app path or link, opened by the deep-link screen.
     */
    public static Intent intentForPath(Context context, String path) {
        // setClassName makes the intent explicit, so only the deep-link screen receives it; the
        // path is parsed as given, so "/settings/addressBookPick" yields a URI with a path and no
        // scheme.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(path)).setClassName(context, DEEP_LINK_ACTIVITY);
    }

    /**
     * Like intentForPath; null for an empty target.
     */
    public static Intent createIntent(Context context, String url) {
        // Null and empty targets both give null, so the caller must check the result before
        // starting it.
        return TextUtils.isEmpty(url) ? null : intentForPath(context, url);
    }

    public static void launchIntent(Activity activity, Intent intent) {
        startActivitySafely(activity, intent);
    }

    /**
     * Starts the intent; a missing target is logged instead of crashing.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            // Only ActivityNotFoundException is caught; any other exception, such as a
            // SecurityException, still propagates.
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            logError(e);
            return false;
        }
    }

    /**
     * Leaves the app for its store page, where the user updates it.
     */
    public static void exitApp(Activity activity) {
        // The same store link as the rate dialog, built from the running app's package name.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        // NEW_TASK makes the store open in its own task instead of on top of this app's back
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(activity, intent);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags of 0 check presence only; a missing package throws NameNotFoundException,
            // which gives false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void share(Activity activity, String content, String subject, String chooserText) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The chooser asks the user for a target every time; if nothing handles text/plain,
        // startActivitySafely logs the failure and returns.
        startActivitySafely(activity, Intent.createChooser(intent, chooserText));
    }

    public static void shareLink(Activity activity, String link, String subject, String chooserText) {
        share(activity, link, subject, chooserText);
    }

    public static boolean canReadPhoneState(Context context) {
        // 0 is PackageManager.PERMISSION_GRANTED; any other result counts as not granted.
        return PermissionChecker.checkPermission(context, Manifest.permission.READ_PHONE_STATE) == 0;
    }

    public static boolean hasPhonePermission(Context context) {
        return canReadPhoneState(context);
    }

    public static boolean hasPhoneStatePermission(Context context) {
        return canReadPhoneState(context);
    }

    public static boolean hasReadPhoneStatePermission(Context context) {
        return canReadPhoneState(context);
    }

    /**
     * The app's notification channel (Android 8 and later), named after the app.
     */
    public static void ensureNotificationChannel(Context context) {
        // Notification channels exist only from API 26 on; creating a channel whose id already
        // exists does not add a second one, so this can be called on every start.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("rbtplus.notification.channel.default",
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static void log(String message) {
        // Plain messages are logged at warning level; logError below logs at error level.
        Log.w(TAG, message);
    }

    public static void log(Throwable t) {
        Log.w(TAG, t);
    }

    public static void logError(Throwable t) {
        Log.e(TAG, "error", t);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    /** Shows the enabled items of the setting as links in the text view. */
    public static void setLinkableText(android.widget.TextView view, boolean onSeparateLines,
            com.altarel.mobile.android.rbtplus.ui.AppConfig.StringListSetting items, LinkableText.OnLinkClickListener listener) {
        // Forwards to setupTermsText with the same items and listener.
        setupTermsText(view, onSeparateLines, items, listener);
    }

    public static void logException(Throwable t) {
        logError(t);
    }

    /**
     * The terms text of a sign-up screen from its enabled items: MONTHLY (the monthly price),
     * TERMSANDCONDITIONS and WITHDRAW (links the listener gets under those names), STOP.
     */
    public static void setupTermsText(TextView view, boolean onboarding, AppConfig.StringListSetting items,
                                      LinkTextHelper.OnLinkClickListener listener) {
        Context context = view.getContext();
        StringBuilder html = new StringBuilder();
        // Items keep their configured order; unknown entries are skipped, and each piece that is
        // kept is followed by a space.
        for (String item : items.getList()) {
            if ("MONTHLY".equals(item)) {
                // Example: items [MONTHLY, STOP] give the monthly string with the current price
                // filled in, a space, the stop string, and a trailing space that trim removes.
                html.append(context.getString(R.string.login_terms_monthly, AppConfig.subscriptionMonthlyPrice.get())).append(' ');
            } else if ("TERMSANDCONDITIONS".equals(item)) {
                html.append(context.getString(R.string.login_terms_link)).append(' ');
            } else if ("WITHDRAW".equals(item)) {
                html.append(context.getString(R.string.login_withdrawal_link)).append(' ');
            } else if ("STOP".equals(item)) {
                html.append(context.getString(R.string.terms_stop)).append(' ');
            }
        }
        // The pieces are joined as HTML so the markup in the link strings becomes spans;
        // LinkTextHelper makes these clickable and reports clicks to the listener.
        LinkTextHelper.setLinkText(view, Html.fromHtml(html.toString().trim()), 0, 0, 0, listener);
    }
}
