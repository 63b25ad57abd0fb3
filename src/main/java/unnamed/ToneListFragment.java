/*
 * Plugs tone lists into the URL-driven list base class. It builds the adapter from the arguments
 * and issues a protobuf request that parses into a copy of its builder. It saves and restores the
 * loaded list as bytes across instance state and binds the products into the adapter. Tapping a
 * product row opens that tone's screen, and subclasses can hide or replace the empty text through
 * two hooks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.altarel.mobile.android.rbtplus.ui.activity.ShowToneActivity;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import de.tmobile.android.app.rbt.R;

/**
 * List of the tones that the "URL" argument gives; a tap opens the tone. The row layout comes from
 * "itemLayoutId" and the empty text from "emptyTextId".
 */
public class ToneListFragment extends UrlListFragment<ShopProto.ProductList, ListAdapter>
        implements AdapterView.OnItemClickListener {

    /**
     * This is a template builder; each request gets a clone, so successive parses do not
     * accumulate in one shared builder.
     */
    public final Message.Builder builder;

    public ToneListFragment() {
        this(new ShopProto.ProductList.Builder());
    }

    public ToneListFragment(Message.Builder builder) {
        this.builder = builder;
    }

    @Override
    public ListAdapter createAdapter(Context context) {
        // The row layout falls back to the common tone row when the argument is absent, but a
        // fragment without any arguments bundle throws here.
        int layoutId = getArguments().getInt("itemLayoutId", R.layout.listitem_common_tone);
        return new RequestData(context, layoutId);
    }

    @Override
    public ImageRequest<?> createRequest(String url) {
        // The same callback object fills both listener slots of the request.
        return new ImageRequest<ShopProto.ProductList>(0, url, builder.clone(), callback, callback);
    }

    @Override
    public ShopProto.ProductList restoreData(Bundle bundle) {
        byte[] data = bundle.getByteArray("tone.list");
        // A null return tells the caller that no list was saved.
        if (data == null) {
            return null;
        }
        try {
            return ShopProto.ProductList.PARSER.parseFrom(data, ExtensionRegistry.getEmptyRegistry());
        } catch (InvalidProtocolBufferException e) {
            // Saved bytes that fail to parse are treated as fatal rather than reloaded.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved before data has arrived, which matches restoreData returning null.
        if (data != null) {
            outState.putByteArray("tone.list", data.toByteArray());
        }
    }

    @Override
    public final void bindData(ShopProto.ProductList list, ListAdapter adapter) {
        bindItem(list, adapter);
    }

    /**
     * Subclasses can override this binding; the casts throw ClassCastException unless the adapter
     * is a RequestData and the object a ProductList.
     */
    public void bindItem(Object obj, ListAdapter listAdapter) {
        ((RequestData) listAdapter).setItems(((ShopProto.ProductList) obj).products_);
    }

    public boolean isEmptyStateEnabled() {
        return true;
    }

    public CharSequence getEmptyMessage() {
        return super.getEmptyText();
    }

    @Override
    public final CharSequence getEmptyText() {
        // Returning null drops the empty text; subclasses override isEmptyStateEnabled or
        // getEmptyMessage, since this method is final.
        return isEmptyStateEnabled() ? getEmptyMessage() : null;
    }

    @Override
    public void onFailure(Throwable error) {
        onLoadFailed(error);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object item = adapterView.getItemAtPosition(position);
        // Items that are not products are ignored.
        if (item instanceof ShopProto.Product) {
            Activity activity = requireActivity();
            activity.startActivity(ShowToneActivity.createIntent(activity, (ShopProto.Product) item, getPageName()));
        }
    }
}
