package com.altarel.mobile.android.rbtplus.ui.activity.capa;

import android.os.Bundle;

import androidx.fragment.app.h;

import com.altarel.mobile.android.rbtplus.ui.activity.SearchDrawerActivity;

import de.tmobile.android.app.rbt.R;

import unnamed.CapaIntroWelcomeFragment;

/**
 * Hosts the welcome intro fragment in the standard fragment container layout.
 */
public class CapaIntroWelcomeActivity extends SearchDrawerActivity {

    public static final int DEFAULT_VALUE = 0;

    //
    // Activity
    //

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);

        h fragmentManager = y();

        // Adding only when the tag is absent keeps one welcome fragment across activity
        // recreation.
        if (fragmentManager.H("fragment.capaIntroWelcome") == null) {
            CapaIntroWelcomeFragment fragment = new CapaIntroWelcomeFragment();

            androidx.fragment.app.a fragmentTransaction =
                    new androidx.fragment.app.a(fragmentManager);
            fragmentTransaction.g(R.id.fragment_container, fragment, "fragment.capaIntroWelcome");
            fragmentTransaction.d();
        }

        configureToolbar(1, false, getText(R.string.actionbar_capa_title));
    }

}
