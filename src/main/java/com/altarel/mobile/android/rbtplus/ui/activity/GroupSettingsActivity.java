/*
 * Reads "groupName" from the intent, passes it to a new fragment as an argument, and uses it as
 * the toolbar title.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;

import de.tmobile.android.app.rbt.R;

/**
 * The settings of one caller group, named by the extra "groupName": hosts GroupSettingsFragment
 * under the tag its dialogs look it up by.
 */
public class GroupSettingsActivity extends SearchDrawerActivity {

    public static final int noneValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing group name stops the setup here: no layout, no fragment and no toolbar are
        // set.
        if (isMissingExtra("groupName")) {
            return;
        }
        setContentView(R.layout.activity_fragment_container);
        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        // Arguments are set only on a newly created fragment; a restored fragment keeps the
        // arguments it was first created with.
        if (fm.findFragmentByTag("fragment.groupSettings") == null) {
            Bundle args = new Bundle();
            args.putString("groupName", getIntent().getStringExtra("groupName"));
            GroupSettingsFragment fragment = new GroupSettingsFragment();
            fragment.setArguments(args);
            fm.beginTransaction().add(R.id.fragment_container, fragment, "fragment.groupSettings").commit();
        }
        configureToolbar(2, false, getIntent().getStringExtra("groupName"));
    }
}
