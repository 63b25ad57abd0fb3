/*
 * Shows CapaIntroSystemAlertPermissionFragment inside the activity_fragment_container layout and
 * sets the toolbar title. On first creation the fragment is added under a fixed tag; on recreation
 * the FragmentManager has already restored it, the tag lookup finds it and nothing is added.
 */
package com.altarel.mobile.android.rbtplus.ui.activity.capa;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.altarel.mobile.android.rbtplus.ui.activity.SearchDrawerActivity;

import de.tmobile.android.app.rbt.R;

import unnamed.CapaIntroSystemAlertPermissionFragment;

public class CapaIntroSystemAlertPermissionActivity extends SearchDrawerActivity {

    public static final int DEFAULT_VALUE = 0;

    //
    // Activity
    //

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must provide R.id.fragment_container, the target of the add below.
        setContentView(R.layout.activity_fragment_container);

        FragmentManager fragmentManager = getSupportFragmentManager();

        // Works only after super.onCreate has restored saved fragments; the same tag string is
        // used in the add call below.
        if (fragmentManager.findFragmentByTag("fragment.capaIntroSystemAlertPermission") == null) {
            CapaIntroSystemAlertPermissionFragment fragment =
                    new CapaIntroSystemAlertPermissionFragment();

            androidx.fragment.app.FragmentTransaction fragmentTransaction =
                    fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, fragment,
                    "fragment.capaIntroSystemAlertPermission");
            fragmentTransaction.commit();
        }

        configureToolbar(1, false, getText(R.string.actionbar_capa_title));
    }

}
