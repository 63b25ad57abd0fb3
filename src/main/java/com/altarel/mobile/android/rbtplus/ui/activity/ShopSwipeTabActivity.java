/*
 * Shows shops as swipeable pages, one per banner in a ShopProto.Shop list that is fetched from the
 * server or restored from saved state. onCreate restores gridMode and the serialized list when
 * there is saved state, otherwise reads gridMode from the intent, then shows the list or calls
 * loadShops, whose ShopListCallback stores the result and calls showShops. ShopPagerAdapter builds
 * a grid ShopTonesFragment or a list ShopToneListFragment per page depending on gridMode.
 * toggleViewMode flips that flag and notifies the pager so pages of the wrong kind are rebuilt.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.widget.LoadingErrorContentViewFlipper;

import de.tmobile.android.app.rbt.R;

import com.google.protobuf.ExtensionRegistry;
import unnamed.FragmentPagerBase;
import unnamed.ImageRequest;
import unnamed.LoadingState;
import unnamed.ObservablePagerAdapter;
import com.google.protobuf.InvalidProtocolBufferException;
import com.android.volley.VolleyError;
import unnamed.RetryClickListener;
import unnamed.ShopProto;
import unnamed.ShopToneListFragment;
import com.android.volley.Response;
import unnamed.Tracker;
import unnamed.ViewFinder;

public class ShopSwipeTabActivity extends SearchDrawerActivity {

    public static final int DEFAULT_TAB = 0;


    /**
     * True shows tiles through ShopTonesFragment, false the list fragment; the adapter reads it
     * each time it builds or repositions a page.
     */
    public boolean gridMode = true;
    /**
     * Null until the list is loaded or restored; once set it is saved as protobuf bytes so
     * recreation does not refetch it.
     */
    public ShopProto.Shop shopList;

    public LoadingErrorContentViewFlipper contentFlipper;

    /**
     * Replaced by every showShops call; still null while the list is loading, which toggleViewMode
     * checks before notifying.
     */
    public ShopPagerAdapter pagerAdapter;


    public static Intent createIntent(Context context, String shopId, boolean gridMode) {
        Intent result = new Intent(context, ShopSwipeTabActivity.class);

        // Extras are added only when they differ from what the reader assumes: a null or empty
        // shopId is left out, and gridMode is stored only when false because onCreate defaults it
        // to true; createIntent(ctx, "pop", true) carries just shopId "pop".
        if (!TextUtils.isEmpty(shopId)) {
            result.putExtra("shopId", shopId);
        }

        if (!gridMode) {
            result.putExtra("gridMode", false);
        }

        return result;
    }

    public static Intent createDefaultIntent(Context context) {
        return createIntent(context, null, AppConfig.shopShowGridViewByDefault.get());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence over the intent so a toggled view mode survives recreation.
        if (savedInstanceState != null) {
            gridMode = savedInstanceState.getBoolean("toggle.view.grid.enabled", true);
            
            byte[] data = savedInstanceState.getByteArray("shop.list");
            
            if (data != null) {
                try {
                    shopList = (ShopProto.Shop) ShopProto.Shop.PARSER.parseFrom(data,
                            ExtensionRegistry.getEmptyRegistry());

                } catch (InvalidProtocolBufferException e) {
                    throw new RuntimeException(e);
                }
            }

        } else {
            Intent intent = getIntent();
            gridMode = intent.getBooleanExtra("gridMode", true);
        }

        setContentView(R.layout.fragment_base);

        contentFlipper = (LoadingErrorContentViewFlipper) ViewFinder.requireViewById(this,
                R.id.fvf_fragment_base);
        contentFlipper.inflateContent(R.layout.activity_with_tabs);

        configureToolbar(1, true, getText(R.string.actionbar_shop_title));

        if (shopList != null) {
            showShops();

        } else {
            loadShops();
        }
    }

    /** The content goes into the drawer frame that configureToolbar looks up. */
    @Override
    public void setContentView(int layoutResID) {
        // Each layout passed in is wrapped: activity_shop_drawer becomes the window content and
        // the requested layout is inflated into its shop_content view, so the fragment_base call
        // in onCreate lands there.
        super.setContentView(R.layout.activity_shop_drawer);
        getLayoutInflater().inflate(layoutResID, (android.view.ViewGroup) findViewById(R.id.shop_content));
    }

    public final void loadShops() {
        contentFlipper.setDisplayedChild(0);

        Intent intent = getIntent();
        String shopId = intent.getStringExtra("shopId");

        // The URL is baseUrl plus "/content/shops/list", with "?extraShopIds=" and
        // encodeParam(shopId) appended only when the intent named a shop.
        StringBuilder url = new StringBuilder().append(ServerUrls.baseUrl).append("/content/shops/list");

        if (shopId != null) {
            url.append("?extraShopIds=").append(ServerUrls.encodeParam(shopId));
        }

        final ImageRequest<ShopProto.Shop> request;
        // One callback object serves as both success and error listener for the request handed to
        // RbtPlusApplication.instance.enqueue.
        final ShopListCallback callback = new ShopListCallback();

        request = new ImageRequest<>(0, url.toString(),
                new ShopProto.Shop.Builder(), callback, callback);

        RbtPlusApplication.instance.enqueue(request);
    }

    public final void showShops() {
        pagerAdapter = new ShopPagerAdapter(getSupportFragmentManager(), shopList);

        ViewPager viewPager = (ViewPager) ViewFinder.requireViewById(this, R.id.fragment_container);
        viewPager.setAdapter(pagerAdapter);

        Intent intent = getIntent();
        String shopId = intent.getStringExtra("shopId");

        // When the intent named a shop, the first banner whose title equals that id becomes the
        // current page; with no match the current item is not changed.
        if (shopId != null) {
            for (int i = 0; i < shopList.getBannersCount(); i++) {
                ShopProto.Banner bannerInfo = shopList.getBanners(i);
                String message = bannerInfo.getTitle();

                if (shopId.equals(message)) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        }

        contentFlipper.setDisplayedChild(2);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Relies on the menu built by the superclass containing toggle_view_button; the icon shows
        // the mode a tap switches to, so grid mode shows the list icon.
        MenuItem menuItem = menu.findItem(R.id.toggle_view_button);

        menuItem.setVisible(true);
        menuItem.setIcon(gridMode ? R.drawable.ic_list_view_2 : R.drawable.ic_grid_view_2);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.toggle_view_button) {
            toggleViewMode();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void toggleViewMode() {
        gridMode = !gridMode;
        invalidateOptionsMenu();

        Tracker tracker = Tracker.getInstance();
        tracker.track(gridMode ? R.string.tracker_common_grid : R.string.tracker_common_list);

        ObservablePagerAdapter adapter = pagerAdapter;

        if (adapter != null) {
            // tell the pager and all other observers that the pages have changed
            synchronized (adapter) {
                // The pager's own observer is notified under the adapter's lock, then
                // observable.notifyChanged reaches the rest; the pager's notification makes it
                // call getItemPosition for each page.
                DataSetObserver observer = adapter.viewPagerObserver;

                if (observer != null) {
                    observer.onChanged();
                }
            }

            adapter.observable.notifyChanged();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Mode and loaded list are saved so onCreate can restore them without a network request.
        outState.putBoolean("toggle.view.grid.enabled", gridMode);

        if (shopList != null) {
            outState.putByteArray("shop.list", shopList.toByteArray());
        }
    }

    @Override
    public final boolean isContentFirstMode(RbtPlusApplication.SubscribeStep step) {
        return step == RbtPlusApplication.SubscribeStep.CONTENT_FIRST;
    }

    public final class ShopListCallback implements Response.ErrorListener, Response.Listener {

        public final ShopSwipeTabActivity activity() {
            return ShopSwipeTabActivity.this;
        }

        @Override
        public final void onResponse(Object result) {
            // Stored before showShops, which reads shopList to build the adapter and to find the
            // preselected page.
            shopList = (ShopProto.Shop) result;

            showShops();
        }

        @Override
        public final void onErrorResponse(VolleyError error) {
            // Shows the flipper's error state with a RetryClickListener bound to this callback and
            // a new LoadingState.
            contentFlipper.showError(new RetryClickListener(this, 1), new LoadingState());
        }
    }

    public final class ShopPagerAdapter extends FragmentPagerBase {

        public final ShopProto.Shop shops;

        public ShopPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager, ShopProto.Shop shops) {
            super(fragmentManager);

            this.shops = shops;
        }

        /**
         * For example, after switching from grid to list an existing ShopTonesFragment gets -2 and
         * is replaced through getItem, while a ShopToneListFragment in list mode gets -1 and
         * stays.
         */
        @Override
        public final int getItemPosition(Object object) {
            // -1 keeps the page, -2 lets the pager recreate it for the current view mode
            if (gridMode) {
                return object instanceof ShopTonesFragment ? -1 : -2;
            }

            return object instanceof ShopToneListFragment ? -1 : -2;
        }

        @Override
        public final int getCount() {
            return shops.getBannersCount();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            if (position >= 0 && position < shops.getBannersCount()) {

                ShopProto.Banner bannerInfo = shops.getBanners(position);

                // The tab title is the banner's image field, the same value getItem passes on as
                // shopTitle.
                return bannerInfo.getImage();
            }

            return null;
        }

        @Override
        public final Fragment getItem(int position) {
            String title;
            ShopProto.Banner bannerInfo;
            // Stays null for a position outside the banner range, so such a position yields no
            // fragment.
            Fragment fragment = null;

            if (position >= 0 && position < shops.getBannersCount()) {
                bannerInfo = shops.getBanners(position);

            } else {
                bannerInfo = null;
            }

            if (bannerInfo != null) {
                title = bannerInfo.getImage();

                // In both modes the shop id is the banner's title field and pageName is a tracker
                // string built from the page title; grid pages also pass callerName from the
                // intent, while list pages instead get a URL from ServerUrls.shopUrl.
                if (gridMode) {
                    String shopId = bannerInfo.getTitle();
                    String pageName = getString(R.string.tracker_shop_tiles_page, title);
                    String callerName = getIntent().getStringExtra("callerName");

                    fragment = new ShopTonesFragment();
                    Bundle args = new Bundle();
                    args.putString("shopId", shopId);
                    args.putString("pageName", pageName);
                    args.putString("callerName", callerName);
                    args.putString("shopTitle", title);
                    fragment.setArguments(args);

                } else {
                    String shopId = bannerInfo.getTitle();
                    String pageName = getString(R.string.tracker_shop_list_page, title);

                    String url = ServerUrls.shopUrl(shopId);
                    fragment = new ShopToneListFragment();
                    Bundle args = new Bundle();
                    args.putString("URL", url);
                    args.putString("shopId", shopId);
                    args.putString("pageName", pageName);
                    args.putString("shopTitle", title);
                    fragment.setArguments(args);
                }
            }

            return fragment;
        }
    }
}
