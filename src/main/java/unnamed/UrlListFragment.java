/*
 * Runs a list screen through load, bind and display. onCreate may restore unexpired data,
 * onCreateView fills the flipper, and onActivityCreated or onStart send a request only when no
 * data is held. The request comes from the subclass, and both outcomes end in updateView, which
 * records loadState, creates or fills the adapter and picks the flipper child. data and adapter
 * outlive the view, so a recreated view gets its adapter back without a new request.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.activity.BaseFragment;
import com.altarel.mobile.android.rbtplus.ui.widget.LoadingErrorContentViewFlipper;

import de.tmobile.android.app.rbt.R;

/**
 * Loads T from the "URL" argument, binds it into adapter A, and switches the flipper between
 * loading, error, list (child 2) and empty (child 3).
 */
public abstract class UrlListFragment<T, A extends ListAdapter> extends BaseFragment {
    /**
     * The list view is null before onCreateView and after onDestroyView; every use outside view
     * creation checks for that.
     */
    public AbsListView listView;
    /**
     * The adapter survives view destruction and is reattached in onCreateView. Only reload and
     * onDetach drop it, and the next updateView then builds a new one.
     */
    public A adapter;
    /**
     * Null means there is nothing to show, which onActivityCreated and onStart take as the cue to
     * load.
     */
    public T data;
    // 1 = idle, 2 = loading, 3 = loaded, 4 = failed
    public int loadState = 1;
    /**
     * One object serves as both listener types: it forwards the result to onDataLoaded and the
     * error to onLoadFailed.
     */
    public final DataCallback callback = new DataCallback();
    public final Handler handler = new Handler();
    /**
     * Posted in onCreateView and removed in onDestroyView.
     */
    public final UiTaskRunnable pendingTask = new UiTaskRunnable(this, 5);

    public final class DataCallback implements Response.ErrorListener, Response.Listener<T> {
        @Override
        public final void onResponse(T obj) {
            UrlListFragment.this.onDataLoaded(obj);
        }

        @Override
        public final void onErrorResponse(VolleyError requestError) {
            UrlListFragment.this.onLoadFailed(requestError);
        }
    }

    /**
     * Called only from updateView, and only when no adapter is kept.
     */
    public abstract A createAdapter(Context context);

    /**
     * Receives the value of getUrl, and loadData enqueues the returned request as it is.
     */
    public abstract ImageRequest<?> createRequest(String str);

    /**
     * Called from onCreate with the saved bundle, and only while the stored expiration has not
     * passed. A null result simply leads to a new load.
     */
    public abstract T restoreData(Bundle bundle);

    /**
     * Called only after a successful load, with the current data and the adapter that is attached
     * now or will be attached right after.
     */
    public abstract void bindData(T t, A a);

    /**
     * Throws if the fragment has no arguments at all; a missing "URL" key passes null to
     * createRequest.
     */
    public String getUrl() {
        return getArguments().getString("URL");
    }

    /**
     * Reports the error first; updateView(false) then sets loadState to 4, so a later startLoading
     * may send a new request.
     */
    public final void onLoadFailed(Throwable th) {
        onError(th);
        updateView(false);
    }

    @Override
    public void onFailure(Throwable th) {
        onLoadFailed(th);
    }

    public void loadData() {
        // Nothing here attaches callbacks, so the request must carry its own listeners, such as
        // callback, or the fragment never leaves state 2.
        ImageRequest<?> request = createRequest(getUrl());
        RbtPlusApplication.instance.enqueue(request);
    }

    @Override
    public final void reload() {
        // The hook runs before anything is cleared, so it still sees the old data and adapter.
        onReload();
        // Data and adapter are cleared first so that updateView builds a fresh adapter for the new
        // result.
        this.data = null;
        this.adapter = null;
        if (this.listView != null) {
            this.listView.setAdapter(null);
        }
        startLoading();
    }

    public CharSequence getEmptyText() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            int i = arguments.getInt("emptyTextId");
            // An id of 0 means no empty text is configured.
            if (i != 0) {
                return getText(i);
            }
        }
        return null;
    }

    public final void startLoading() {
        showLoading();
        // The loading view always shows, but a request is sent only when none is pending. Only
        // updateView moves the state out of 2.
        if (this.loadState != 2) {
            this.loadState = 2;
            loadData();
        }
    }

    public final void onDataLoaded(T obj) {
        // Called on every successful load; onCreate later reads the expiration field to judge
        // restored data.
        startExpiration();
        this.data = obj;
        updateView(true);
    }

    /**
     * For example, with no adapter and a result of five items, z true creates the adapter, binds
     * the data, attaches it and shows child 2. With zero items it shows child 3 with the empty
     * text. With z false the flipper is not touched here.
     */
    public void updateView(boolean z) {
        // The state is recorded even when the fragment is not added. The view update is then
        // skipped, and onActivityCreated shows the stored data later.
        this.loadState = z ? 3 : 4;
        if (isAdded()) {
            A listAdapter = this.adapter;
            boolean created = listAdapter == null;
            if (created) {
                listAdapter = createAdapter(requireContext());
            }
            // After a failure, a new adapter is still created and attached, but no data is bound
            // to it.
            if (z) {
                bindData(this.data, listAdapter);
            }
            if (created) {
                this.adapter = listAdapter;
                if (this.listView != null) {
                    this.listView.setAdapter(listAdapter);
                }
            }
            if (z && this.flipper != null) {
                LoadingErrorContentViewFlipper loadingErrorContentViewFlipper = this.flipper;
                // Counts only this adapter's items, so header and footer views do not count. An
                // empty result shows child 3 instead.
                if ((listAdapter != null ? listAdapter.getCount() : 0) > 0) {
                    loadingErrorContentViewFlipper.setDisplayedChild(2);
                } else {
                    CharSequence emptyText = getEmptyText();
                    if (emptyText != null) {
                        TextView textView = (TextView) loadingErrorContentViewFlipper.findViewById(R.id.lbl_listfragment_base_empty);
                        if (textView != null) {
                            textView.setText(emptyText);
                        }
                    }
                    loadingErrorContentViewFlipper.setDisplayedChild(3);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The base view is built first, and flipper must be non-null after it, because the
        // subclass layout is attached to flipper next.
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // The layout is inflated into the flipper and must contain a view with id
        // android.R.id.list.
        AbsListView absListView = (AbsListView) layoutInflater.inflate(getLayoutId(), this.flipper).findViewById(android.R.id.list);
        this.listView = absListView;
        if (absListView instanceof ListView) {
            ListView list = (ListView) absListView;
            // Header and footer are both added before any adapter is set below, because older
            // ListView versions reject a header added after setAdapter.
            if (needsTopDivider() && getResources().getBoolean(R.bool.add_list_view_header_to_fake_topmost_divider)) {
                list.addHeaderView(layoutInflater.inflate(R.layout.list_view_header_to_fake_topmost_divider, list, false));
            }
            if (needsFabSpace()) {
                View footer = new View(getContext());
                footer.setLayoutParams(new AbsListView.LayoutParams(-1, (int) getResources().getDimension(R.dimen.empty_space_for_fab)));
                footer.setBackgroundColor(getResources().getColor(R.color.window));
                // A non-selectable footer whose height comes from the empty_space_for_fab
                // dimension leaves blank space after the last row.
                list.addFooterView(footer, null, false);
            }
        }
        ViewGroup viewGroup2 = this.flipper;
        View inflate = layoutInflater.inflate(R.layout.listfragment_base_empty, viewGroup2, false);
        // The empty view becomes the flipper's child 3, after the three existing ones.
        if (viewGroup2.getChildCount() == 3) {
            viewGroup2.addView(inflate, 3);
            // A subclass that implements the click listener gets item clicks without registering
            // itself.
            if (this instanceof AdapterView.OnItemClickListener) {
                this.listView.setOnItemClickListener((AdapterView.OnItemClickListener) this);
            }
            // An adapter kept from an earlier view is reattached here, so a recreated view shows
            // its data at once.
            if (this.adapter != null) {
                this.listView.setAdapter(this.adapter);
            }
            this.handler.post(this.pendingTask);
            return view;
        }
        // Any other child count means the layout does not match the child indexes that updateView
        // uses.
        throw new IllegalStateException();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Restored data is shown without a new request.
        if (this.data == null) {
            startLoading();
        } else {
            updateView(true);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // An expiration of 0 means none is set. Once it has passed, restored data is dropped,
            // so onActivityCreated reloads.
            boolean expired = this.expiration > 0 && this.expiration < SystemClock.elapsedRealtime();
            if (expired) {
                this.expiration = 0;
            } else {
                // The restore runs only for an unexpired saved state; otherwise data stays null.
                this.data = restoreData(bundle);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This also retries after a failure or a dropped restore. The guard in startLoading
        // prevents a second request while one is pending.
        if (this.data == null) {
            startLoading();
        }
    }

    @Override
    public void onDestroyView() {
        // Removing the task stops it from running after the view is gone.
        this.handler.removeCallbacks(this.pendingTask);
        // Clearing the field makes updateView and the posted task skip the view that is gone.
        this.listView = null;
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        // Dropping the adapter forces a reattached fragment to create a new one.
        this.adapter = null;
        if (this.listView != null) {
            this.listView.setAdapter(null);
        }
        super.onDetach();
    }

    public int getLayoutId() {
        return R.layout.listfragment_base;
    }

    /**
     * An empty hook that reload calls before data and adapter are cleared.
     */
    public void onReload() {
    }

    public boolean needsFabSpace() {
        // True only for CallerListFragment instances, whose lists get the blank footer.
        return (Object) this instanceof CallerListFragment;
    }

    public boolean needsTopDivider() {
        // True only for DividerListFragment instances, which may get the header divider.
        return this instanceof DividerListFragment;
    }
}
