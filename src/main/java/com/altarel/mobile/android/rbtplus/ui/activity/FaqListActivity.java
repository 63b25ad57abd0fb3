/*
 * Fills in the URL of the FAQ list before FaqActivity is created, unless the intent already names
 * a page.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;

import com.altarel.mobile.android.rbtplus.ui.ServerUrls;

/**
 * The FAQ list from the drawer: the server's FAQ page in FaqActivity, whose links open the entries.
 */
public class FaqListActivity extends FaqActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A URL given by the caller is kept; only a missing one is replaced by the list page.
        if (!getIntent().hasExtra("webView.url.extra")) {
            getIntent().putExtra("webView.url.extra", ServerUrls.baseUrl + "/pages/faq");
        }
        super.onCreate(savedInstanceState);
    }
}
