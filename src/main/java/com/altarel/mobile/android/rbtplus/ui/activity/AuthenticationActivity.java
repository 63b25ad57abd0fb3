/*
 * Hosts an AuthenticationFragment. It also offers a static helper that starts this activity for a
 * result from a fragment, with the given action string set on the intent.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.tmobile.android.app.rbt.R;

/**
 * Activity for user login
 */
public class AuthenticationActivity extends SearchDrawerActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The result comes back to the given fragment's onActivityResult under requestCode, not to its
     * host activity.
     */
    public static void startAuthentication(final Fragment fragment, final String action, final int requestCode) {
        // requireContext throws if the fragment is not attached, so this may only be called while
        // it is attached.
        final Context context = fragment.requireContext();
        final Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.setAction(action);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);

        final androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        // Reuses the fragment restored under this tag after recreation, so only one copy is ever
        // added.
        Object fragment = fragmentManager.findFragmentByTag("fragment.authentication");

        if (fragment == null) {
            fragment = new AuthenticationFragment();
            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.fragment_container, (AuthenticationFragment) fragment, "fragment.authentication");
            ft.commit();
        }

        configureToolbar(3, false, getText(R.string.actionbar_authentication_title));
    }
}
