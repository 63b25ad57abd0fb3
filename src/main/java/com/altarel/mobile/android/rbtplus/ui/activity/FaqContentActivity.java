/*
 * Builds an intent whose URL is the server's FAQ path followed by the path-encoded text key, with
 * the title as an extra; onCreate puts that title on the toolbar and loads the page.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.altarel.mobile.android.rbtplus.ui.ServerUrls;

/**
 * One FAQ text (terms, withdrawal or a FAQ entry) as a server page, named by its text key.
 */
public class FaqContentActivity extends WebViewActivity {

    public static Intent newFaqIntent(Context context, String textKey, CharSequence title) {
        Intent intent = new Intent(context, FaqContentActivity.class);
        intent.putExtra("webView.url.extra", ServerUrls.baseUrl + "/pages/faq/" + ServerUrls.encodePath(textKey));
        intent.putExtra("title", title);
        return intent;
    }

    public static void start(Context context, String textKey, CharSequence title) {
        context.startActivity(newFaqIntent(context, textKey, title));
    }

    public static void startFaq(Context context, String textKey, CharSequence title) {
        // startFaq and start make the same call under two names.
        start(context, textKey, title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no webView, neither the toolbar nor the page is set up.
        if (webView == null) {
            return;
        }
        configureToolbar(3, false, getIntent().getCharSequenceExtra("title"));
        loadWebView();
    }
}
