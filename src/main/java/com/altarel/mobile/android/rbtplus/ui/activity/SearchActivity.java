/*
 * Shows search results for the required "searchKey" intent extra by hosting a
 * SearchResultsFragment that receives the key as an argument.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;

import de.tmobile.android.app.rbt.R;

public class SearchActivity extends SearchDrawerActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the extra, onCreate stops before any layout is set.
        if (isMissingExtra("searchKey")) {
            return;
        }

        String searchKey = getIntent().getStringExtra("searchKey");

        setContentView(R.layout.activity_fragment_container);

        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("fragment.search");

        // The key is copied into the fragment's arguments only when the fragment is first created;
        // after recreation the restored fragment keeps its saved arguments.
        if (fragment == null) {
            fragment = new SearchResultsFragment();
            Bundle args = new Bundle();
            args.putString("searchKey", searchKey);
            fragment.setArguments(args);

            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.fragment_container, fragment, "fragment.search");
            ft.commit();
        }

        configureToolbar(2, true, getText(R.string.actionbar_shop_title));
    }

    /**
     * Content-first mode holds only for the CONTENT_FIRST subscribe step.
     */
    @Override
    public final boolean isContentFirstMode(RbtPlusApplication.SubscribeStep step) {
        return step == RbtPlusApplication.SubscribeStep.CONTENT_FIRST;
    }
}
