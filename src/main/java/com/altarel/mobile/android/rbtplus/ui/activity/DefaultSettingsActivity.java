package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.tmobile.android.app.rbt.R;

/**
 * The default tone settings. Only what its callers use until the screen itself is brought: the screen frame with the
 * drawer's "up" navigation.
 */
public class DefaultSettingsActivity extends SearchDrawerActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, DefaultSettingsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        configureToolbar(2, false, getText(R.string.menu_default_item));
    }
}
