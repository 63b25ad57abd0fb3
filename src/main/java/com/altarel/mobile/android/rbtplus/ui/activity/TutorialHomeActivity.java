/*
 * Shows the home tutorial as one fragment in the tutorial container layout, reading no extras.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;

import de.tmobile.android.app.rbt.R;

import unnamed.BaseActivity;
import unnamed.TutorialHomeFragment;

public class TutorialHomeActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container_tutorial);
        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();

        // Checking the tag first keeps a fragment the FragmentManager restored after recreation
        // rather than adding a duplicate.
        if (fm.findFragmentByTag("fragment.tutorialHome") == null) {
            final TutorialHomeFragment fragment = new TutorialHomeFragment();
            final androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fragment_container, fragment, "fragment.tutorialHome");
            ft.commit();
        }
    }
}
