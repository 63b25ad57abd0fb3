package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;

import de.tmobile.android.app.rbt.R;

public class UserLibraryActivity extends SearchDrawerActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container_fab);

        androidx.fragment.app.h fm = y();
        // The tag check keeps the restored library fragment instead of adding a second one on
        // recreation.
        if (fm.H("fragment.userLibrary") == null) {
            final UserLibraryFragment fragment = new UserLibraryFragment();
            final androidx.fragment.app.a ft = new androidx.fragment.app.a(fm);
            ft.g(R.id.fragment_container, fragment, "fragment.userLibrary");
            ft.d();
        }

        // Toolbar mode 1 with the library title is set on every create, including after
        // recreation.
        configureToolbar(1, false, getText(R.string.actionbar_rbt_library_title));
    }
}
