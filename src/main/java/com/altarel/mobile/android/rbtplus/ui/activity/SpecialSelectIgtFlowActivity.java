/*
 * Shows the special IGT selection screen in a single fragment container, picking the fragment by
 * whether the application is currently in a subscribe flow. Both choices go under one tag, so a
 * fragment the FragmentManager restored after recreation is found and no second copy is added.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;

import de.tmobile.android.app.rbt.R;

import unnamed.SpecialIgtFlowFragment;

public class SpecialSelectIgtFlowActivity extends SearchDrawerActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);

        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag("fragment.specialIgtFlow") == null) {
            Fragment fragment;
            if (RbtPlusApplication.instance.isSubscribing()) {
                fragment = new IgtSelectionFragment();
            } else {
                fragment = new SpecialIgtFlowFragment();
                // Only the fragment used outside the subscribe flow is retained across
                // configuration changes.
                fragment.setRetainInstance(true);
            }

            androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fragment_container, fragment, "fragment.specialIgtFlow");
            ft.commit();
        }

        configureToolbar(2, false, getText(R.string.actionbar_default_title));
    }
}
