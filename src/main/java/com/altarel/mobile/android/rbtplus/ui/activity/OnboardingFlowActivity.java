/*
 * Sets the container layout, adds OnboardingToneFragment once under its tag, and titles the
 * toolbar with the app name.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;

import de.tmobile.android.app.rbt.R;

/**
 * The quick onboarding flow: its page asks to register and then leads to the home screen.
 */
public class OnboardingFlowActivity extends SearchDrawerActivity {

    public static final int noneValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // Skipped after recreation, when the restored fragment already holds this tag, so the page
        // is not added twice.
        if (getSupportFragmentManager().findFragmentByTag("fragment.onboardingTone") == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new OnboardingToneFragment(), "fragment.onboardingTone").commit();
        }
        configureToolbar(3, false, getText(R.string.app_name));
    }
}
