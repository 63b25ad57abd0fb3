package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import de.tmobile.android.app.rbt.R;

/**
 * The intro page for users who have not subscribed. Only what its callers use until the intro
 * screen itself is brought: it is started with the page's URL and shows the screen frame.
 */
public class IntroActivity extends SearchDrawerActivity {

    public static void startWithUrl(Activity activity, String url) {
        Intent intent = new Intent(activity, IntroActivity.class);
        intent.putExtra("webView.url.extra", url);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        configureToolbar(3, false, getText(R.string.app_name));
    }
}
