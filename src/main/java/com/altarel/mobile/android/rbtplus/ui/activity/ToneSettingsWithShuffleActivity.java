/*
 * Shows shuffle settings for a list of selected tones. The selectedToneList extra is required and
 * goes into the fragment's arguments as selectedRbtIds, together with settingType. The pageTitle
 * extra titles the toolbar.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;

import unnamed.ToneShuffleSettingsFragment;

public class ToneSettingsWithShuffleActivity extends SearchDrawerActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the tone list the activity sets up nothing, not even its layout.
        if (isMissingExtra("selectedToneList"))
            return;

        setContentView(R.layout.activity_fragment_container_shuffle);

        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        // Runs only on first creation; a restored fragment keeps its saved arguments.
        if (fm.findFragmentByTag("fragment.toneShuffleSettings") == null) {
            ArrayList<String> selectedRbtIds = getIntent().getStringArrayListExtra("selectedToneList");
            String settingType = getIntent().getStringExtra("settingType");

            Fragment fragment = new ToneShuffleSettingsFragment();
            Bundle args = new Bundle();
            // A fresh list is stored, so the fragment's arguments do not share the list object
            // read from the intent.
            args.putStringArrayList("selectedRbtIds", new ArrayList<>(selectedRbtIds));
            args.putString("settingType", settingType);
            fragment.setArguments(args);

            androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fragment_container, fragment, "fragment.toneShuffleSettings");
            ft.commit();
        }

        configureToolbar(3, false, getIntent().getCharSequenceExtra("pageTitle"));
    }
}
