/*
 * Turns the install referrer into preferences in three steps: parseReferrer splits it into trimmed
 * name/value pairs, saveReferrerData writes each pair as a string keyed by its name, and
 * markHandled records that the referrer arrived.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the Play install referrer ("utm_source=a&utm_campaign=b") into the "referralSource"
 * preferences that InstallTracker sends.
 */
public final class ReferrerUtils {

    private ReferrerUtils() {
    }

    /**
     * Marks the referrer as received, so the start-up step does not ask for it again.
     */
    public static void markHandled(SharedPreferences preferences) {
        preferences.edit().putBoolean("playInstallReferrerDataReceived", true).apply();
    }

    /**
     * The referrer's parameters in their order; a parameter without a name or value is left out.
     */
    public static List<Pair<String, String>> parseReferrer(String referrer) {
        // The leading "?" makes the whole referrer a query string, so
        // "utm_source=a&utm_campaign=b" yields the names utm_source and utm_campaign.
        Uri uri = Uri.parse("?" + referrer);
        List<Pair<String, String>> pairs = new ArrayList<>();
        for (String name : uri.getQueryParameterNames()) {
            // Values come back percent-decoded; a repeated name appears once, with its first
            // value.
            String value = uri.getQueryParameter(name);
            if (!name.trim().isEmpty() && value != null && !value.trim().isEmpty()) {
                pairs.add(new Pair<>(name.trim(), value.trim()));
            }
        }
        return pairs;
    }

    public static void saveReferrerData(Context context, List<Pair<String, String>> referrerData) {
        SharedPreferences.Editor editor = context.getSharedPreferences("referralSource", Context.MODE_PRIVATE).edit();
        for (Pair<String, String> pair : referrerData) {
            editor.putString(pair.first, pair.second);
        }
        // One apply() writes all pairs asynchronously; an empty list writes nothing new.
        editor.apply();
    }
}
