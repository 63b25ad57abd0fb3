/*
 * Shows tone settings in a fragment container with a floating action button. It passes the
 * settingType extra to the fragment and uses the pageTitle extra as the toolbar title.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.tmobile.android.app.rbt.R;

import unnamed.ToneSettingsFragment;

public class ToneSettingsActivity extends SearchDrawerActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container_fab);

        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        // Arguments are set only when the fragment is first created; a restored fragment keeps its
        // own, and a missing settingType is passed on as null.
        if (fm.findFragmentByTag("fragment.toneSettings") == null) {
            String settingType = getIntent().getStringExtra("settingType");

            Fragment fragment = new ToneSettingsFragment();
            Bundle args = new Bundle();
            args.putString("settingType", settingType);
            fragment.setArguments(args);

            androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fragment_container, fragment, "fragment.toneSettings");
            ft.commit();
        }

        configureToolbar(3, false, getIntent().getCharSequenceExtra("pageTitle"));
    }
}
