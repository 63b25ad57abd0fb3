/*
 * Builds its whole view in code as a WebView that loads the privacy page from the server's base
 * URL.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.altarel.mobile.android.rbtplus.ui.ServerUrls;

/**
 * The data-privacy statement: the server's page in a WebView.
 */
public class DataPrivacyStatementFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        // With a WebViewClient set, links on the page load inside this WebView instead of opening
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(ServerUrls.baseUrl + "/pages/dataPrivacyStatement");
        return webView;
    }
}
