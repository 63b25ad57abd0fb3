/*
 * Hosts the voice recorder fragment. It passes the recording type from the intent into the
 * fragment's arguments and picks the toolbar title from that type.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.tmobile.android.app.rbt.R;

import unnamed.RecordingType;

/**
 * Activity providing the voice recorder
 */
public class CreateUgcActivity extends SearchDrawerActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);

        // Null when the extra is absent; null is then passed to the fragment unchanged.
        final RecordingType voiceRecordingType =
                (RecordingType) getIntent().getSerializableExtra("voiceRecordingType");

        final androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();

        // The tag check keeps a restored fragment instead of adding a second one.
        if (fragmentManager.findFragmentByTag("fragment.createUgc") == null) {
            Fragment fragment = new CreateUgcFragment();
            Bundle args = new Bundle();
            args.putSerializable("voiceRecordingType", voiceRecordingType);
            fragment.setArguments(args);
            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.fragment_container, fragment, "fragment.createUgc");
            ft.commit();
        }

        // Only KARAOKE gets the karaoke title; every other type, and null, gets the create title.
        configureToolbar(3, false, getText((voiceRecordingType == RecordingType.KARAOKE) ? R
                .string.actionbar_karaoke_title : R.string.actionbar_create_ugc_title));
    }
}
