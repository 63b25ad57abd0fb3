package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.ContactPhotoLoader;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;

import de.tmobile.android.app.rbt.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.PlayState;
import unnamed.PrelistenManager;
import unnamed.SettingsProto;
import unnamed.ShopProto;
import unnamed.dp;

public class SubscribeActivity extends WebViewActivity
        implements PrelistenManager.PrelistenListener, ContactPhotoLoader.ImageCallback {

    public WebViewBridge bridge;
    public SettingsProto.ServiceConfig profile;
    public SettingsProto.DeviceStatus callerProfile;

    public SubscribeActivity() {
        super(null);
    }

    /**
     * During subscribing the URL key is the current subscribe step's path with the sign-up funnel.
     * Otherwise it is the fixed "subscribeAnonymous" page with the shop funnel. The config travels
     * as serialized bytes and is parsed back in onCreate.
     */
    public static Intent createIntent(Context ctx, SettingsProto.ServiceConfig serviceConfig, String callerMsisdn) {
        final Intent intent = new Intent(ctx, SubscribeActivity.class);

        final String urlKey;
        final int funnelName;
        if (RbtPlusApplication.instance.isSubscribing()) {
            urlKey = RbtPlusApplication.instance.subscribeStep.path;
            funnelName = R.string.tracker_onboarding_sign_up_funnel_name;
        } else {
            urlKey = "subscribeAnonymous";
            funnelName = R.string.tracker_onboarding_shop_funnel_name;
        }
        intent.putExtra("webView.url.extra", ServerUrls.introPageUrl(urlKey));
        intent.putExtra("profile.extra", serviceConfig.toByteArray());
        intent.putExtra("caller.msisdn.extra", callerMsisdn);
        intent.putExtra("funnel.name", funnelName);
        return intent;
    }

    @Override
    public final JsBridge createJsBridge() {
        return bridge;
    }

    @Override
    public final String getPageName() {
        return getString(R.string.tracker_subscribe_page);
    }

    /**
     * Only the subscribe link is handled here; every other URL goes to the base class.
     */
    @Override
    public final void handleUrl(String url) {
        switch (url) {
            case "rbtplus://subscribe":
                int funnelName = getIntent().getIntExtra("funnel.name", 0);

                // initiate checkout
                androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
                // The tag check stops repeated subscribe taps from adding a second checkout
                // fragment. Container id 0 adds the fragment without placing it in any view.
                if (fm.findFragmentByTag("ActivationFragment") == null) {
                    final ActivationFragment fragment = ActivationFragment.newInstance(profile, funnelName);
                    final androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
                    ft.add(0, fragment, "ActivationFragment");
                    ft.commit();
                }
                break;
            default:
                super.handleUrl(url);
                break;
        }
    }

    @Override
    public final Map<String, Object> getTrackingParams() {
        return null;
    }

    @Override
    public final Activity getActivity() {
        return SubscribeActivity.this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup stops early when the config extra is absent or the activity is already finishing,
        // which leaves the bridge unset.
        if (isMissingExtra("profile.extra") || isFinishing())
            return;

        initViews();

        profile = CallerUtils.parseProfile(getIntent().getByteArrayExtra("profile.extra"));
        final String callerMsisdn = getIntent().getStringExtra("caller.msisdn.extra");
        // An empty or absent number means no caller-specific page: the default mode is featured
        // and the page gets no image.
        if (TextUtils.isEmpty(callerMsisdn)) {
            callerProfile = profile.defaultMode_;
            prepareBridge(null);

        } else {
            // use contact's photo
            final SettingsProto.InfoSetting callerSetting = CallerUtils.findCallerByNumber(profile, callerMsisdn);
            callerProfile = callerSetting.setting_;

            showLoading();
            ContactPhotoLoader.loadPhoto(this, callerSetting.info_.getName(),
                    callerSetting.info_.getValue(), false, this);
        }
    }

    @Override
    public final void onDrawableLoaded(Drawable drawable) {
        // Renders the drawable into a 330 dp by 165 dp bitmap, stretched to fill it; at density
        // 2.0 that is 660 by 330 pixels.
        final int size = Math.round(330 * getResources().getDisplayMetrics().density);
        final Bitmap bitmap = Bitmap.createBitmap(size, Math.round(size / 2f), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        prepareBridge(bitmap);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // Center-crops to at most 330 dp wide and half the chosen width high. At density 2.0 a
        // 1000 by 800 photo gives 660 by 330 at offset 170, 235. A 400 by 100 photo gives width
        // 400 and height min(200, 100) = 100 at offset 0, 0, so it is kept whole.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        final int size = Math.round(330 * getResources().getDisplayMetrics().density);
        final int actualWidth = Math.min(size, width);
        final int actualHeight = Math.min(Math.round(actualWidth / 2f), height);
        final int x = width > actualWidth ? ((width - actualWidth) / 2) : 0;
        final int y = height > actualHeight ? ((height - actualHeight) / 2) : 0;
        bitmap = Bitmap.createBitmap(bitmap, x, y, actualWidth, actualHeight);
        prepareBridge(bitmap);
    }

    public final void prepareBridge(Bitmap bitmap) {
        // Picks the header IGT product and a random RBT product from the config for the featured
        // device status.
        final ShopProto.Product igtTrack = CallerUtils.findSettingForHeader(profile, callerProfile);
        final ShopProto.Product rbtTrack = CallerUtils.pickRandomSetting(profile, callerProfile);
        final String image;
        // The photo goes to the page as a JPEG data URI at quality 90; NO_WRAP keeps line breaks
        // out of the base64 text. Without a photo the page gets an empty string.
        if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            byte[] byteArray = stream.toByteArray();
            image = "data:image/jpeg;base64," + Base64.encodeToString(byteArray, Base64.NO_WRAP);
        } else {
            image = "";
        }
        bridge = new WebViewBridge(igtTrack, rbtTrack, image);
        PrelistenManager.getInstance().attachListener(this, bridge.getTracks());
        // Loading comes last, after the bridge field is set, because the page's bridge is obtained
        // through createJsBridge.
        loadWebView();
    }

    @Override
    public final void onPlayStateChanged(PlayState state) {
        // Only the idle state tells the page that playback ended; the null check skips the call
        // when no web view exists.
        if (state == PlayState.IDLE && webView != null) {
            webView.loadUrl("javascript:playbackEnded();");
        }
    }

    /**
     * The bridge between subscribe page and native
     */
    public final class WebViewBridge extends JsBridge {

        public final ShopProto.Product igtTrack;
        public final ShopProto.Product rbtTrack;
        public final String contactImage;

        public WebViewBridge(ShopProto.Product igtTrack,
                             ShopProto.Product rbtTrack, String contactImage) {
            this.igtTrack = igtTrack;
            this.rbtTrack = rbtTrack;
            this.contactImage = contactImage;
        }

        public final SubscribeActivity getHost() {
            return SubscribeActivity.this;
        }

        /**
         * The IGT product comes first when present. The RBT product follows unless an IGT product
         * exists and the RBT artist equals the configured default vcode. Example: with both
         * products and a matching artist, only the IGT product is returned.
         */
        public final List<ShopProto.Product> getTracks() {
            final List<ShopProto.Product> tracks = new ArrayList<>();
            if (igtTrack != null) {
                tracks.add(igtTrack);
            }
            if (igtTrack == null || !AppConfig.defaultVcode.getValue().equals(rbtTrack.getArtist())) {
                tracks.add(rbtTrack);
            }
            return tracks;
        }

        @JavascriptInterface
        public String getContactImage() {
            return contactImage;
        }

        /**
         * Returns the IGT product's genre code, or an empty string when there is none; the RBT
         * getters below fall back to an empty string the same way.
         */
        @JavascriptInterface
        public String getIgtTitle() {
            return igtTrack != null ? igtTrack.getGenreCode() : "";
        }

        @JavascriptInterface
        public String getRbtArtist() {
            return rbtTrack != null ? rbtTrack.getTitle() : "";
        }

        @JavascriptInterface
        public String getRbtTitle() {
            return rbtTrack != null ? rbtTrack.getGenreCode() : "";
        }

        @JavascriptInterface
        public String getRbtCover(int w, int h) {
            return rbtTrack != null
                    ? ServerUrls.imageUrl(String.valueOf(w), String.valueOf(h), rbtTrack.getCover())
                    : "";
        }

        @JavascriptInterface
        public void togglePlayback() {
            final List<ShopProto.Product> tracks = getTracks();

            // playback methods must be called on UIThread
            SubscribeActivity.this.webView.post(new dp(this, tracks, 6));
        }
    }
}
