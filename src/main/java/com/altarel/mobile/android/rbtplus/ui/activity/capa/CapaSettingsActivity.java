/*
 * Shows CapaSettingsFragment in a container layout with a floating action button and sets the
 * toolbar title. A new fragment receives one argument, a shop URL built by ServerUrls.shopUrl from
 * the configured predefined announcements shop id.
 */
package com.altarel.mobile.android.rbtplus.ui.activity.capa;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.activity.SearchDrawerActivity;

import de.tmobile.android.app.rbt.R;

import unnamed.CapaSettingsFragment;

public class CapaSettingsActivity extends SearchDrawerActivity {

    public static final int DEFAULT_VALUE = 0;

    //
    // Activity
    //

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the fab variant of the container layout, which must still contain
        // R.id.fragment_container for the add below.
        setContentView(R.layout.activity_fragment_container_fab);

        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager.findFragmentByTag("fragment.capaSettings") == null) {
            CapaSettingsFragment fragment = new CapaSettingsFragment();

            // Arguments are set only on a new fragment; a restored fragment keeps the arguments
            // saved with it, so the URL is not rebuilt from AppConfig on recreation.
            Bundle args = new Bundle();
            // Stored under the key "URL"; any reader of these arguments must use the same key.
            args.putString("URL", ServerUrls.shopUrl(
                    AppConfig.capaPredefinedAnnouncementsShopId.getValue()));
            fragment.setArguments(args);

            androidx.fragment.app.FragmentTransaction fragmentTransaction =
                    fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, fragment, "fragment.capaSettings");
            fragmentTransaction.commit();
        }

        configureToolbar(1, false, getString(R.string.actionbar_capa_title));
    }

}
