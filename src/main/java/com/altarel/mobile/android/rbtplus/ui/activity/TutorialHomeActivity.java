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
        androidx.fragment.app.h fm = y();

        // Adding the fragment only when the tag is absent prevents a duplicate tutorial fragment
        // after the activity is recreated.
        if (fm.H("fragment.tutorialHome") == null) {
            final TutorialHomeFragment fragment = new TutorialHomeFragment();
            final androidx.fragment.app.a ft = new androidx.fragment.app.a(fm);
            ft.g(R.id.fragment_container, fragment, "fragment.tutorialHome");
            ft.d();
        }
    }
}
