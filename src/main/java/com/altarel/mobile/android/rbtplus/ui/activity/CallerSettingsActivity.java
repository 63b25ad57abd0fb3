/*
 * Opens the settings for one caller. createIntent packs the caller's number and name into extras.
 * onCreate copies them into the arguments of a new CallerSettingsFragment, and the name also
 * becomes the toolbar title.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.altarel.mobile.android.rbtplus.ui.ContactUtils;

import de.tmobile.android.app.rbt.R;

/**
 * This activity handles the settings for a particular caller
 */

public class CallerSettingsActivity extends SearchDrawerActivity {
    /**
     * Only the number and name are carried, under the keys that onCreate reads back.
     */
    public static Intent createIntent(Context context, ContactUtils.Contact caller) {
        Intent intent = new Intent(context, CallerSettingsActivity.class);
        intent.putExtra("callerMsisdn", caller.number);
        intent.putExtra("callerName", caller.name);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the number there is nothing to configure, so setup stops before any layout is
        // set.
        if (isMissingExtra("callerMsisdn")) {
            return;
        }
        setContentView(R.layout.activity_fragment_container);
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        // Extras are read only when a new fragment is made. A restored fragment keeps the
        // arguments it was created with.
        if (fragmentManager.findFragmentByTag("fragment.callerSettings") == null) {
            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
            String callerMSISDN = getIntent().getStringExtra("callerMsisdn");
            String callerName = getIntent().getStringExtra("callerName");
            Fragment fragment = new CallerSettingsFragment();
            Bundle args = new Bundle();
            args.putString("callerMsisdn", callerMSISDN);
            args.putString("callerName", callerName);
            fragment.setArguments(args);
            ft.add(R.id.fragment_container, fragment, "fragment.callerSettings");
            ft.commit();
        }
        // The name is read as a CharSequence; a missing name gives a null title.
        configureToolbar(2, false, getIntent().getCharSequenceExtra("callerName"));
    }
}
