/*
 * Checks that the FAQ list loads the FAQ page from the server base URL. It also checks that the
 * WebView client turns a textKey link into a FaqContentActivity start, and fetches the resulting
 * page to prove the server answers it.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.Backend;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The drawer's FAQ: the list page, whose entry links open the entry's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RbtPlusApplication.class)
public class FaqListActivityTest {

    @Test
    public void aFaqLinkOpensItsPage() throws Exception {
        Backend.startForApp();
        FaqListActivity list = Robolectric.buildActivity(FaqListActivity.class).setup().get();
        assertEquals(ServerUrls.baseUrl + "/pages/faq", shadowOf(list.webView).getLastLoadedUrl());

        // Calling the client directly acts as a tap on an entry link. The query textKey=terms
        // becomes the path segment /pages/faq/terms.
        shadowOf(list.webView).getWebViewClient().shouldOverrideUrlLoading(list.webView,
                ServerUrls.baseUrl + "/pages/faq?textKey=terms");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(FaqContentActivity.class.getName(), next.getComponent().getClassName());
        String page = next.getStringExtra("webView.url.extra");
        assertEquals(ServerUrls.baseUrl + "/pages/faq/terms", page);
        // A real HTTP request, which only succeeds because the backend was started at the top of
        // the test.
        assertEquals(200, ((HttpURLConnection) new URL(page).openConnection()).getResponseCode());
    }
}
