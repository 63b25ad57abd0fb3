/*
 * Hosts a CallerListFragment in a container layout that includes a floating action button, and
 * sets the callers toolbar title.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;

import de.tmobile.android.app.rbt.R;

import unnamed.CallerListFragment;

/**
 * This activity displays the list of callers
 */
public final class CallerListActivity extends SearchDrawerActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container_fab);
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        // Checks the tag first because a recreated activity already has its fragment restored;
        // adding again would duplicate it.
        Object fragment = fragmentManager.findFragmentByTag("fragment.callerList");
        if (fragment == null) {
            fragment = new CallerListFragment();
            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.fragment_container, (CallerListFragment) fragment, "fragment.callerList");
            ft.commit();
        }
        configureToolbar(1, false, getText(R.string.actionbar_callers_title));
    }
}
