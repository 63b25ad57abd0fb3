/*
 * Web-view screen for the FAQ. createIntent passes the page URL as an extra, and a tapped link
 * whose query has a non-empty textKey parameter opens FaqContentActivity for that entry.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.altarel.mobile.android.rbtplus.R;

import unnamed.ScreenType;

public class FaqActivity extends WebViewActivity {
    private static final String WEB_VIEW_TEXT_KEY_PARAM = "textKey";
    
    public static Intent createIntent(Context context, String faqUrl) {
        Intent intent = new Intent(context, FaqActivity.class);
        intent.putExtra("webView.url.extra", faqUrl);
        return intent;
    }
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWebView();
        setupActionBar(ScreenType.MAIN, false, getText(R.string.faqTitle));
    }
    
    // Links carrying a text key open the matching FAQ entry
    @Override
    protected final void handleUrl(final WebView view, final String url) {
        Uri uri = Uri.parse(url);
        // For example, a link ending in "?textKey=abc" opens the entry for "abc"; links without
        // the parameter are not acted on here.
        String textKey = uri.getQueryParameter(WEB_VIEW_TEXT_KEY_PARAM);
        if (!TextUtils.isEmpty(textKey)) {
            FaqContentActivity.start(this, textKey, getText(R.string.faqTitle));
        }
    }

    @Override
    public final String getFaqTitle() {
        // Returns settings_learn_faq, while the action bar title uses faqTitle.
        return getString(R.string.settings_learn_faq);
    }
}
