/*
 * Shows a tone-selection page for the special intro flow by hiding the shared layout's skip and
 * floating action buttons, applying a background from AppConfig, and hosting an
 * RbtSelectionFragment that loads the shop configured as specialFlowRbtShopId.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;

import de.tmobile.android.app.rbt.R;

import unnamed.ActivityUtils;
import unnamed.BaseActivity;
import unnamed.RbtSelectionFragment;
import unnamed.ViewFinder;

public class SelectRbtIntroFlowActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the activity is already finishing once super.onCreate returns, no views or fragments
        // are set up.
        if (isFinishing()) {
            return;
        }

        setContentView(R.layout.activity_fragment_container_igt_special_flow);

        ViewFinder.requireViewById(this, R.id.btn_skip).setVisibility(View.GONE);
        ViewFinder.requireViewById(this, R.id.floating_action_button).setVisibility(View.GONE);

        // Both the background path and its alignment come from AppConfig, so the page's look can
        // change without touching this code.
        ActivityUtils.applyBackground(this, AppConfig.specialFlowRbtPageBackgroundPath.get(),
                                            AppConfig.specialFlowRbtPageBackgroundAlignment.value());

        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("fragment.rbtSelection");

        // The fragment is built only when no "fragment.rbtSelection" was restored; its URL comes
        // from ServerUrls.shopUrl and emptyTextId passes the no-tones string resource.
        if (fragment == null) {
            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();

            String showDetailShopId = AppConfig.specialFlowRbtShopId.get();
            String url = ServerUrls.shopUrl(showDetailShopId);

            fragment = new RbtSelectionFragment();
            Bundle args = new Bundle();
            args.putString("URL", url);
            args.putInt("emptyTextId", R.string.lbl_common_no_tones_available);
            fragment.setArguments(args);

            ft.add(R.id.fragment_container, fragment, "fragment.rbtSelection");
            ft.commit();
        }
    }
}
