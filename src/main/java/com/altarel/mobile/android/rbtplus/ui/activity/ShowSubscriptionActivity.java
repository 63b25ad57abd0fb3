/*
 * Hosts a ToneSubscribeFragment for an optional "toneId" extra and serves as its activation
 * listener, doing nothing on cancel and restarting the task at the home screen on goHome.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.tmobile.android.app.rbt.R;

import unnamed.ToneSubscribeFragment;

public class ShowSubscriptionActivity extends SearchDrawerActivity implements
        ActivationFlow.ActivationListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);

        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment fragment = fragmentManager.findFragmentByTag("fragment.ShowSubscription");

        if (fragment == null) {
            String toneId = getIntent().getStringExtra("toneId");

            fragment = new ToneSubscribeFragment();
            Bundle args = new Bundle();

            // With no toneId the fragment still gets an argument bundle, just an empty one.
            if (toneId != null) {
                args.putString("toneId", toneId);
            }

            fragment.setArguments(args);
            // The retained fragment instance survives configuration changes instead of being
            // recreated from its arguments.
            fragment.setRetainInstance(true);

            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.fragment_container, fragment, "fragment.ShowSubscription");
            ft.commit();
        }

        configureToolbar(3, false, getText(R.string.actionbar_activation_title));
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void goHome() {
        Intent intent = HomeActivity.newGlobalIntent(this);
        // NEW_TASK together with CLEAR_TASK clears the existing task first, so HomeActivity
        // becomes its root and back does not return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
