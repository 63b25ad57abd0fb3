package com.altarel.mobile.android.rbtplus.ui.activity;

import androidx.fragment.app.Fragment;

/**
 * The quick onboarding's tone page. When its flow ends, ActionRunnable opens the home screen from it.
 */
public class OnboardingToneFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
}
