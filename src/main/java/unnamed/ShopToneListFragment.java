/*
 * Shows the products of one shop as a list of tones. The constructor gives the parent a
 * ProductList builder, createAdapter supplies a RequestData adapter, and bindItem copies the
 * loaded products into that adapter. Tapping a product records a tracking event, then opens the
 * tone screen with purchase extras for this shop. The arguments "shopId", "shopTitle" and
 * "pageName" are read without a null check, so the fragment needs an arguments bundle.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.altarel.mobile.android.rbtplus.ui.activity.ShowToneActivity;

import de.tmobile.android.app.rbt.R;

import java.util.HashMap;
import java.util.Map;

public class ShopToneListFragment extends ToneListFragment implements AdapterView.OnItemClickListener {
    @Override
    public final void bindItem(Object obj, ListAdapter listAdapter) {
        ((RequestData) listAdapter).setItems(((ShopProto.ProductList) obj).products_);
    }

    @Override
    public final ListAdapter createAdapter(Context context) {
        return RequestData.create(context);
    }

    public ShopToneListFragment() {
        super(new ShopProto.ProductList.Builder());
    }

    @Override
    public final Map<String, Object> getTrackingParams() {
        Map<String, Object> trackingParams = new HashMap<String, Object>();

        trackingParams.put(getString(R.string.tracker_common_param_category_id), getArguments().getString("shopId"));
        trackingParams.put(getString(R.string.tracker_common_param_category_name), getArguments().getString("shopTitle"));

        return trackingParams;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object itemAtPosition = adapterView.getItemAtPosition(position);

        // Rows that are not products are ignored.
        if (itemAtPosition instanceof ShopProto.Product) {
            ShopProto.Product product = (ShopProto.Product) itemAtPosition;

            Tracker tracker = Tracker.getInstance();
            product.getTitle();
            tracker.trackShopToneClick();

            Activity activity = ViewFinder.getActivity(view.getContext());
            Intent createIntent = ShowToneActivity.createIntent(activity, product, getPageName());
            String string = getArguments().getString("shopId");
            String stringExtra = activity.getIntent().getStringExtra("shopId");

            // The flag is true when the hosting activity's intent has no shopId or the same shopId
            // as this fragment; for example, activity "a" with fragment "b" gives false.
            AppUtils.putExtra(createIntent, stringExtra == null || stringExtra.equals(string), activity, PurchaseReason.SHOP, string);

            activity.startActivity(createIntent);
        }
    }

    @Override
    public final String getPageName() {
        return getArguments().getString("pageName");
    }

    @Override
    public final boolean isEmptyStateEnabled() {
        // Lets the parent show getEmptyMessage when the shop has no tones.
        return true;
    }

    @Override
    public final CharSequence getEmptyMessage() {
        return getText(R.string.lbl_common_no_tones_available);
    }
}
