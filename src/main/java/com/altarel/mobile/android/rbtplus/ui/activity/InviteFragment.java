/*
 * Starts the pick-contact screen once, on first creation. When a result with data arrives, it
 * reads the picked contact, fetches the profile, and passes the contact, the activity and the
 * profile's msisdn to InviteManager.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.ContactUtils;
import com.altarel.mobile.android.rbtplus.ui.InviteManager;

import de.tmobile.android.app.rbt.R;

import unnamed.BaseActivity;
import unnamed.ShareJoyHost;

/**
 * Headless fragment of the home screen's invite tile: lets the user pick a contact and invites
 * it through InviteManager, which asks for confirmation first. It removes itself when done.
 */
public class InviteFragment extends ShareJoyHost {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(PickContactActivity.createPickIntent(requireContext(), 1,
                    R.string.tracker_invite_confirm_popup), 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            final ContactUtils.Contact contact = data.getParcelableExtra("contact");
            final BaseActivity activity = (BaseActivity) requireActivity();
            // A failed profile fetch is ignored, so no invite is sent and no message is shown.
            CallerUtils.fetchProfile(profile ->
                    InviteManager.getInstance().sendInvite(contact, activity, profile.getMsisdn()), error -> { });
        }
        // Removal runs on every result, a cancel included; the state-loss commit lets it go
        // through even when the result arrives after the host has saved its state.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
