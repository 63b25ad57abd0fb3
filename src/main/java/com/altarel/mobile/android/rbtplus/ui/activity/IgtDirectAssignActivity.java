/*
 * Copies the "extraIgt" bytes into the argument "igt" of a new DirectAssignIgtFragment, which is
 * added once under its tag, and then sets the address-book title.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.tmobile.android.app.rbt.R;

/**
 * Assigns a chosen or newly recorded personal message (the "extraIgt" extra) straight to a
 * contact.
 */
public class IgtDirectAssignActivity extends SearchDrawerActivity {
    public static final int REQUEST_CODE = 153;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the message bytes, the screen sets up nothing further.
        if (isMissingExtra("extraIgt"))
            return;
        setContentView(R.layout.activity_fragment_container);

        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the restored fragment keeps its own arguments, so the extra is read
        // only when the fragment is first created.
        if (fragmentManager.findFragmentByTag("fragment.directAssignIgt") == null) {
            Fragment fragment = new DirectAssignIgtFragment();
            Bundle args = new Bundle();
            args.putByteArray("igt", getIntent().getByteArrayExtra("extraIgt"));
            fragment.setArguments(args);
            fragmentManager.beginTransaction().add(R.id.fragment_container, fragment, "fragment.directAssignIgt").commit();
        }
        configureToolbar(3, false, getText(R.string.edit_tone_address_book_label));
    }
}
