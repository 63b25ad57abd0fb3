/*
 * Counts live instances in a static field: onCreate raises it and onDestroy lowers it, so a value
 * above zero means a home screen exists. On first creation, one transaction adds both the home
 * fragment into the container and the view-less popup fragment. A new intent replaces the stored
 * one, so later calls to getIntent see the latest link. A recording returned for request 102 with
 * the created-UGC action is parsed, and its id is handed to the direct-assign screen.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.altarel.mobile.android.rbtplus.ui.CallerUtils;

import de.tmobile.android.app.rbt.R;

/**
 * The main screen: the drawer and search box around HomeFragment (the caller tiles), with the
 * headless MainPopupFragment that shows the startup popups. activeInstances tells the deep-link
 * screen whether the app is already running.
 */
public class HomeActivity extends SearchDrawerActivity {

    public static int activeInstances;

    /**
     * The home screen on top of the app's screens that are already open.
     */
    public static Intent newGlobalIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a running home screen, closes the screens
        // above it, and delivers the intent to onNewIntent instead of recreating the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeInstances++;

        setContentView(R.layout.activity_fragment_container);

        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag("fragment.home") == null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fragment_container, new HomeFragment(), "fragment.home");
            // Container id 0 adds the fragment without a view, so it runs alongside HomeFragment
            // without taking any screen space.
            ft.add(0, new MainPopupFragment(), "fragment.mainPopup");
            ft.commit();
        }

        configureToolbar(1, true, getText(R.string.app_name));
    }

    /**
     * A deep link to the home screen (e.g. with a promotion popup) arrives here while it is open.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the intent the activity was first
        // started with.
        setIntent(intent);
    }

    /**
     * The recorder started by HomeFragment.openTile answers here, under the request code of its tile:
     * a recording made from the record-and-assign tile (102) goes on to its direct assignment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold; any other result is left to the superclass and nothing
        // more happens here.
        if (requestCode == 102 && resultCode == RESULT_OK
                && "com.altarel.mobile.android.rbtplus.UGC_CREATED".equals(data.getAction())) {
            UgcDirectAssignActivity.start(this, CallerUtils.parseSetting(data.getByteArrayExtra("ugc")).getId());
        }
    }

    @Override
    public void onDestroy() {
        activeInstances--;
        super.onDestroy();
    }
}
