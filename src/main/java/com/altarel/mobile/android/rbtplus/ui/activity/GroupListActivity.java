/*
 * Uses the container layout that has a floating action button, adds GroupListFragment once under
 * its tag, and titles the toolbar.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;

import de.tmobile.android.app.rbt.R;

/**
 * The caller groups: hosts GroupListFragment under the tag its create-group dialog looks it up by.
 */
public class GroupListActivity extends SearchDrawerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container_fab);
        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        // Skipped after recreation, when the restored fragment already holds this tag, so no
        // second list is stacked on top.
        if (fm.findFragmentByTag("fragment.groupList") == null) {
            fm.beginTransaction()
                    .add(R.id.fragment_container, new GroupListFragment(), "fragment.groupList")
                    .commit();
        }
        configureToolbar(2, false, getText(R.string.menu_groups_item));
    }
}
