/*
 * Loads two product lists for a tone picker page and shows them in a sectioned list adapter once
 * both have arrived. loadContent clears both lists, then starts two requests: a list request for
 * the "URL" argument and a profile fetch. Each callback stores its own result and calls
 * tryCommitTones, which submits the pair only when neither is null, so the order in which they
 * arrive does not matter. onTonesLoaded then writes the two lists into the sections that
 * buildAdapter laid out. A floating record button is set up unless the app is subscribing, and a
 * successful recording is handed to the subclass through handleRecordingResult.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.activity.BaseFragment.DetachableCallback;

import de.tmobile.android.app.rbt.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.BaseListFragment;
import com.android.volley.Response;
import unnamed.CompositeAdapter;
import unnamed.ListAdapterProvider;
import unnamed.ListHeader;
import com.android.volley.Request;
import unnamed.ImageRequest;
import unnamed.RecordingType;
import unnamed.RequestData;
import unnamed.SettingsProto.ServiceConfig;
import unnamed.ShopProto.ProductList;
import unnamed.ShopProto.Product;
import unnamed.Tracker;

public abstract class BaseToneListFragment extends BaseListFragment<ProductList, ProductList.Builder, CompositeAdapter> implements View.OnClickListener {
    /**
     * Both fields are reset to null at the start of every load and are submitted together only
     * when both are set again; firstTone comes from the profile and secondTone from the URL
     * request.
     */
    public ProductList firstTone;
    public ProductList secondTone;
    
    /**
     * Stays null while the app is subscribing and after the view is destroyed, so every use checks
     * for null first.
     */
    public FloatingActionButton recordButton;

    public BaseToneListFragment() {
        super(new ProductList.Builder());
    }
    
    @Override
    public int getLayoutResId() {
        return R.layout.listfragment_base_with_padding;
    }
    
    @Override
    public final CharSequence getEmptyText() {
        return getText(R.string.lbl_common_no_tones_available);
    }

    @Override
    public final Request<?> createRequest(String url) {
        return null;
    }
    
    @Override
    public void loadContent() {
        // Clearing both fields makes tryCommitTones wait for fresh results of this load instead of
        // pairing one new list with one from an earlier load.
        this.firstTone = null;
        this.secondTone = null;
        
        // The button stays hidden until the profile arrives; ToneSelectedCallback shows it again.
        if (this.recordButton != null) {
            this.recordButton.setVisibility(View.GONE);
        }

        DetachableCallback detachable = new DetachableCallback(this);
        
        // the tone list and the profile are fetched in parallel and shown once both arrived
        String url = getArguments().getString("URL");
        ImageRequest request = new ImageRequest<>(0, url, new ProductList.Builder(), detachable, new ToneUpdateCallback());
        RbtPlusApplication.instance.enqueue(request);
        
        CallerUtils.fetchProfile(new ToneSelectedCallback(), detachable);
    }
    
    public final class ToneSelectedCallback implements Response.Listener {
        @Override
        public final void onResponse(Object result) {
            ServiceConfig response = (ServiceConfig) result;
            // When isHandled returns true, firstTone stays null, so nothing is submitted for this
            // load.
            if (BaseToneListFragment.this.isHandled(response)) {
                return;
            }
            
            // The profile's schedule list becomes the first of the pair, which onTonesLoaded puts
            // in the section at prodIndex.
            BaseToneListFragment.this.firstTone = response.schedule_;
            
            if (BaseToneListFragment.this.recordButton != null) {
                BaseToneListFragment.this.recordButton.setVisibility(View.VISIBLE);
            }

            tryCommitTones(BaseToneListFragment.this);
        }
    }
    
    /**
     * The order is fixed: firstTone, then secondTone. For example, if the URL list arrives first,
     * secondTone is set but firstTone is still null, so nothing happens; when the profile arrives,
     * both are set and submitTones gets [firstTone, secondTone].
     */
    public static void tryCommitTones(BaseToneListFragment self) {
        if (self.firstTone != null && self.secondTone != null) {
            self.submitTones(Arrays.asList(self.firstTone, self.secondTone));
        }
    }

    public final class ToneUpdateCallback implements Response.Listener {
        @Override
        public final void onResponse(Object result) {
            BaseToneListFragment.this.secondTone = (ProductList) result;
            tryCommitTones(BaseToneListFragment.this);
        }
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // While subscribing, the activity's shared button is hidden and recordButton stays null.
        // Otherwise the host must be a SearchDrawerActivity, or the cast throws.
        if (!RbtPlusApplication.instance.isSubscribing()) {
            SearchDrawerActivity activity = (SearchDrawerActivity) requireActivity();
            this.recordButton = activity.setupFloatingButton(R.drawable.ic_fab_record_pm, this);
            // Hidden until ToneSelectedCallback sees the profile.
            this.recordButton.setVisibility(View.GONE);
        } else {
            View fab = requireActivity().findViewById(R.id.floating_action_button);
            if (fab != null) {
                fab.setVisibility(View.GONE);
            }
            this.recordButton = null;
        }
    }
    
    @Override
    public void onDestroyView() {
        // ToneSelectedCallback checks recordButton for null, so a profile that arrives after the
        // view is gone never touches the old button.
        this.recordButton = null;
        super.onDestroyView();
    }
    
    @Override
    public void onClick(View v) {
        // Only the floating button reacts; the click is tracked before recording starts.
        if (v.getId() == R.id.floating_action_button) {
            Tracker.getInstance().trackEvent(R.string.tracker_common_record_event);
            startRecording();
        }
    }
    
    @SuppressWarnings("deprecation")
    public final void startRecording() {
        Activity activity = requireActivity();
        
        // The title comes from the host activity's "title" extra, with a string resource as the
        // fallback.
        CharSequence title = activity.getIntent().getCharSequenceExtra("title");
        if (title == null) {
            title = getText(R.string.actionbar_create_ugc_title);
        }
        
        Intent intent = VoiceRecorderActivity.createIntent(activity, RecordingType.NORMAL, title);
        // Request code 1 is the one onActivityResult matches for recordings.
        startActivityForResult(intent, 1);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // Cancelled recordings are ignored; other request codes go to the base class.
                if (resultCode == Activity.RESULT_OK) {
                    handleRecordingResult(data);
                }
                break;
            
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
    
    public abstract void handleRecordingResult(Intent data);
    
    @Override
    public void onTonesLoaded(List<ProductList> items, CompositeAdapter adapter) {
        // buildAdapter adds each section as a heading followed by its list, so lists sit at odd
        // positions. Without the no-IGT section there are 4 adapters, and the lists are at 1 and
        // 3. With it there are 6, so the no-IGT list is at 1 and the tone lists are at 3 and 5.
        int prodIndex = 1;
        
        // more than four sections means the adapter has the leading "no IGT" section
        if (adapter.adapters.size() > 4) {
            prodIndex = 3;
            
            // The no-IGT list is built with a null provider. When it is empty it gets one
            // placeholder product titled with the no-IGT label and with an empty artist. Because
            // the artist is empty, IgtPickerFragment.finishWithTone leaves out the selectedIgt
            // extra for that item.
            RequestData section = (RequestData) adapter.getSection(1);
            if (section.isEmpty()) {
                Product.Builder placeholder = new Product.Builder();
                placeholder.setTitle(getString(R.string.igt_library_no_igt_item));
                placeholder.setArtist("");
                placeholder.setCover("");
                placeholder.setId("");
                placeholder.setPrelisten("");
                
                section.setItems(Collections.singletonList(placeholder.build()));
            }
        }
        
        {
            // items must hold two lists; tryCommitTones always submits exactly two, with the
            // profile list at index 0.
            RequestData section = (RequestData) adapter.getSection(prodIndex);
            section.setItems(items.get(0).products_);
        }
        
        RequestData section = (RequestData) adapter.getSection(prodIndex + 2);
        section.setItems(items.get(1).products_);
    }

    public final void addHeading(CompositeAdapter.Builder builder, LayoutInflater inflater, int resId) {
        // The first heading uses the layout without a top margin, and each later heading uses the
        // one with a margin.
        int layoutResId = builder.adapters.size() == 0 ? R.layout.listitem_common_heading_short : R.layout.listitem_common_heading_short_topmargin;
        // The view is inflated against the list view for its layout params but not attached to it,
        // because the builder adds it as a header.
        View view = inflater.inflate(layoutResId, (ListView) listView, false);
        ((TextView) view.findViewById(R.id.text_list_heading)).setText(resId);
        
        builder.add(new ListHeader(view, false));
    }
    
    public CompositeAdapter buildAdapter(Context context, boolean addNoIgtToList, int ugcLayout, ListAdapterProvider<Product> ugcProvider, int defaultLayout, ListAdapterProvider<Product> defaultProvider) {
        LayoutInflater inflater = LayoutInflater.from(context);
        int typeCount = CompositeAdapter.VIEW_TYPE_COUNT;
        CompositeAdapter.Builder builder = new CompositeAdapter.Builder();
        
        // When the flag is set, the no-IGT heading and list come first and the adapter count
        // becomes 6. onTonesLoaded relies on that count to find the sections.
        if (addNoIgtToList) {
            addHeading(builder, inflater, R.string.igt_library_no_igt_title);
            builder.add(new RequestData(context, defaultLayout, null));
        }
        
        addHeading(builder, inflater, R.string.igt_library_ugc_title);
        builder.add(new RequestData(context, ugcLayout, ugcProvider));
        
        addHeading(builder, inflater, R.string.igt_library_predefined_title);
        builder.add(new RequestData(context, defaultLayout, defaultProvider));
        
        return builder.build();
    }

    @Override
    public final void loadResults() {
        // Reloading runs the whole two-request load again.
        loadContent();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void updateHeadings(Object data, android.widget.ListAdapter adapter) {
        // The data must be the two-element list and the adapter a CompositeAdapter, or these casts
        // fail.
        onTonesLoaded((List<ProductList>) data, (CompositeAdapter) adapter);
    }
}
