/*
 * Shows the user's tone library as a single fragment in the floating action button container,
 * titled with the library toolbar string.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;

import de.tmobile.android.app.rbt.R;

public class UserLibraryActivity extends SearchDrawerActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container_fab);

        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        // The tag lookup reuses a fragment restored after recreation, so the library fragment is
        // not added twice.
        if (fm.findFragmentByTag("fragment.userLibrary") == null) {
            final UserLibraryFragment fragment = new UserLibraryFragment();
            final androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fragment_container, fragment, "fragment.userLibrary");
            ft.commit();
        }

        configureToolbar(1, false, getText(R.string.actionbar_rbt_library_title));
    }
}
