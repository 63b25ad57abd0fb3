/*
 * Shows tutorial search results for a required searchKey extra. It hands that key to a
 * RequestFactory fragment in a container layout without a drawer.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.tmobile.android.app.rbt.R;

import unnamed.BaseActivity;
import unnamed.RequestFactory;

public class TutorialSearchActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no search key the method returns before any layout or window setup.
        if (isMissingExtra("searchKey"))
            return;

        String searchKey = getIntent().getStringExtra("searchKey");
        setContentView(R.layout.activity_fragment_container_no_drawer);

        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();

        // A restored fragment keeps its saved search key; the key from the intent is used only on
        // first creation.
        if (fm.findFragmentByTag("fragment.searchResultsTutorial") == null) {
            final Fragment fragment = new RequestFactory();
            final Bundle args = new Bundle();
            args.putString("searchKey", searchKey);
            fragment.setArguments(args);

            final androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fragment_container, fragment, "fragment.searchResultsTutorial");
            ft.commit();
        }

        setupWindow();
    }
}
