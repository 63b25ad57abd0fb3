/*
 * Hosts a DataPrivacyStatementFragment in the shared container layout and sets the data privacy
 * toolbar title.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;

import de.tmobile.android.app.rbt.R;

import unnamed.DataPrivacyStatementFragment;

/**
 * Activity Data-Privacy-Statement
 */

public class DataPrivacyStatementActivity extends SearchDrawerActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        // Looks up the tag first, so a fragment restored with the activity is reused rather than
        // added twice.
        Object fragment = fragmentManager.findFragmentByTag("fragment.dataPrivacyStatement");

        if (fragment == null) {
            fragment = new DataPrivacyStatementFragment();
            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.fragment_container, (DataPrivacyStatementFragment) fragment, "fragment.dataPrivacyStatement");
            ft.commit();
        }
        configureToolbar(1, false, getText(R.string.actionbar_data_privacy_statement_title));
    }
}
