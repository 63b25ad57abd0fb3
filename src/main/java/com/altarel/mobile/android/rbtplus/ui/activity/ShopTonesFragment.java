/*
 * Shows the products of one shop as tiles. onCreateView picks a tutorial or standard layout based
 * on the app's subscribe step and builds a TileAdapter over the tiles container. loadTones either
 * reuses the cached toneList or enqueues a request for the shop URL; the result reaches onResponse
 * and then showTones. toneList and shouldFlipAfterLoad survive recreation through
 * onSaveInstanceState and onCreate, as protobuf bytes and a boolean. Item clicks either return the
 * chosen tone to the caller during the tutorial or open the tone detail screen with purchase info
 * attached.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.ToneSelectionManager;
import com.altarel.mobile.android.rbtplus.ui.widget.TileItemView;

import de.tmobile.android.app.rbt.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import com.android.volley.Response;
import com.google.protobuf.ExtensionRegistry;
import unnamed.ImageRequest;
import unnamed.ListAdapterProvider;
import unnamed.OnboardingFragment;
import com.google.protobuf.InvalidProtocolBufferException;
import unnamed.PurchaseReason;
import unnamed.QueueTask;
import unnamed.SearchActionListener;
import unnamed.ShopProto.Product;
import unnamed.ShopProto.ProductList;
import unnamed.TileAdapter;
import unnamed.Tracker;

/**
 * Screen that shows tracks that belong to a shop.
 */
public final class ShopTonesFragment extends OnboardingFragment
        implements Response.Listener<ProductList>, ListAdapterProvider, View.OnClickListener {

    /**
     * Request id for the load
     */
    public static final int LOAD_REQUEST = 0;

    /**
     * Tone list.
     */
    public ProductList toneList;

    /**
     * Main view.
     */
    public ScrollView rootView;

    /**
     * To handle UI of all the tiles and it's internal actions
     */
    public TileAdapter<Product> tileAdapter;

    /**
     * Should flip all the tiles after loading
     * <p/>
     * False once done
     */
    public boolean shouldFlipAfterLoad = true;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container) {

        // The tutorial layout adds a heading and a search box on top of the same tiles container.
        if (RbtPlusApplication.instance.subscribeStep == RbtPlusApplication.SubscribeStep.TUTORIAL) {
            //Invoke page with tutorial layout
            rootView = (ScrollView) inflater.inflate(R.layout.fragment_tone_tiles_tutorial, container, false);

            //Set heading
            TextView heading = (TextView) rootView.findViewById(R.id.tiles_setting_heading);
            final Bundle args = getArguments();
            final String callerName = args.getString("callerName");
            // An empty or missing caller name falls back to the generic heading.
            if (callerName != null && !callerName.isEmpty()) {
                heading.setText(getResources().getString(R.string.tutorial_select_rbt_heading_caller, callerName));
            } else {
                heading.setText(getResources().getString(R.string.tutorial_select_rbt_heading_default));
            }

            //Set key listener to do search when 'Search' button is clicked in keypad
            EditText searchWord = (EditText) rootView.findViewById(R.id.tutorial_search_keyword);
            // Searching from the keyboard's action key is handled by a listener given this
            // fragment.
            searchWord.setOnEditorActionListener(new SearchActionListener(this));
        } else {
            //Invoke standard shop tone fragment
            rootView = (ScrollView) inflater.inflate(R.layout.fragment_tone_tiles, container, false);
        }

        ViewGroup tiles = (ViewGroup) rootView.findViewById(R.id.tiles_container);

        // The flag can only be cleared here, never set. If it is true and flipping is disabled, it
        // becomes false; if it is already false, it stays false.
        final boolean isFlippingEnabled = AppConfig.shopGridViewFlippingEnabled.isEnabled();

        //Should flip
        if (shouldFlipAfterLoad) {
            shouldFlipAfterLoad = isFlippingEnabled;
        }
        tileAdapter = new TileAdapter<>(tiles, shouldFlipAfterLoad, isFlippingEnabled,
                new TileItemView(isFlippingEnabled), this);
        // Flipping is requested only for the first adapter built. Later view recreations, and
        // restores that saved false, create tiles without the flip.
        shouldFlipAfterLoad = false;

        //Setup view more button, hidden until the tones are loaded
        final View viewMoreButton = rootView.findViewById(R.id.show_me_more_link);
        viewMoreButton.setOnClickListener(this);
        // Stays hidden until showTones knows the total count.
        viewMoreButton.setVisibility(View.GONE);
        return rootView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void loadTones(final boolean showProgressIfUncached) {
        // Passing true drops the cache, so a fresh request is always made and the loading state is
        // shown.
        if (showProgressIfUncached) {
            toneList = null;
        }
        if (toneList == null) {
            showLoading();
            // The response listener is this fragment, so successful results come back through
            // onResponse.
            ImageRequest<ProductList> request = new ImageRequest<>(LOAD_REQUEST,
                    ServerUrls.shopUrl(getArguments().getString("shopId")), new ProductList.Builder(),
                    new QueueTask(this, 10),
                    this);
            RbtPlusApplication.instance.enqueue(request);
        } else {
            // A cached list is shown directly, without showing the loading state.
            showTones(toneList);
        }
    }

    @Override
    public void onResponse(final ProductList response) {
        showTones(response);
    }

    public void showTones(final ProductList toneList) {
        this.toneList = toneList;
        // While the view is destroyed, the list is only cached; a later loadTones call shows it
        // from the cache.
        if (rootView != null) {
            tileAdapter.setItems(toneList.products_);

            //Show the view more button when there are more tracks than the tiles shown
            rootView.findViewById(R.id.show_me_more_link)
                    .setVisibility((toneList.totalCount_ > tileAdapter.items.size()) ? View.VISIBLE : View.GONE);
            hideLoading();
        }
    }

    @Override
    public Map<String, Object> getTrackingParams() {
        Map<String, Object> params = new HashMap<>();
        params.put(getString(R.string.tracker_common_param_category_id), getArguments().getString("shopId"));
        params.put(getString(R.string.tracker_common_param_category_name), getArguments().getString("shopTitle"));
        return params;
    }

    @Override
    public String getPageName() {
        return getArguments().getString("pageName");
    }

    @Override
    public void onItemClick(final View view, final Object item) {
        Product product = (Product) item;
        switch (view.getId()) {
            // The buy button and the static flipped side behave the same; clicks from other ids
            // are ignored.
            case R.id.btn_common_listitem_buy:
            case R.id.flipped_side_tone_static:
                if (RbtPlusApplication.instance.subscribeStep == RbtPlusApplication.SubscribeStep.TUTORIAL) {
                    // In the tutorial, the tone is recorded as selected and its artist is returned
                    // to the caller with the TONE_SELECTED action before the activity finishes.
                    ToneSelectionManager.addTone(product);
                    Intent data = new Intent();
                    data.putExtra("selectedTone", product.getArtist());
                    data.setAction("com.altarel.mobile.android.rbtplus.TONE_SELECTED");
                    final Activity activity = requireActivity();
                    activity.setResult(Activity.RESULT_OK, data);
                    activity.finish();
                } else {
                    Tracker tracker = Tracker.getInstance();
                    product.getId();
                    tracker.trackToneClick();
                    final Activity activity = requireActivity();
                    Intent intent = ShowToneActivity.createIntent(activity, product,
                            getPageName());
                    //Add the purchase source to the intent
                    String shopId = getArguments().getString("shopId");
                    // The first purchase-info argument is true when the host intent carries no
                    // shopId or carries the same one as this fragment.
                    String intentShopId = activity.getIntent().getStringExtra("shopId");
                    AppUtils.addPurchaseInfo(intent, intentShopId == null || intentShopId.equals(shopId),
                            activity,
                            PurchaseReason.SHOP, shopId);
                    activity.startActivity(intent);
                }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case 1:
                // A successful result for request 1 is passed on as the host's result and the host
                // finishes; other results do nothing.
                if (resultCode == Activity.RESULT_OK) {
                    final Activity activity = requireActivity();
                    activity.setResult(Activity.RESULT_OK, data);
                    activity.finish();
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.show_me_more_link:
                ((ShopSwipeTabActivity) requireActivity()).toggleViewMode();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            byte[] data = savedInstanceState.getByteArray("tone.list");
            if (data != null) {
                try {
                    // A parse failure is rethrown as a RuntimeException instead of falling back to
                    // a reload.
                    toneList = (ProductList) ProductList.PARSER.parseFrom(data, ExtensionRegistry.getEmptyRegistry());
                } catch (InvalidProtocolBufferException e) {
                    throw new RuntimeException(e);
                }
            }
            // Defaults to true when the key is missing.
            shouldFlipAfterLoad = savedInstanceState.getBoolean("flip.after.load", true);
        }
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        // This relies on onCreateView having built the adapter; it is nulled afterwards so
        // showTones-era references are dropped.
        tileAdapter.release();
        tileAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (toneList != null) {
            // Without a saved list, the restored fragment has no cache, so the next loadTones
            // fetches the list again.
            outState.putByteArray("tone.list", toneList.toByteArray());
        }
        outState.putBoolean("flip.after.load", shouldFlipAfterLoad);
    }
}
