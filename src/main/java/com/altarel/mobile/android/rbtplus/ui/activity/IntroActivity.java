package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The server's intro pages (welcome, register). Their subscribe link leads to registration; once
 * registered, the app starts again from the splash screen.
 */
public class IntroActivity extends WebViewActivity {
    private static final int REQUEST_REGISTER = 1;

    public static void startWithUrl(Activity activity, String url) {
        Intent intent = new Intent(activity, IntroActivity.class);
        intent.putExtra("webView.url.extra", url);
        activity.startActivity(intent);
    }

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
            Intent intent = new Intent(this, AuthenticationActivity.class);
            intent.setAction("com.altarel.mobile.android.rbtplus.REGISTER");
            startActivityForResult(intent, REQUEST_REGISTER);
        } else {
            super.handleUrl(url);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
    }
}
