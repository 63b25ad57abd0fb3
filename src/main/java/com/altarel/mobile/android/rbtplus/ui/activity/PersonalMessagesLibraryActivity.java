/*
 * Hosts a UgcLibraryFragment that loads the shop named by AppConfig.defaultIgtShopId, adding it to
 * the layout's fragment container once and then setting up the toolbar, while createIntent gives
 * callers the launch intent.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.AppConfig;

import de.tmobile.android.app.rbt.R;

public class PersonalMessagesLibraryActivity extends SearchDrawerActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, PersonalMessagesLibraryActivity.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container_fab);

        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment fragment = fragmentManager.findFragmentByTag("fragment.personalMessagesLibrary");

        // After a configuration change the FragmentManager restores the tagged fragment itself, so
        // a new one is only built when the tag lookup finds nothing; building it every time would
        // stack a second copy in the container.
        if (fragment == null) {
            String url = ServerUrls.shopUrl(AppConfig.defaultIgtShopId.get());

            fragment = new UgcLibraryFragment();
            Bundle args = new Bundle();
            args.putString("URL", url);
            fragment.setArguments(args);

            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.fragment_container, fragment, "fragment.personalMessagesLibrary");
            ft.commit();
        }

        configureToolbar(1, false, getText(R.string.actionbar_ugc_library_title));
    }
}
