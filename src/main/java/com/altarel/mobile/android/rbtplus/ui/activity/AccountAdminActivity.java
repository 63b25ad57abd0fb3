/*
 * Hosts an AccountAdminFragment in the shared fragment container layout and sets the account
 * toolbar title.
 */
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

        final androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the tagged fragment itself. So a new one
        // is added only when the lookup finds nothing; adding unconditionally would stack a second
        // copy.
        Object fragment = fragmentManager.findFragmentByTag("fragment.accountAdmin");

        if (fragment == null) {
            fragment = new AccountAdminFragment();
            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.fragment_container, (AccountAdminFragment) fragment, "fragment.accountAdmin");
            ft.commit();
        }

        configureToolbar(1, false, getText(R.string.actionbar_account_title));
    }
}
