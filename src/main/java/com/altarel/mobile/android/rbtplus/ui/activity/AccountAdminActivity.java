package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;

import de.tmobile.android.app.rbt.R;

/**
 * Activity for user account management
 */
public class AccountAdminActivity extends SearchDrawerActivity {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);

        final androidx.fragment.app.h fragmentManager = y();
        // Looks up the fragment by tag so that a recreated activity reuses the restored fragment
        // and does not add a second one.
        Object fragment = fragmentManager.H("fragment.accountAdmin");

        if (fragment == null) {
            fragment = new AccountAdminFragment();
            androidx.fragment.app.a ft = new androidx.fragment.app.a(fragmentManager);
            ft.g(R.id.fragment_container, (AccountAdminFragment) fragment, "fragment.accountAdmin");
            ft.d();
        }

        configureToolbar(1, false, getText(R.string.actionbar_account_title));
    }
}
