/*
 * Shows a single CapaIntroPhoneStatePermissionFragment in the shared fragment container layout and
 * sets the toolbar title. The fragment is added only when none is registered under its tag, so a
 * recreated activity keeps the fragment the FragmentManager restored instead of stacking a second
 * copy.
 */
package com.altarel.mobile.android.rbtplus.ui.activity.capa;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.altarel.mobile.android.rbtplus.ui.activity.SearchDrawerActivity;

import de.tmobile.android.app.rbt.R;

import unnamed.CapaIntroPhoneStatePermissionFragment;

public class CapaIntroPhoneStatePermissionActivity extends SearchDrawerActivity {

    public static final int DEFAULT_VALUE = 0;

    //
    // Activity
    //

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run first: it restores saved fragments, and the tag lookup below depends on them
        // being registered.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);

        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager.findFragmentByTag("fragment.capaIntroPhoneStatePermission") == null) {
            CapaIntroPhoneStatePermissionFragment fragment =
                    new CapaIntroPhoneStatePermissionFragment();

            androidx.fragment.app.FragmentTransaction fragmentTransaction =
                    fragmentManager.beginTransaction();
            // The tag here must match the lookup string above, or each recreation would add
            // another fragment on top of the restored one.
            fragmentTransaction.add(R.id.fragment_container, fragment,
                    "fragment.capaIntroPhoneStatePermission");
            fragmentTransaction.commit();
        }

        configureToolbar(1, false, getText(R.string.actionbar_capa_title));
    }

}
