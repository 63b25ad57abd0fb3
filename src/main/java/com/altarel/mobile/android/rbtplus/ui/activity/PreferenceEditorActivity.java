/*
 * Builds an editing screen from the entries of the app's default SharedPreferences, sorted by key,
 * picking a preference type from each value's runtime class. Strings get a plain text editor,
 * integers, longs and floats get the nested typed editors that parse the typed text and store it
 * back in its own type, booleans get a switch, and any other value is shown read-only with its
 * class name. The toolbar's single menu item opens a key-entry dialog whose OK button is handled
 * by KeyDialogListener.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.text.InputType;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import unnamed.BackNavigationListener;
import unnamed.EntryComparators;
import unnamed.KeyDialogListener;
import unnamed.PreferenceChangeHandlers;
import unnamed.ResourceHelper;
import unnamed.ViewFinder;

/**
 * Generic preference editor. It dynamically generates a UI based on the
 * key/value pairs in the app's default {@link SharedPreferences}
 */
@SuppressWarnings("deprecation")
public final class PreferenceEditorActivity extends PreferenceActivity implements Toolbar.OnMenuItemClickListener {

    /**
     * Position handed to the key dialog when it is opened from the toolbar menu.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preference_editor);

        Toolbar toolbar = (Toolbar) ViewFinder.requireViewById(this, R.id.actionbar);

        toolbar.setTitleTextColor(ResourceHelper.Colors.getColor(this, R.color.actionbar_title));
        toolbar.setTitle("Settings");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // A title-only item; onMenuItemClick never checks which item was tapped, so any item added
        // here would also open the key dialog.
        toolbar.getMenu().add("Add key");
        toolbar.setNavigationOnClickListener(new BackNavigationListener(this));
        toolbar.setOnMenuItemClickListener(this);

        loadPreferences();
    }

    /**
     * The toolbar's only item adds a key.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        showKeyDialog(DEFAULT_INDEX);
        return true;
    }

    /**
     * KeyDialogListener receives the EditText and pos unchanged and is attached only to the OK
     * button.
     */
    public final void showKeyDialog(int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final EditText input = new EditText(this);
        builder.setTitle("Enter key");
        builder.setView(input);
        builder.setPositiveButton(R.string.common_ok_button, new KeyDialogListener(this, input, pos));

        builder.show();
    }

    public final void loadPreferences() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        Map<String, ?> entries = sharedPreferences.getAll();

        getPreferenceManager().createPreferenceScreen(this);

        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);

        // getAll() gives no ordering, so the entries are copied into a list and sorted with
        // EntryComparators.BY_KEY before the screen is filled.
        ArrayList<Map.Entry<String, ?>> list = new ArrayList<>(entries.entrySet());

        Collections.sort(list, EntryComparators.BY_KEY);

        for (Map.Entry<String, ?> entry : list) {
            String key = entry.getKey();
            Object value = entry.getValue();
            Preference preference;

            // Only these four types get a text editor; for example an Integer entry 5 gets an
            // IntPreference with summary "5", which saves edits back with persistInt.
            if (value instanceof String || value instanceof Integer
                    || value instanceof Long || value instanceof Float) {

                if (value instanceof String) {
                    preference = new EditTextPreference(this);
                } else if (value instanceof Integer) {
                    preference = new IntPreference(this);

                } else if (value instanceof Long) {
                    preference = new LongPreference(this);

                } else {
                    preference = new FloatPreference(this);
                }

                preference.setSummary(value.toString());
                // The summary is set once from the loaded value; changes are routed to
                // PreferenceChangeHandlers.INSTANCE.
                preference.setOnPreferenceChangeListener(PreferenceChangeHandlers.INSTANCE);

            } else if (value instanceof Boolean) {
                // A switch gets no summary or change handler here; its key alone links it to the
                // stored boolean.
                preference = new SwitchPreference(this);

            } else {

                // Any other value type gets a plain Preference that opens no editor, so a value of
                // class Foo whose toString is "x" reads "x (not editable Foo)".
                preference = new Preference(this);
                preference.setSummary(value + " (not editable "
                                      + value.getClass().getSimpleName() + ")");
            }

            preference.setTitle(key);
            // The key ties each preference to the entry it was built from, so its editor reads and
            // writes that same entry.
            preference.setKey(key);

            screen.addPreference(preference);
        }

        setPreferenceScreen(screen);
    }

    /**
     * Int editor: the keyboard is limited to signed digits and the text is converted before it is
     * stored.
     */
    public static final class IntPreference extends EditTextPreference {

        public IntPreference(Context context) {
            super(context);

            getEditText().setInputType(
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }

        /**
         * EditTextPreference saves through persistString; "42" is stored as int 42, while "4.2" or
         * "3000000000" (past the int range) throws NumberFormatException, shows a toast and
         * returns false so nothing is written.
         */
        @Override
        public final boolean persistString(String value) {
            try {
                return persistInt(Integer.valueOf(value));

            } catch (NumberFormatException ignored) {
                Toast.makeText(getContext(), value + " is not an integer", Toast.LENGTH_SHORT)
                    .show();

                return false;
            }
        }

        /**
         * Fills the edit box from the stored int and ignores the passed default, so a missing
         * entry reads "0".
         */
        @Override
        public final String getPersistedString(String defaultReturnValue) {
            return String.valueOf(getPersistedInt(0));
        }
    }

    /**
     * Same scheme for long entries, so "3000000000", rejected by IntPreference, is accepted and
     * stored with persistLong.
     */
    public static final class LongPreference extends EditTextPreference {

        public LongPreference(Context context) {
            super(context);

            getEditText().setInputType(
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }

        @Override
        public final boolean persistString(String value) {
            try {
                return persistLong(Long.valueOf(value));

            } catch (NumberFormatException ignored) {
                Toast.makeText(getContext(), value + " is not a long", Toast.LENGTH_SHORT).show();

                return false;
            }
        }

        @Override
        public final String getPersistedString(String defaultReturnValue) {
            return String.valueOf(getPersistedLong(0L));
        }
    }

    /**
     * Float variant: the decimal flag allows a point, and Float.valueOf also accepts forms like
     * "1e3", stored as 1000.0.
     */
    public static final class FloatPreference extends EditTextPreference {

        public FloatPreference(Context context) {
            super(context);

            getEditText().setInputType(
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        @Override
        public final boolean persistString(String value) {
            try {
                return persistFloat(Float.valueOf(value));

            } catch (NumberFormatException ignored) {
                Toast.makeText(getContext(), value + " is not a float", Toast.LENGTH_SHORT).show();

                return false;
            }
        }

        /**
         * Returns the stored float as text, "0.0" when the entry is missing.
         */
        @Override
        public final String getPersistedString(String defaultReturnValue) {
            return String.valueOf(getPersistedFloat(0f));
        }
    }
}
