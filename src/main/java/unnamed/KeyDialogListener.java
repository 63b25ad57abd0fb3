/*
 * Handles the OK button of the dialog that adds a key to the default shared preferences. It trims
 * the typed key and refuses an empty or already present key. Otherwise it stores the new key with
 * an empty string and asks the activity to reload its list, so the new entry shows up for editing.
 */
package unnamed;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.EditText;

import com.altarel.mobile.android.rbtplus.ui.activity.PreferenceEditorActivity;

/**
 * OK of the key dialog: adds the entered key with an empty text value and shows the list again,
 * so that the new entry can be edited there. An empty or existing key changes nothing.
 */
public final class KeyDialogListener implements DialogInterface.OnClickListener {

    public final PreferenceEditorActivity activity;
    public final EditText input;
    public final int position;

    public KeyDialogListener(PreferenceEditorActivity activity, EditText input, int position) {
        this.activity = activity;
        this.input = input;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String key = input.getText().toString().trim();
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The contains check keeps an existing value from being overwritten with an empty string;
        // a key typed with spaces, such as " a ", is checked and saved as "a".
        if (!TextUtils.isEmpty(key) && !prefs.contains(key)) {
            // apply writes to memory at once and to disk later, so the reload on the next line
            // already sees the new key.
            prefs.edit().putString(key, "").apply();
            activity.loadPreferences();
        }
    }
}
