/*
 * Screen of onboarding tiles that lists background noises from a shop product list and lets the
 * user apply one. refresh either reuses the cached filters or shows progress and enqueues a
 * request; onResponse turns the products into BackgroundNoise items and calls displayTiles, which
 * builds a TileAdapter over the tile container. Pressing the apply button on a tile returns that
 * noise to the calling activity as a result and finishes it. The filters list outlives the view:
 * it is saved under "data" and restored in onCreate, so a recreated screen shows tiles without a
 * new request.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.widget.FixedRatioLayoutWithSquares;
import com.altarel.mobile.android.rbtplus.ui.widget.TileViewFactory;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class ApplyBackgroundNoiseFragment extends OnboardingFragment implements Response.Listener, ListAdapterProvider {

    /**
     * Null whenever no view exists, before createView and after onDestroyView; displayTiles checks
     * it before touching the layout.
     */
    public FixedRatioLayoutWithSquares tilesContainer = null;
    /**
     * Cached product list; null means it has not been loaded yet and the next refresh will request
     * it.
     */
    public ArrayList<BackgroundNoise> filters;
    public TileAdapter<BackgroundNoise> adapter;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // The audio filter layout is reused, and only its heading text is replaced for background
        // noise.
        View view = inflater.inflate(R.layout.fragment_apply_audio_filter, container, false);
        TextView title = (TextView) view.findViewById(R.id.page_heading);
        title.setText(R.string.apply_background_noise_header);
        tilesContainer = (FixedRatioLayoutWithSquares) view.findViewById(R.id.tiles_container);
        return view;

    }

    @Override
    public final void refresh(boolean full) {
        // A full refresh drops the cache, so the branch below always requests the list again.
        if (full) filters = null;
        if (filters == null) {
            showProgress();
            // The shop id comes from app configuration, so the shop queried can change without
            // changing this class.
            String url = ServerUrls.shopUrl(AppConfig.backgroundNoiseShopId.get());
            ImageRequest request = new ImageRequest<>(Request.Method.GET,
                    url, new ShopProto.ProductList.Builder(), new CallbackAdapter(this, 6), this);
            RbtPlusApplication.instance.enqueue(request);
        } else {
            displayTiles();
        }
    }

    /**
     * Called both from refresh with cached data and from onResponse; filters must be non-null by
     * then.
     */
    public final void displayTiles() {
    	if(tilesContainer!=null){
    		// one row for every two tiles, rounded up
    		tilesContainer.setBaseHeight((filters.size() + 2 - 1) / 2);

            // A new adapter replaces any previous one on every call; onDestroyView is what
            // releases it.
            adapter = new TileAdapter<>(tilesContainer, false, true, new TileViewFactory(), this);
            adapter.setItems(filters);
    	}
        // Progress is hidden even when the view is gone, so a response that arrives late still
        // clears the loading state.
        hideProgress();

    }

    @Override
    public final void onItemClick(View view, Object item) {
        BackgroundNoise bg = (BackgroundNoise) item;
        // Only the apply button acts; clicks on any other part of a tile are ignored.
        switch (view.getId()) {
            case R.id.btn_apply:
                Tracker.getInstance().trackOnboardingAction();
                Intent result = new Intent();

                // The caller reads the chosen noise back from the "backgroundNoise" extra of the
                // result intent.
                result.putExtra("backgroundNoise", bg);
                Activity activity = requireActivity();
                activity.setResult(Activity.RESULT_OK, result);
                activity.finish();
                break;
        }
    }

    @Override
    public final void onResponse(Object data) {
        // The request above was built with a ProductList builder, so the parsed data arrives as a
        // ProductList.
        ShopProto.ProductList list = (ShopProto.ProductList) data;

        filters = new ArrayList<>(list.getProductsCount());
        for (ShopProto.Product product : list.products_) {
            // Each product maps to one tile, keeping the list order, with its genre code,
            // prelisten value and price.
            filters.add(new BackgroundNoise(product.getGenreCode(), product.getPrelisten(), product.price_));
        }
        displayTiles();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring here, before any view exists, lets the first refresh show the saved tiles
        // instead of loading again.
        if (savedInstanceState != null) {
            filters = savedInstanceState.getParcelableArrayList("data");
        }
    }

    @Override
    public final void onDestroyView() {
        // Clearing the container first makes any later displayTiles skip the layout work.
        tilesContainer = null;
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved while the list is still loading, so a recreated screen loads it again.
        if (filters != null) {
            outState.putParcelableArrayList("data", filters);
        }
    }

    @Override
    public final Map<String, Object> getTrackingParams() {
        // Marks tracking events from this page with the background filter type.
        return Collections.singletonMap(getString(R.string.tracker_common_param_filter_type), (Object) "background");
    }
    
    @Override
    public final String getTrackingPageName() {
        return getString(R.string.tracker_apply_background_noise_page);
    }

}
