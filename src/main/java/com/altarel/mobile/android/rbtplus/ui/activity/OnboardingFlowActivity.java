package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;

import de.tmobile.android.app.rbt.R;

/**
 * The quick onboarding flow. Only what its callers use until the flow itself is brought: the
 * screen frame.
 */
public class OnboardingFlowActivity extends SearchDrawerActivity {

    public static final int noneValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        configureToolbar(3, false, getText(R.string.app_name));
    }
}
