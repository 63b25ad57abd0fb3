/*
 * Shows CapaIntroWelcomeFragment in the shared fragment container layout and sets the toolbar
 * title. The fragment is added under the tag fragment.capaIntroWelcome only when no fragment with
 * that tag exists, so a recreated activity keeps the restored one.
 */
package com.altarel.mobile.android.rbtplus.ui.activity.capa;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.altarel.mobile.android.rbtplus.ui.activity.SearchDrawerActivity;

import de.tmobile.android.app.rbt.R;

import unnamed.CapaIntroWelcomeFragment;

public class CapaIntroWelcomeActivity extends SearchDrawerActivity {

    public static final int DEFAULT_VALUE = 0;

    //
    // Activity
    //

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);

        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager.findFragmentByTag("fragment.capaIntroWelcome") == null) {
            CapaIntroWelcomeFragment fragment = new CapaIntroWelcomeFragment();

            androidx.fragment.app.FragmentTransaction fragmentTransaction =
                    fragmentManager.beginTransaction();
            // commit is asynchronous, but the null check above still holds on recreation because
            // restored fragments are registered during super.onCreate.
            fragmentTransaction.add(R.id.fragment_container, fragment, "fragment.capaIntroWelcome");
            fragmentTransaction.commit();
        }

        configureToolbar(1, false, getText(R.string.actionbar_capa_title));
    }

}
