/*
 * Sets the container layout, adds DefaultSettingsFragment only when no fragment with its tag is
 * present yet, and then sets the toolbar title.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.tmobile.android.app.rbt.R;

/**
 * The tone settings for all callers: hosts DefaultSettingsFragment under the tag its reset dialog
 * looks it up by.
 */
public class DefaultSettingsActivity extends SearchDrawerActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, DefaultSettingsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager restores the old fragment under this tag, so this
        // check stops a second copy from being added on top of it.
        if (fm.findFragmentByTag("fragment.defaultCallerSettings") == null) {
            fm.beginTransaction()
                    .add(R.id.fragment_container, new DefaultSettingsFragment(), "fragment.defaultCallerSettings")
                    .commit();
        }
        configureToolbar(2, false, getText(R.string.menu_default_item));
    }
}
