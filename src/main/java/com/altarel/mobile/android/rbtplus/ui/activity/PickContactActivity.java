/*
 * Hosts a ContactPickerFragment on a transparent window, launched by an intent that carries an
 * action, a "checks" value and a "trackingId", with createPickIntent as the shortcut for the
 * standard PICK action.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import unnamed.BaseActivity;

public class PickContactActivity extends BaseActivity {

    public static Intent createPickIntent(Context context, int wantedChecks, int trackingId) {
        return createIntent(context, "android.intent.action.PICK", wantedChecks, trackingId);
    }

    public static Intent createIntent(Context context, String action, int wantedChecks,
            int trackingId) {

        Intent intent = new Intent(context, PickContactActivity.class);
        intent.setAction(action);
        intent.putExtra("checks", wantedChecks);
        intent.putExtra("trackingId", trackingId);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When isMissingExtra reports no "checks" extra, onCreate returns before the window or any
        // fragment is touched.
        if (isMissingExtra("checks")) {
            return;
        }

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment fragment = fragmentManager.findFragmentByTag("pickContactFragment");

        if (fragment == null) {
            fragment = new ContactPickerFragment();

            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
            // Container id 0 adds the fragment without placing it in any view of the layout; the
            // tag lets the lookup above find it after recreation so it is not added a second time.
            ft.add(0, fragment, "pickContactFragment");
            ft.commit();
        }
    }
}
