package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;

import de.tmobile.android.app.rbt.R;

/**
 * The caller groups. Only what its callers use until the screen itself is brought: the screen frame with the
 * drawer's "up" navigation.
 */
public class GroupListActivity extends SearchDrawerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        configureToolbar(2, false, getText(R.string.menu_groups_item));
    }
}
