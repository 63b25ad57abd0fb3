/*
 * Shows a CapaIntroSpecialPhoneSettingsFragment in the shared fragment container and sets the
 * toolbar title, and createIntent gives callers an explicit Intent to start the activity. The
 * fragment is only added when the FragmentManager has nothing under the lookup tag, so recreation
 * after a configuration change keeps the restored instance.
 */
package com.altarel.mobile.android.rbtplus.ui.activity.capa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.altarel.mobile.android.rbtplus.ui.activity.SearchDrawerActivity;

import de.tmobile.android.app.rbt.R;

import unnamed.CapaIntroSpecialPhoneSettingsFragment;

public class CapaIntroSpecialPhoneSettingsActivity extends SearchDrawerActivity {

    /**
     * Builds an explicit Intent with no extras; onCreate reads none, so nothing more is needed to
     * launch the screen.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CapaIntroSpecialPhoneSettingsActivity.class);
    }

    //
    // Activity
    //

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);

        FragmentManager fragmentManager = getSupportFragmentManager();

        // The lookup and the add below use the same tag string; changing one without the other
        // would add a duplicate fragment on every recreation.
        if (fragmentManager.findFragmentByTag("fragment.capaIntroSystemAlertPermission") == null) {
            CapaIntroSpecialPhoneSettingsFragment fragment =
                    new CapaIntroSpecialPhoneSettingsFragment();

            androidx.fragment.app.FragmentTransaction fragmentTransaction =
                    fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, fragment,
                    "fragment.capaIntroSystemAlertPermission");
            fragmentTransaction.commit();
        }

        configureToolbar(1, false, getText(R.string.actionbar_capa_title));
    }

}
