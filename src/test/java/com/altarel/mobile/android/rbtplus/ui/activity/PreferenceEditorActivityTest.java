/*
 * Seeds the default shared preferences with a string, an int and a boolean. It then opens the
 * preference editor and checks three things: the typed editors it lists, the rejection of bad
 * number input, and the adding of a key through the menu.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PreferenceEditorActivityTest {

    /** Each stored value is listed by key with an editor of its type; a number editor rejects text; the menu adds a key. */
    @Test
    public void editsStoredValuesInTheirTypes() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit() writes synchronously, so the values are stored before the activity reads them.
        prefs.edit().putString("b.text", "x").putInt("a.count", 3).putBoolean("c.flag", true).commit();
        PreferenceEditorActivity activity = Robolectric.setupActivity(PreferenceEditorActivity.class);
        PreferenceScreen screen = activity.getPreferenceScreen();
        // Three keys give three entries, listed by key: a.count, then b.text, then c.flag.
        assertEquals(3, screen.getPreferenceCount());
        // Index 2 is c.flag, so the boolean gets a switch.
        assertTrue(screen.getPreference(2) instanceof SwitchPreference);
        PreferenceEditorActivity.IntPreference count = (PreferenceEditorActivity.IntPreference) screen.getPreference(0);
        // persistString parses the text as an int: "12a" is refused and stores nothing, while "12"
        // is stored as the int 12.
        assertFalse(count.persistString("12a"));
        assertTrue(count.persistString("12"));
        assertEquals(12, prefs.getInt("a.count", 0));

        // A null item works here, so the add-key path does not depend on the item passed.
        activity.onMenuItemClick(null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("d.new");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A new key starts as an empty string, and the screen grows from three entries to four.
        assertEquals("", prefs.getString("d.new", null));
        assertEquals(4, activity.getPreferenceScreen().getPreferenceCount());
    }
}
