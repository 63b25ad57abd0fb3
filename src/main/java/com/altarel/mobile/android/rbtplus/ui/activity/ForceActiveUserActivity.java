package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.tmobile.android.app.rbt.R;

/**
 * Asks a user whose profile is not active to activate it first. Only what its callers use until the screen itself is brought: the screen frame with the
 * drawer's "up" navigation.
 */
public class ForceActiveUserActivity extends SearchDrawerActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, ForceActiveUserActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        configureToolbar(2, false, getText(R.string.app_name));
    }
}
