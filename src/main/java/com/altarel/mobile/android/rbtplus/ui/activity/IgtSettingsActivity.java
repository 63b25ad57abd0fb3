/*
 * Adds the picker fragment once and gives it two arguments: the shop URL for the configured
 * default IGT shop, and the caller's "settingType" extra. The toolbar title comes from the "title"
 * extra, or falls back to the library title.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;

import de.tmobile.android.app.rbt.R;

/**
 * The personal-message chooser: hosts the IGT picker, which returns the chosen message (or a new
 * recording) to the caller as its result.
 */
public class IgtSettingsActivity extends SearchDrawerActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, IgtSettingsActivity.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container_fab);

        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("fragment.igtPicker") == null) {
            Fragment fragment = new IgtPickerFragment();
            Bundle args = new Bundle();
            // The shop id is read from AppConfig only when a new fragment is made; a restored
            // picker keeps the URL it was given at creation.
            args.putString("URL", ServerUrls.shopUrl(AppConfig.defaultIgtShopId.get()));
            // If the caller sent no settingType, the fragment receives null under this key.
            args.putString("settingType", getIntent().getStringExtra("settingType"));
            fragment.setArguments(args);
            fragmentManager.beginTransaction().add(R.id.fragment_container, fragment, "fragment.igtPicker").commit();
        }

        CharSequence title = getIntent().getCharSequenceExtra("title");
        // A title given by the caller wins; without one, the UGC library title is used.
        configureToolbar(3, false, title != null ? title : getText(R.string.actionbar_ugc_library_title));
    }
}
