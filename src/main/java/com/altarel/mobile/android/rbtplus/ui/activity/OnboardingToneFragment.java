/*
 * The next button starts the authentication screen with the register action, under request code 1.
 * A successful registration records that the flow was shown, runs ActionRunnable with this
 * fragment and 2, and finishes the host activity. Any other request or result goes to the base
 * handling.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import de.tmobile.android.app.rbt.R;

import unnamed.ActionRunnable;

/**
 * The quick onboarding's page: it asks the new user to register, and once registered ends the flow
 * on the home screen (ActionRunnable opens it from this fragment).
 */
public class OnboardingToneFragment extends Fragment implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    private static final int REQUEST_REGISTER = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_onboarding_tone, container, false);
        view.findViewById(R.id.button_action_next).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(requireContext(), AuthenticationActivity.class);
        intent.setAction("com.altarel.mobile.android.rbtplus.REGISTER");
        startActivityForResult(intent, REQUEST_REGISTER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed registration goes to the else branch and leaves this page open, so
        // the user can press next again.
        if (requestCode == REQUEST_REGISTER && resultCode == Activity.RESULT_OK) {
            // The flow has ended: the start-up step does not show it again.
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean("onboarding.flow.shown", true).apply();
            new ActionRunnable(this, 2).run();
            // Finishing after the runnable has run takes the onboarding screen off the back stack,
            // so pressing back does not return to it.
            requireActivity().finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
