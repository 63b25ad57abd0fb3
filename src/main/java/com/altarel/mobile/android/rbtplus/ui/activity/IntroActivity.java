package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import de.tmobile.android.app.rbt.R;

/**
 * The server's intro pages (welcome, register). Their subscribe link starts the headless
 * ActivationFragment, as on the subscribe page: it asks for a login when none is held, then
 * subscribes.
 */
public class IntroActivity extends WebViewActivity {

    public static void startWithUrl(Activity activity, String url) {
        Intent intent = new Intent(activity, IntroActivity.class);
        intent.putExtra("webView.url.extra", url);
        activity.startActivity(intent);
    }

    /**
     * start and startWithUrl make the same call.
     */
    public static void start(Activity activity, String url) {
        startWithUrl(activity, url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWebView();
    }

    @Override
    public void handleUrl(String url) {
        if ("rbtplus://subscribe".equals(url)) {
            FragmentManager fm = getSupportFragmentManager();
            // The tag check stops repeated taps from stacking several flows; while an
            // ActivationFragment is present, the link does nothing.
            if (fm.findFragmentByTag("ActivationFragment") == null) {
                fm.beginTransaction().add(0, ActivationFragment.newInstance(null,
                        R.string.tracker_onboarding_sign_up_funnel_name), "ActivationFragment").commit();
            }
        } else {
            super.handleUrl(url);
        }
    }
}
