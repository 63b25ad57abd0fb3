/*
 * Wraps the app's default shared preferences for the CAPA feature. createIntent routes to the
 * intro or the settings screen, and completeIntro sets the flag that later routes to settings.
 * load and save keep the selected announcements as one comma-separated string of Base64-encoded
 * protobuf products. The enable flag is only read here, and updateDots is a small view helper that
 * shows or hides progress dots.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.altarel.mobile.android.rbtplus.ui.activity.capa.CapaIntroWelcomeActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.capa.CapaSettingsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the CAPA state of this device: whether the intro was completed, whether the service is
 * on ("capa.enabled", stored by the settings screen) and the selected announcements.
 */
public final class SelectionStore {

    /**
     * Every accessor here goes through this method, so all CAPA keys live in the same default
     * preferences file whichever context calls.
     */
    public static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * The settings screen once the intro is done and both permissions are still granted, else the
     * intro.
     */
    public static Intent createIntent(Context context) {
        // All three checks must pass; for example, a user who finished the intro but later revoked
        // the overlay permission is sent back to the intro.
        final boolean ready = prefs(context).getBoolean("capa.intro.completed", false)
            && AppUtils.hasPhoneStatePermission(context) && Settings.canDrawOverlays(context);
        return new Intent(context, ready ? CapaSettingsActivity.class : CapaIntroWelcomeActivity.class);
    }

    public static void completeIntro(Context context) {
        // apply writes to disk asynchronously but updates the in-memory value at once, so a
        // createIntent call right after this already sees true.
        prefs(context).edit().putBoolean("capa.intro.completed", true).apply();
        context.startActivity(new Intent(context, CapaSettingsActivity.class));
    }

    /**
     * Shows the dot of each step that is flagged, in the order of the container's children.
     */
    public static void updateDots(View progressDots, boolean[] dotStates) {
        final ViewGroup dots = (ViewGroup) progressDots;
        // The loop stops at the shorter of the two, so extra children keep their current
        // visibility and extra flags are ignored.
        for (int i = 0; i < dots.getChildCount() && i < dotStates.length; i++) {
            dots.getChildAt(i).setVisibility(dotStates[i] ? View.VISIBLE : View.GONE);
        }
    }

    public static boolean isCapaEnabled(Context context) {
        return prefs(context).getBoolean("capa.enabled", false);
    }

    /**
     * This reads the same flag as isCapaEnabled; no separate switch for the selection is stored.
     */
    public static boolean isSelectionEnabled(Context context) {
        return isCapaEnabled(context);
    }

    public static List<ShopProto.Product> load(Context context) {
        final ArrayList<ShopProto.Product> prompts = new ArrayList<>();
        final String stored = prefs(context).getString("capa.prompts", "");
        // split drops trailing empty pieces, but an empty stored string still yields one empty
        // piece, and this check skips it.
        for (String item : stored.split(",")) {
            if (!item.isEmpty()) {
                try {
                    // An entry that fails to decode or parse is logged and dropped, so one corrupt
                    // entry does not lose the others, and the stored order is kept.
                    prompts.add(ShopProto.Product.PARSER.parseFrom(Base64.decode(item, Base64.NO_WRAP)));
                } catch (Exception e) {
                    Logger.logError(e);
                }
            }
        }
        return prompts;
    }

    public static List<ShopProto.Product> getSelectedTones(Context context) {
        return load(context);
    }

    public static void save(Context context, List<ShopProto.Product> prompts) {
        final StringBuilder stored = new StringBuilder();
        for (ShopProto.Product prompt : prompts) {
            // NO_WRAP keeps line breaks out of the stored string, and Base64 output contains no
            // comma, so the comma separates entries without ambiguity; an empty list stores an
            // empty string, which load turns back into an empty list.
            stored.append(Base64.encodeToString(prompt.toByteArray(), Base64.NO_WRAP)).append(',');
        }
        prefs(context).edit().putString("capa.prompts", stored.toString()).apply();
    }
}
