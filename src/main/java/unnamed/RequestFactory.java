/*
 * Shows paged keyword search results: a heading followed by tones loaded 25 per page, and a tapped
 * tone is returned to the calling activity. createAdapter builds the sections, and createRequest
 * builds the request for page mPage. bindData appends each response, advances mPage and sets the
 * paging adapter's load state. mTones accumulates every page received so far.
 */
package unnamed;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.ToneSelectionManager;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;

import unnamed.ShopProto.Product;
import unnamed.ShopProto.ProductList;

public class RequestFactory extends UrlListFragment implements AdapterView.OnItemClickListener {

	/**
	 * 1-based index of the next page to request; bindAdapter advances it only when a response
	 * contains products.
	 */
	public int mPage = 1;
	public DataRequestTask mAdapter;
	public ArrayList<Product> mTones = null;
	
	@Override
	public final String getTrackingPageName() {
		return "fragment.searchResultsTutorial";
	}
	
	@Override
	public final ListAdapter createAdapter(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ArrayList adapters = new ArrayList();
        // add section header
        ListView listView = (ListView) this.listView;
        View header = inflater.inflate(R.layout.listitem_search_heading, listView, false);
        adapters.add(new ListHeader(header, false));

        RequestData providerFirst = new RequestData(context, R.layout.listitem_common_tone);
        mAdapter = new DataRequestTask(this, context, providerFirst);
        // The paging adapter starts in load state 3, the same state that bindAdapter sets once
        // every result has been loaded.
        mAdapter.setLoadState(3);
        adapters.add(mAdapter);

        return new CompositeAdapter(adapters, null);
	}

	public final Request<?> createLoader(String query) {
        DataCallback callback = new DataCallback();
        Bundle args = getArguments();
        String searchKey = args.getString("searchKey");
        ProductList.Builder builder = new ProductList.Builder();
        // The keyword comes URL-encoded from the fragment's "searchKey" argument, so the arguments
        // must be non-null here.
        String url = ServerUrls.baseUrl + "/content/rbt/search/keyword?keyword=" + ServerUrls.encodeParam(searchKey) + "&pageSize=25&page=" + mPage;
        // The same callback receives both the parsed response and any error.
        ImageRequest<?> loader = new ImageRequest<>(0, url, builder, callback, callback);
        return loader;
	}

	public final void bindAdapter(Object object, ListAdapter adapter) {
        ProductList productList = (ProductList) object;
        CompositeAdapter composite = ((CompositeAdapter)adapter);
        TextView textView = (TextView)((ListHeader)composite.getSection(0)).view.findViewById(R.id.txt_search_heading);
        // The heading text depends on totalCount_, not on how many products this page carries.
        if (productList.totalCount_ > 0) {
            textView.setText(getString(R.string.search_results_page_heading, getArguments().getString("searchKey")));
        }
        else {
            textView.setText(getString(R.string.search_results_page_heading_no_results, getArguments().getString("searchKey")));
        }
        
        // append items to list
        int productsCount = productList.getProductsCount();
        // An empty page leaves mPage, the items and the load state untouched. Otherwise state 1 is
        // set while fewer tones are held than totalCount_. With 60 results, pages of 25 give 25
        // and then 50 tones (state 1), and then 60 (state 3).
        if (productsCount > 0) {
            mPage++;
            if (mTones == null)
                mTones = new ArrayList<Product>();
            mTones.addAll(productList.products_);
            RequestData provider = (RequestData)mAdapter.provider;
            provider.setItems(mTones);
            if (mTones.size() < productList.totalCount_) {
                mAdapter.setEnabled(true);
                mAdapter.setLoadState(1);
            }
            else {
                mAdapter.setEnabled(true);
                mAdapter.setLoadState(3);
            }
        }
        
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	Object item = parent.getItemAtPosition(position);
    	if (item instanceof Product) {
    		Product tone = (Product)item;
            // While a subscription is in progress, the tone is also added to ToneSelectionManager
            // before the result is returned.
            if (RbtPlusApplication.instance.isSubscribing())
                ToneSelectionManager.addTone(tone);
    		Intent data = new Intent();
    		
    		// The result carries only the tone's artist under "selectedTone", with a fixed action
    		// string, and the activity is then closed.
    		data.putExtra("selectedTone", tone.getArtist());
    		data.setAction("com.altarel.mobile.android.rbtplus.TONE_SELECTED");
    		Activity activity = requireActivity();
    		activity.setResult(Activity.RESULT_OK, data);
    		activity.finish();
    	}
	}

	@Override
	public final ImageRequest<?> createRequest(String url) {
		return (ImageRequest<?>) createLoader(url);
	}

	@Override
	public final void bindData(Object object, ListAdapter adapter) {
		bindAdapter(object, adapter);
	}

	@Override
	public final Object restoreData(Bundle savedState) {
        return null;
	}

}
