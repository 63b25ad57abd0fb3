/*
 * Activity base that shows a web page inside a loading/error/content flipper, taking the first URL
 * from the intent extra. ContentWebViewClient serves the stylesheet and fonts from app assets,
 * blanks the favicon, and routes every link through handleUrl, which opens FAQ screens, external
 * apps or loads the URL in place with an Accept-Language header. Pages reach native code through a
 * JsBridge registered as "App". The lifecycle methods pause and resume the WebView and page-view
 * tracker, gate a WhenNotPausedExecutor on the resumed state, and release the WebView in
 * onDestroy.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.widget.LoadingErrorContentViewFlipper;

import de.tmobile.android.app.rbt.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppUtils;
import unnamed.Tracker;
import unnamed.Views;
import unnamed.WhenNotPausedExecutor;

public abstract class WebViewActivity extends SearchDrawerActivity implements Tracker.ActivityProvider {
	/**
	 * Group 1 is the path from "fonts/" on, used as the asset name: a URL ending "/fonts/main.ttf"
	 * loads the asset "fonts/main.ttf".
	 */
	public static final Pattern FONT_URL_PATTERN = Pattern.compile("^http.*/(fonts/.*\\.ttf)$");

	/**
	 * Asset served for any request ending "/style.css"; null turns that interception off.
	 */
	public final String stylesheetAsset;

	public WebView webView;
	public LoadingErrorContentViewFlipper flipper;

	/**
	 * Last URL reported by onPageFinished or loaded by loadWebView; saved in the instance state to
	 * restore the page.
	 */
	public String currentUrl;

	public final WhenNotPausedExecutor pausedExecutor = new WhenNotPausedExecutor();
	public final TrackedActivity.PageViewTracker pageViewTracker;

	public WebViewActivity() {
		this(null);
	}

	public WebViewActivity(String stylesheetAsset) {
		this.stylesheetAsset = stylesheetAsset;
		this.pageViewTracker = new TrackedActivity.PageViewTracker(this);
	}

	public final class ContentWebViewClient extends WebViewClient {

		@Override
		public final void onPageFinished(WebView view, String url) {
			// Ignores other WebViews and keeps the error view if child 1 is showing; otherwise it
			// switches to the WebView at child 2.
			if (webView == view && flipper.getDisplayedChild() != 1) {
				flipper.setDisplayedChild(2);

				// onPageLoaded fires only when the finished URL differs from currentUrl, so
				// reloading the same page does not report it again.
				if (!Objects.equals(currentUrl, url)) {
					currentUrl = url;
					onPageLoaded(url);
				}
			}
		}

		@Override
		public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			if (flipper != null) {
				flipper.showError(new RetryClickListener(), null);
			}
		}

		@Override
		public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
			String url = request.getUrl().toString();

			if (stylesheetAsset != null && url.endsWith("/style.css")) {
				try {
					// A missing stylesheet asset is turned into an unchecked exception instead of
					// falling back to the network.
					return new WebResourceResponse("text/css", "UTF-8", getAssets().open(stylesheetAsset));
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}

			if (url.endsWith("/favicon.ico")) {
				// respond without data for the favicon
				return new WebResourceResponse("text/plain", "UTF-8", null);
			}

			Matcher matcher = FONT_URL_PATTERN.matcher(url);
			if (matcher.find()) {
				// intercept url and load the font from assets
				String fontPath = matcher.group(1);

				try {
					InputStream inputStream = getAssets().open(fontPath);
					return new WebResourceResponse("application/x-font-ttf", "UTF-8", inputStream);
				} catch (IOException e) {
					AppUtils.logError(e);
				}
			}

			return super.shouldInterceptRequest(view, request);
		}

		@Override
		public final boolean shouldOverrideUrlLoading(WebView view, String url) {
			// override the others webview to prevent URL from launching external app
			if( WebViewActivity.this.webView == view) {
				handleUrl(view, url);
			}

			// Always true, so the WebView never follows links by itself; links from other WebViews
			// are dropped.
			return true;
		}
	}

	public final class RetryClickListener implements View.OnClickListener {

		@Override
		public final void onClick(View view) {
			flipper.setDisplayedChild(0);

			loadWebView();
		}
	}

	@SuppressLint("AddJavascriptInterface")
	public final void loadWebView() {
		showLoading();

		// On a fresh start currentUrl is empty and comes from the intent; after recreation it
		// holds the saved URL.
		if (TextUtils.isEmpty(currentUrl)){
			// restore url passed as extra
			currentUrl = getIntent().getStringExtra("webView.url.extra");
		}

		// The bridge is added again on every call, including retries from RetryClickListener.
		webView.addJavascriptInterface(createJsBridge(), "App");

		loadUrl(currentUrl);
	}

	public final void showLoading() {
		flipper.setDisplayedChild(0);
	}

	public final void loadUrl(String url) {
		Map<String, String> headers = new HashMap<>();
		headers.put("Accept-Language", getString(R.string.accept_language));

		webView.loadUrl(url, headers);
	}

	public void handleUrl(String url) {
		switch (url) {
			case "rbtplus://terms":
				FaqContentActivity.startFaq(this, AppConfig.termsTextKey.getString(), getText(R.string.actionbar_terms_title));
				break;
			case "rbtplus://withdrawal":
				FaqContentActivity.startFaq(this, AppConfig.withdrawalTextKey.getString(),  getText(R.string.actionbar_withdrawal_title));
				break;
			default:
				// substring(8) drops exactly the eight characters of "external" and opens the rest
				// with ACTION_VIEW; URLs with other prefixes are ignored.
				if (url.startsWith("external")) {
					// strip the "external" prefix
					Uri uri = Uri.parse(url.substring(8));
					AppUtils.startActivitySafely(this, new Intent(Intent.ACTION_VIEW, uri));
				} else if (url.startsWith("http") || url.startsWith("javascript")) {
					loadUrl(url); // handle new url inside the WebView
				}
		}
	}

	@Override
	public final void onBackPressed() {
		if (webView.canGoBack()) {
			Tracker.getInstance().trackEvent(R.string.tracker_common_back);
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		pageViewTracker.restoreState(savedInstanceState);

		// On a missing URL the layout and WebView are never made, so webView stays null and the
		// null checks below skip it.
		if (isUrlMissing("webView.url.extra")) {
			return;
		}

		setContentView(R.layout.activity_common_web);

		if (savedInstanceState != null) {
			currentUrl = savedInstanceState.getString("webView.save.url");
		}

		flipper = (LoadingErrorContentViewFlipper) Views.requireView(this, R.id.fvf_fragment_base);

		webView = new WebView(this);

		// The layout must hold exactly two children so the WebView lands at index 2, the child
		// onPageFinished shows.
		if (flipper.getChildCount() == 2)
			flipper.addView(webView, 2);
		else
			throw new IllegalStateException();


		WebSettings settings = webView.getSettings();
		settings.setSupportZoom(true);
		settings.setUseWideViewPort(true);
		settings.setJavaScriptEnabled(true);

		settings.setUserAgentString(settings.getUserAgentString() + " RbtPlus/3.48 (tmde)");

		webView.setInitialScale(1);

		webView.setWebViewClient(new ContentWebViewClient());
	}

	public void onPageLoaded(String url) {
		// do nothing
	}

	@Override
	public final void onDestroy() {
		// Marks the executor destroyed and drops its pending task and queued messages, so nothing
		// runs after destruction and onPause or onResume would throw.
		this.pausedExecutor.resumed = false;
		this.pausedExecutor.destroyed = true;
		this.pausedExecutor.pendingTask = null;
		Handler handler = this.pausedExecutor.handler;
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			this.pausedExecutor.handler = null;
		}

		if (webView != null) {
			// detach and release the WebView
			ViewGroup parent = (ViewGroup) webView.getParent();
			if (parent != null) {
				parent.removeView(webView);
			}

			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}

		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (this.pausedExecutor.destroyed) {
			throw new IllegalStateException("WhenNotPausedExecutor already destroyed");
		}
		// While not resumed the executor holds tasks instead of running them.
		this.pausedExecutor.resumed = false;

		if (this.webView != null) {
			this.webView.onPause();

			this.pageViewTracker.onPause2();
		}

		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();

		if (webView != null) {
			webView.onResume();

			pageViewTracker.onResume2();
		}

		if (this.pausedExecutor.destroyed) {
			throw new IllegalStateException("WhenNotPausedExecutor already destroyed");
		}
		// Set before drain so the held tasks can run now.
		this.pausedExecutor.resumed = true;
		this.pausedExecutor.drain();
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		pageViewTracker.saveState(outState);

		if (currentUrl != null) {
			// store the last loaded url
			outState.putString("webView.save.url", currentUrl);
		}
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	public JsBridge createJsBridge() {
		return new JsBridge();
	}

	// Bridge between JS code and native app
	public class JsBridge {

		@JavascriptInterface
		public final int getFeatureLevel() {
			// Fixed value returned to page scripts on every call.
			return 6;
		}

		@JavascriptInterface
		public void trackEvent(String category, String action) {
			// Category and action are joined with a colon: ("menu", "open") becomes "menu:open",
			// sent with no parameters.
			Tracker.getInstance().trackNamedEvent(category + ":" + action, null);
		}

	}
	/** Link handling with the WebView that asked; screens may override it, the default handles the URL. */
	protected void handleUrl(WebView view, String url) {
		handleUrl(url);
	}

	/** Loads the page given in the intent; screens without a JS bridge of their own call it from onCreate. */
	public void initWebView() {
		// Does nothing when onCreate returned early for a missing URL.
		if (webView != null) {
			loadWebView();
		}
	}

	public String getFaqTitle() {
		// Null when the activity has no title.
		return getTitle() == null ? null : getTitle().toString();
	}

	/** The page name the page-view tracker reports; screens that track name theirs. */
	public String getPageName() {
		return null;
	}

	public Map<String, Object> getTrackingParams() {
		return null;
	}

	/** Sets up the action bar of a web screen that loads its page later (after its JS bridge is ready). */
	public final void initViews() {
		configureToolbar(3, false, getTitle());
	}
}
