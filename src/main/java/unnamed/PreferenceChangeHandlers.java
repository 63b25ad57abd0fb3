/*
 * Stateless shared listener that mirrors a preference's new value into its summary.
 */
package unnamed;

import android.preference.Preference;

/**
 * Shows an edited value as the preference's summary and lets the preference store it.
 */
public final class PreferenceChangeHandlers implements Preference.OnPreferenceChangeListener {

    public static final PreferenceChangeHandlers INSTANCE = new PreferenceChangeHandlers();

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        preference.setSummary(String.valueOf(newValue));
        // Returning true lets the preference persist the value. String.valueOf shows a null value
        // as the text null.
        return true;
    }
}
