/*
 * Drives a list screen through one loop. startLoading shows the loading view and, unless a load is
 * running, calls loadResults, which enqueues createFetcher's request for the "URL" argument.
 * Results come back through updateAdapter, which stores a copy as sectionList, and refresh then
 * pushes it into the adapter. The loading flag prevents overlapping loads and is cleared on both
 * success and failure, while a null sectionList makes onStart load instead of redraw.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.activity.BaseFragment;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.tmobile.android.app.rbt.R;

/**
 * A list screen whose content is one or more sections of data T (kept in sectionList), shown
 * through adapter A in the list of the layout getLayoutResId(). B is the builder of T that
 * subclasses parse their responses with.
 */
public abstract class BaseListFragment<T, B, A extends ListAdapter> extends BaseFragment {
    public AbsListView listView;
    public A adapter;
    /**
     * Null until data arrives and again after reload; onStart uses null to choose between loading
     * and redrawing.
     */
    public List<T> sectionList;
    public final B builder;
    /**
     * True from startLoading until updateAdapter or onFailure.
     */
    public boolean loading;

    public BaseListFragment() {
        this(null);
    }

    public BaseListFragment(B builder) {
        this.builder = builder;
    }

    public abstract A createAdapter(Context context);

    /**
     * The request for one page of the list at pageRef; null when the subclass requests its data
     * in loadResults itself.
     */
    public Request<?> createFetcher(String pageRef) {
        return null;
    }

    /**
     * Starts the requests for the content; the results are handed to updateAdapter.
     */
    public void loadResults() {
        // Without arguments the page reference is null, and createFetcher receives it as is.
        Request<?> request = createFetcher(getArguments() != null ? getArguments().getString("URL") : null);
        if (request != null) {
            // A null request means the subclass fetches its data its own way, so nothing is
            // enqueued here.
            RbtPlusApplication.instance.enqueue(request);
        }
    }

    /**
     * Fills the adapter's sections from the data; called on every refresh.
     */
    public void updateHeadings(Object data, ListAdapter adapter) {
    }

    public int getLayoutResId() {
        return R.layout.listfragment_base;
    }

    public CharSequence getEmptyText() {
        return null;
    }

    public final void updateAdapter(List<T> sections) {
        startExpiration();
        this.loading = false;
        // Copied, so later changes to the caller's list do not reach the screen.
        this.sectionList = new ArrayList<>(sections);
        refresh(true);
    }

    /**
     * Shows the current sections; loaded false keeps the loading view.
     */
    public final void refresh(boolean loaded) {
        // Without an adapter (no view) or data there is nothing to show; onStart calls refresh
        // again once both exist.
        if (this.adapter == null || this.sectionList == null) {
            return;
        }
        updateHeadings(this.sectionList, this.adapter);
        // Only BaseAdapter instances are notified; other ListAdapter types have to update
        // themselves in updateHeadings.
        if (this.adapter instanceof BaseAdapter) {
            ((BaseAdapter) this.adapter).notifyDataSetChanged();
        }
        if (loaded && this.flipper != null) {
            this.flipper.setDisplayedChild(2);
        }
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    public String getTrackerPage() {
        return null;
    }

    public Map<String, Object> getTrackerParams() {
        return null;
    }

    @Override
    public String getTrackingPageName() {
        return getTrackerPage();
    }

    @Override
    public Map<String, Object> getTrackingParams() {
        return getTrackerParams();
    }

    public final void startLoading() {
        showLoading();
        // A second call during a load still shows the loading view but starts no new request.
        if (!this.loading) {
            this.loading = true;
            loadResults();
        }
    }

    @Override
    public void reload() {
        // Dropping the sections first stops onStart from redrawing old data while the new load
        // runs.
        this.sectionList = null;
        startLoading();
    }

    @Override
    public void onFailure(Throwable error) {
        // Cleared before onError so that a retry started from the error handling can begin a new
        // load.
        this.loading = false;
        onError(error);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The layout from getLayoutResId must contain a list with id android.R.id.list; otherwise
        // listView is null and setAdapter throws.
        this.flipper.inflateContent(getLayoutResId());
        this.listView = (AbsListView) this.flipper.findViewById(android.R.id.list);
        // onDestroyView clears the adapter, so each new view gets a fresh one unless a subclass
        // set one beforehand.
        if (this.adapter == null) {
            this.adapter = createAdapter(inflater.getContext());
        }
        this.listView.setAdapter(this.adapter);
        // Subclasses receive row clicks just by implementing OnItemClickListener.
        if (this instanceof AdapterView.OnItemClickListener) {
            this.listView.setOnItemClickListener((AdapterView.OnItemClickListener) this);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.sectionList == null) {
            startLoading();
        } else {
            refresh(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Both go with the view, but sectionList is kept, so returning to the screen redraws
        // without loading.
        this.listView = null;
        this.adapter = null;
        super.onDestroyView();
    }

    public boolean hasPadding() {
        return false;
    }

    /** The request for the "URL" argument; null when loadContent requests the data itself. */
    public Request<?> createRequest(String url) {
        return createFetcher(url);
    }

    /** Starts the requests of the content, for subclasses that route loadResults here. */
    public void loadContent() {
    }

    /** Hands the results of several requests on together, as the sections of the list. */
    public final void submitTones(List<T> sections) {
        updateAdapter(sections);
    }

    /** Fills the adapter from the sections, for subclasses that route updateHeadings here. */
    public void onTonesLoaded(List<T> sections, A adapter) {
    }

    public void bindAdapter(Object data, ListAdapter adapter) {
    }

    /** True when the profile was handed to the subscription flow, so the list must not use it. */
    public final boolean isHandled(SettingsProto.ServiceConfig config) {
        return fetchData(config);
    }

    /** Drops the content and loads it again. */
    public final void refresh() {
        invalidate();
    }

    /** A tap on a button of a row (ListAdapterProvider), with the row's item. */
    public void onItemClick(View view, Object item) {
        onItemAction(view, item);
    }

    public void onItemAction(View view, Object item) {
    }

    public static final int DEFAULT_POSITION = 0;

    /** Shows the profile's tone library as the list's one section. */
    @SuppressWarnings("unchecked")
    public void showEntries(ShopProto.ProductList entries) {
        // The unchecked cast holds only when T is ShopProto.ProductList; the one-element list
        // becomes the whole sectionList.
        updateAdapter((List<T>) java.util.Collections.singletonList(entries));
    }
}
