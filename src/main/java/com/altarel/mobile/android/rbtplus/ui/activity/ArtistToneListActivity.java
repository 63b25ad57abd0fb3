/*
 * Shows the tones of one artist, named by the artistName extra. It creates a ToneListFragment
 * whose arguments carry a server URL built from that name, a list item layout that leaves out the
 * artist, an empty-list text and the name itself. The fragment is created once and found again by
 * its tag after recreation.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;

import de.tmobile.android.app.rbt.R;

import unnamed.ToneListFragment;

public final class ArtistToneListActivity extends SearchDrawerActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the extra is absent, setup stops before the layout and toolbar are set.
        if (isMissingExtra("artistName")) {
            return;
        }

        setContentView(R.layout.activity_fragment_container);

        final String artistName = getIntent().getStringExtra("artistName");
        // A null or empty name leaves the container empty, but the toolbar below is still
        // configured.
        if (!TextUtils.isEmpty(artistName)) {
            final androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.findFragmentByTag("fragment.artistToneList") == null) {
                final StringBuilder url = new StringBuilder();
                // The name is form-encoded as a query value, so "Foo Bar" becomes
                // artistName=Foo+Bar.
                url.append(ServerUrls.baseUrl).append("/content/rbt/artist?artistName=")
                        .append(ServerUrls.encodeParam(artistName));
                Fragment fragment = new ToneListFragment();
                Bundle args = new Bundle();
                args.putString("URL", url.toString());
                // Uses the item layout without an artist, since every tone in this list belongs to
                // the same artist.
                args.putInt("itemLayoutId", R.layout.listitem_common_tone_no_artist);
                args.putInt("emptyTextId", R.string.lbl_common_no_tones_available);
                args.putString("artistName", artistName);
                fragment.setArguments(args);
                androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(R.id.fragment_container, fragment, "fragment.artistToneList");
                ft.commit();
            }
        }

        configureToolbar(3, false, getText(R.string.actionbar_shop_title));
    }

    @Override
    public final boolean isContentFirstMode(final RbtPlusApplication.SubscribeStep s) {
        // Returns true only for CONTENT_FIRST; any other step, including null, gives false.
        return s == RbtPlusApplication.SubscribeStep.CONTENT_FIRST;
    }
}
