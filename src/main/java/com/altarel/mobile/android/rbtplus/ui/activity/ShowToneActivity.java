/*
 * Shows one tone's details: createIntent stores the product as protobuf bytes under "tone"
 * together with the shop page name, and onCreate passes all intent extras to a ToneDetailsFragment
 * as its arguments.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;

import de.tmobile.android.app.rbt.R;

import unnamed.ShopProto;

public class ShowToneActivity extends SearchDrawerActivity {

    public static final int DEFAULT_INDEX = 0;


    public static Intent createIntent(Context context, ShopProto.Product tone, String shopPageName) {
        Intent intent = new Intent(context, ShowToneActivity.class);
        intent.putExtra("tone", tone.toByteArray());
        intent.putExtra("shopPageName", shopPageName);

        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the "shopPageName" extra, onCreate stops before any layout is set.
        if (isMissingExtra("shopPageName")) {
            return;
        }

        setContentView(R.layout.activity_fragment_container);

        Fragment fragment;
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();

        fragment = fragmentManager.findFragmentByTag("ShowToneFragment");

        if (fragment == null) {
            // The fragment gets a copy of the whole extras bundle, so it sees the same "tone" and
            // "shopPageName" keys createIntent wrote, and later puts into its arguments leave the
            // intent's extras untouched.
            Bundle args = getIntent().getExtras();
            fragment = new ToneDetailsFragment();
            fragment.setArguments(new Bundle(args));

            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.fragment_container, fragment, "ShowToneFragment");
            ft.commit();
        }

        configureToolbar(3, false, getText(R.string.actionbar_shop_title));
    }

    @Override
    public final boolean isContentFirstMode(RbtPlusApplication.SubscribeStep step) {
        return step == RbtPlusApplication.SubscribeStep.CONTENT_FIRST;
    }
}
