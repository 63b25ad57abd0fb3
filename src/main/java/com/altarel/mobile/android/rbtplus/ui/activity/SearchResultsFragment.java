/*
 * Shows search results for the "searchKey" argument in three sections: artists, tones and
 * recommended tones. loadResults sends an artist search and a title search. Each ToneTypeCallback
 * stores its list in results, and whichever response arrives second either asks for recommended
 * tones (when both searches found nothing) or fills the third slot with an empty list and calls
 * updateAdapter. updateHeadings then spreads the three lists over the seven sub-adapters that
 * createAdapter builds, using fixed positions, and onItemClick relies on those same positions.
 * ArtistPageLoader fetches further pages on demand, and ArtistResultCallback appends each page to
 * the list already held for that section.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ArtistListAdapter;
import unnamed.BaseListFragment;
import unnamed.CompositeAdapter;
import unnamed.ImageRequest;
import unnamed.ListHeader;
import unnamed.PurchaseReason;
import com.android.volley.Request;
import unnamed.RequestData;
import com.android.volley.VolleyError;
import unnamed.RequestTaskBase;
import com.google.protobuf.RepeatedFieldBuilder;
import unnamed.SectionTypes;
import unnamed.ShopProto;
import unnamed.Strings;
import unnamed.Tracker;
import unnamed.AppUtils;
import com.android.volley.Response;

public class SearchResultsFragment extends BaseListFragment implements AdapterView.OnItemClickListener {

    // sections: 1 = artists, 2 = tones, 3 = recommended tones
    public static final int sectionCount = SectionTypes.valuesOf(3).length;

    /**
     * One slot per section, in SectionTypes.indexOf order; a null slot means that section's
     * response has not arrived yet.
     */
    public ShopProto.ProductList[] results = new ShopProto.ProductList[sectionCount];

    public SearchResultsFragment() {
        super(ShopProto.ProductList.newBuilder());
    }

    @Override
    public final Request<?> createFetcher(String pageRef) {
        // not used; the sections are requested in loadResults()
        return null;
    }

    @Override
    public final ListAdapter createAdapter(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The order of these seven adapters is fixed: 0 search heading, 1 artist header, 2 artist
        // loader, 3 tone header, 4 tone loader, 5 recommended header, 6 recommended data.
        // updateHeadings casts by these indices and onItemClick treats index 2 as the artist
        // section, so a reorder must change both.
        List<ListAdapter> adapters = new ArrayList<>();
        LayoutInflater mInflater = inflater;

        // heading
        View view =
                mInflater.inflate(R.layout.listitem_search_heading, (ListView) listView, false);
        adapters.add(new ListHeader(view, false));

        // Header with no view yet; updateHeadings inflates and sets it once the section count is
        // known.
        adapters.add(new ListHeader(null, false));
        // Section 1 uses the artist row adapter, and the loader passes section 1 to the artist
        // search when it fetches more pages.
        adapters.add(new ArtistPageLoader(context, new ArtistListAdapter(context), 1));
        adapters.add(new ListHeader(null, false));
        adapters.add(new ArtistPageLoader(context, RequestData.create(context), 2));
        adapters.add(new ListHeader(null, false));
        adapters.add(RequestData.create(context));

        return new CompositeAdapter(adapters, null);
    }

    @Override
    public final void loadResults() {
        String query = getSearchKey();
        // A fresh array drops any earlier results, so the callbacks wait for both new responses
        // before updating the list.
        results = new ShopProto.ProductList[sectionCount];
        // One error callback is shared by both search requests.
        BaseFragment.DetachableCallback errorListener = new BaseFragment.DetachableCallback(this);
        for (final int sectionType : SectionTypes.valuesOf(3)) {
            // recommended tones are only requested when nothing was found
            if (3 != sectionType) {
                // Type 2 uses the title search and every other requested type uses the artist
                // search, always starting at page 1 with the section's page size.
                String requestUrl =
                        sectionType == 2 ?
                                ServerUrls.titleSearchUrl(query, Strings.pageSize(sectionType), 1)
                                :
                                ServerUrls.artistSearchUrl(query, Strings.pageSize(sectionType), 1);
                // The callback keeps the section type so its response lands in the matching slot.
                Response.Listener listener = new ToneTypeCallback(sectionType);
                ImageRequest<ShopProto.ProductList> imageRequest;
                imageRequest = new ImageRequest<>(0, requestUrl,
                        ShopProto.ProductList.newBuilder(), errorListener,
                        listener);
                RbtPlusApplication.instance.enqueue(imageRequest);
            }
        }
    }

    public final class ToneTypeCallback implements Response.Listener {
        public final int type;

        public ToneTypeCallback(final int type) {
            this.type = type;
        }

        @Override
        public final void onResponse(final Object obj) {
            ShopProto.ProductList result = (ShopProto.ProductList) obj;
            SearchResultsFragment.this.results[SectionTypes.indexOf(this.type)] = result;
            // Only the later of the two responses gets past this check. For example, if artists
            // arrive first, slot 0 is set and slot 1 is still null, so nothing happens until the
            // tone response fills slot 1.
            if (SearchResultsFragment.this.results[0] != null
                    && SearchResultsFragment.this.results[1] != null) {
                // The page is tracked only here, after both counts exist, because getTrackerParams
                // returns null until then.
                if (Tracker.getInstance().isEnabled()) {
                    Tracker.getInstance().pageLoading = false;
                    if (SearchResultsFragment.this.isResumed()) {
                        Tracker tracker = Tracker.getInstance();
                        getHostActivity();
                        tracker.trackPage(getTrackerPage(),
                                getTrackerParams()
                        );
                    }
                }
                // Recommended tones are fetched only when both searches report zero hits and a
                // recommended shop id is configured (non-empty).
                if (SearchResultsFragment.this.results[0].totalCount_ == 0
                        && SearchResultsFragment.this.results[1].totalCount_ == 0
                        && AppConfig.recommendedTonesShopId.getString().length() > 0) {
                    BaseFragment.DetachableCallback detachableCallbackReturnRequest;
                    detachableCallbackReturnRequest = new BaseFragment.DetachableCallback(
                            SearchResultsFragment.this);
                    RecommendedTonesCallback callback = new RecommendedTonesCallback();
                    ImageRequest<ShopProto.ProductList> imageRequest;
                    imageRequest = new ImageRequest<>(
                            0,
                            ServerUrls.shopUrl(AppConfig.recommendedTonesShopId.getString()),
                            ShopProto.ProductList.newBuilder(),
                            detachableCallbackReturnRequest,
                            callback
                    );
                    RbtPlusApplication.instance.enqueue(
                            imageRequest);
                } else {
                    // In every other case slot 2 becomes an empty list with count 0, so
                    // updateHeadings hides the recommended section and all three slots are
                    // non-null for updateAdapter.
                    SearchResultsFragment.this.results[2]
                            = ShopProto.ProductList.newBuilder().setTotalCount(0).build();
                    updateAdapter(
                            Arrays.asList(SearchResultsFragment.this.results));
                }
            }
        }
    }

    public final class RecommendedTonesCallback implements Response.Listener {
        @Override
        public final void onResponse(final Object obj) {
            ShopProto.ProductList productList = (ShopProto.ProductList) obj;
            ShopProto.ProductList[] sections = SearchResultsFragment.this.results;
            boolean randomOrder = AppConfig.recommendedTonesRandomOrderEnabled.get();
            ShopProto.ProductList recommended;
            // A null response becomes an empty list, so slot 2 is still filled and updateHeadings
            // hides the section.
            if (productList == null) {
                recommended = ShopProto.ProductList.newBuilder().setTotalCount(0).build();
            } else {
                // The products are copied into a mutable list because shuffle reorders in place.
                ArrayList<ShopProto.Product> all = new ArrayList<>();
                List<ShopProto.Product> selected = all;
                all.addAll(productList.products_);
                // Shuffling happens before the cut, so the five shown are drawn from the whole
                // response, not just its first five.
                if (randomOrder) {
                    Collections.shuffle(selected);
                }
                // show at most five recommended tones
                if (all.size() > 5) {
                    // For example, eight products keep positions 0 to 4; five or fewer are kept as
                    // they are.
                    selected = all.subList(0, 5);
                }
                ShopProto.ProductList.Builder builder = ShopProto.ProductList.newBuilder(productList);
                // drop the copied products so only the selected ones are added
                RepeatedFieldBuilder<ShopProto.Product, ShopProto.Product.Builder, com.google.protobuf.MessageOrBuilder> productsBuilder =
                        builder.productsBuilder_;
                // The builder holds its products either as a plain list or through a field
                // builder, so whichever one is in use is emptied before the selection is added.
                if (productsBuilder == null) {
                    builder.products_ = Collections.emptyList();
                    builder.bitField &= ~1;
                } else {
                    productsBuilder.clear();
                }
                builder.addAllProducts(selected);
                // The total is set to the number kept, e.g. 5, so the count in the list matches
                // what is shown.
                builder.setTotalCount(selected.size());
                recommended = builder.build();
            }
            sections[2] = recommended;
            // The adapter is updated only when both search slots are filled, so updateHeadings
            // gets all three lists.
            if (SearchResultsFragment.this.results[0] != null
                    && SearchResultsFragment.this.results[1] != null) {
                updateAdapter(Arrays.asList(SearchResultsFragment.this.results));
            }
        }
    }

    /**
     * Serves as both the success and the error listener for one page request of a single section.
     */
    public final class ArtistResultCallback implements Response.ErrorListener, Response.Listener {
        public final ArtistPageLoader holder;

        public final int sectionIndex;

        public ArtistResultCallback(final ArtistPageLoader ldr, final int section) {
            this.holder = ldr;
            this.sectionIndex = section;
        }

        @Override
        public final void onErrorResponse(final VolleyError error) {
            // On failure only the loader's loading flag is changed; the section's data stays as it
            // was.
            this.holder.setLoading(false);
        }

        @Override
        public final void onResponse(final Object obj) {
            ShopProto.ProductList value = (ShopProto.ProductList) obj;
            // The merged list keeps the items already shown, then appends the new page, and takes
            // its total from the newest response.
            ShopProto.ProductList.Builder builder = ShopProto.ProductList.newBuilder();
            builder.setTotalCount(value.totalCount_);
            // sectionIndex holds a section type, so it is mapped to its list position before
            // sectionList is read and written.
            int index = SectionTypes.indexOf(this.sectionIndex);
            builder.addAllProducts(
                    ((ShopProto.ProductList) ((List) SearchResultsFragment.this.sectionList).get(index)).products_);
            builder.addAllProducts(value.products_);
            ShopProto.ProductList merged = builder.build();
            ((List) SearchResultsFragment.this.sectionList).set(index, merged);
            // When the items held so far reach the total, the loader is moved to step 3
            // so no further page is requested.
            if (merged.products_.size() >= value.totalCount_) {
                this.holder.setStep(3);
            }
            this.holder.setLoading(true);
            refresh(true);
        }
    }

    /**
     * Paging task for the artist or tone section. It starts at step 2, and addHeading or
     * ArtistResultCallback moves it to step 3 once every item is held.
     */
    public final class ArtistPageLoader extends RequestTaskBase<RequestData> {

        public final int section;

        public ArtistPageLoader(final Context context, final RequestData rd, final int section) {
            super(context, rd);
            this.section = section;
            setStep(2);
        }

        @Override
        public final void load() {
            int size = Strings.pageSize(this.section);
            // Computes ceil(held / size) + 1 for the next page. With size 10: 0 held gives page 1,
            // 10 gives (10+9)/10+1 = 2, and 11 gives (11+9)/10+1 = 3.
            int page = ((((RequestData) this.data).getCount() + size) - 1) / size + 1;
            // Position 0 (artists) uses the artist search; any other position uses the title
            // search.
            String sUrl = SectionTypes.indexOf(
                    this.section) != 0 ? ServerUrls.titleSearchUrl(getSearchKey(), size, page) :
                    ServerUrls.artistSearchUrl(
                            getSearchKey(), size, page);
            // The callback is bound to this fragment so it can merge into sectionList and refresh
            // the list.
            ArtistResultCallback callback =
                    SearchResultsFragment.this.new ArtistResultCallback(this, this.section);
            ImageRequest<ShopProto.ProductList> imageRequest;
            imageRequest = new ImageRequest<>(0, sUrl,
                    ShopProto.ProductList.newBuilder(), callback, callback);
            RbtPlusApplication.instance.enqueue(imageRequest);
        }
    }

    @Override
    public final void updateHeadings(final Object obj, final ListAdapter adap) {
        // The list follows the results order: 0 artists, 1 tones, 2 recommended.
        List<ShopProto.ProductList> data = (List<ShopProto.ProductList>) obj;
        CompositeAdapter adapter = (CompositeAdapter) adap;
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        ShopProto.ProductList rt = data.get(1);
        ShopProto.ProductList artists = data.get(0);
        ShopProto.ProductList recommended = data.get(2);
        int heading;
        boolean noResult;
        // The "no results" heading is used only when neither artists nor tones report any hits;
        // noResult also decides whether recommended tones appear.
        if (artists.totalCount_ <= 0 && rt.totalCount_ <= 0) {
            heading = R.string.search_results_page_heading_no_results;
            noResult = true;
        } else {
            heading = R.string.search_results_page_heading;
            noResult = false;
        }
        // Sub-adapter 0 is the search heading inflated in createAdapter; its text includes the
        // search key.
        ListHeader header = (ListHeader) adapter.getAdapter(0);
        ((TextView) header.view.findViewById(
                R.id.txt_search_heading)).setText(getString(heading, getSearchKey()));
        addHeading(inflater, artists, (ListHeader) adapter.getAdapter(1),
                (ArtistPageLoader) adapter.getAdapter(2), R.plurals.search_results_heading_artists);
        addHeading(inflater, rt, (ListHeader) adapter.getAdapter(3),
                (ArtistPageLoader) adapter.getAdapter(4),
                R.plurals.search_results_heading_tones);
        ListHeader hdr = (ListHeader) adapter.getAdapter(5);
        RequestData rd = (RequestData) adapter.getAdapter(6);
        // Recommended tones are shown only when they exist, their count is positive and both
        // searches were empty; otherwise their header view and data are cleared.
        if (recommended == null || recommended.totalCount_ <= 0 || !noResult) {
            rd.update(null);
            hdr.setView(null);
            return;
        }
        hdr.setView(inflater.inflate(
                R.layout.listitem_search_recommended_tones_heading,
                (ListView) listView, false));
        rd.update(recommended.products_);
    }

    public final void addHeading(final LayoutInflater inflater, final ShopProto.ProductList data,
            final ListHeader header, final ArtistPageLoader loader,
            final int message) {
        ListHeader listHeader = header;
        ArtistPageLoader loader2 = loader;
        int count = data.totalCount_;
        View view = inflater.inflate(R.layout.listitem_type_heading, (ListView) listView, false);
        ((TextView) view.findViewById(
                R.id.txt_search_heading)).setText(
                getResources().getQuantityString(message, count, Integer.valueOf(count)));
        listHeader.setView(view);
        ((RequestData) loader2.data).update(data.products_);
        // When every product is already loaded, e.g. a total of 3 with 3 products, step 3 stops
        // the loader from asking for more.
        if (data.products_.size() >= count) {
            loader2.setStep(3);
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object o = parent.getItemAtPosition(position);
        if (o instanceof ShopProto.Product) {
            ShopProto.Product product = (ShopProto.Product) o;
            Adapter adapter = parent.getAdapter();
            // A ListView with header views wraps the adapter, so the header rows are subtracted to
            // get a position inside the CompositeAdapter.
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) adapter;
                ListAdapter wrappedAdapter = headerAdapter.getWrappedAdapter();
                position -= headerAdapter.getHeadersCount();
                adapter = wrappedAdapter;
            }

            // find the index of the sub-adapter holding the clicked position
            int adapterIndex = -1;
            int index = 0;
            int offset = -1;
            // offset is the last position covered so far, starting at -1. With sub-adapter counts
            // 1, 1, 4, position 3 gives offsets 0, 1, 5 and stops at index 2, the artist section.
            for (final ListAdapter subAdapter : ((CompositeAdapter) adapter).adapters) {
                offset += subAdapter.getCount();
                if (position <= offset) {
                    adapterIndex = index;
                    break;
                }
                index++;
            }
            Context context = view.getContext();
            Intent intent;
            // Index 2 is the artist loader, so an artist row opens that artist's tone list; any
            // other product opens the tone page.
            if (adapterIndex == 2) {
                Tracker tracker = Tracker.getInstance();
                product.getTitle();
                tracker.trackSelection();
                String artistName = product.getTitle();
                intent = new Intent(context, ArtistToneListActivity.class);
                intent.putExtra("artistName", artistName);
            } else {
                Tracker tracker = Tracker.getInstance();
                product.getTitle();
                tracker.trackSelection();
                intent = ShowToneActivity.createIntent(context, product, getTrackerPage());
            }
            // Marks the intent as coming from search and passes the search key along.
            AppUtils.applyParams(intent, true, context, PurchaseReason.SEARCH, getSearchKey());
            context.startActivity(intent);
        }
    }

    @Override
    public final Map<String, Object> getTrackerParams() {
        // Null until both search responses have arrived, since both totals are needed.
        if (this.results[0] == null || this.results[1] == null) {
            return null;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put(getString(R.string.tracker_common_param_search_terms), getSearchKey());
        params.put(getString(R.string.tracker_common_param_artist_search_results),
                Integer.valueOf(this.results[0].totalCount_));
        params.put(getString(R.string.tracker_common_param_search_results),
                Integer.valueOf(this.results[1].totalCount_));
        return params;
    }

    @Override
    public final String getTrackerPage() {
        return getString(R.string.tracker_search_result_page, getSearchKey());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pageLoading is cleared again once both search responses arrive, or in onPause when the
        // host activity is finishing.
        if (Tracker.getInstance().isEnabled()) {
            Tracker.getInstance().pageLoading = true;
        }
    }

    @Override
    public final void onPause() {
        Activity activity = getHostActivity();
        if (Tracker.getInstance().isEnabled() && activity != null
                && activity.isFinishing()) {
            Tracker.getInstance().pageLoading = false;
        }
        super.onPause();
    }

    public final String getSearchKey() {
        // Requires the fragment to have been created with a "searchKey" argument.
        return getArguments().getString("searchKey");
    }
}
