/*
 * Builds a list screen in code, a ListView with an empty-state text, fed from the profile that
 * CallerUtils.fetchProfile returns. buildItems turns the profile into rows, and taps route to
 * openSettings or openAddContact. settings stays null until the first successful load, and
 * onResume reloads only after that, so onResume never starts the first load.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.activity.SearchDrawerActivity;

import de.tmobile.android.app.rbt.R;

/**
 * A list of call parties (single callers or groups) built from the user's profile, one row each
 * through CallPartyViewHolder, with the screen's floating button to add one. A click on a row
 * opens its settings. The profile is fetched again each time the screen is resumed, so a party
 * added or removed on another screen shows here on return.
 */
public abstract class BaseCallerListFragment extends OnboardingFragment
        implements AdapterView.OnItemClickListener, View.OnClickListener {

    public final int fabIconRes;
    public final int emptyTextRes;
    public ListView listView;
    public TextView emptyView;
    public ListAdapterBase<com.altarel.mobile.android.rbtplus.ui.SavedState> adapter;

    /**
     * The profile last loaded; null until the first load ends.
     */
    public SettingsProto.ServiceConfig settings;

    /**
     * Both are resource ids: fabIconRes is the floating button's icon and emptyTextRes the text
     * shown while the list has no rows.
     */
    public BaseCallerListFragment(int fabIconRes, int emptyTextRes) {
        this.fabIconRes = fabIconRes;
        this.emptyTextRes = emptyTextRes;
    }

    /**
     * Called on each successful load with the fresh profile; the returned list replaces the
     * adapter's rows whole.
     */
    public abstract java.util.List<com.altarel.mobile.android.rbtplus.ui.SavedState> buildItems(SettingsProto.ServiceConfig settings);

    public void openAddContact() {
    }

    public void openSettings(com.altarel.mobile.android.rbtplus.ui.SavedState item) {
    }

    public void onAddClick() {
        openAddContact();
    }

    public void onItemClick(com.altarel.mobile.android.rbtplus.ui.SavedState item) {
        openSettings(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        listView = new ListView(inflater.getContext());
        // The framework list id lets code that looks the list up by android.R.id.list find it.
        listView.setId(android.R.id.list);
        emptyView = new TextView(inflater.getContext());
        emptyView.setText(emptyTextRes);
        root.addView(listView);
        root.addView(emptyView);
        // setEmptyView makes the ListView toggle the text's visibility itself, showing it only
        // while the adapter has no rows.
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(this);
        // Each row holder is built with this screen's tracking page name.
        adapter = new ListAdapterBase<com.altarel.mobile.android.rbtplus.ui.SavedState>(inflater.getContext(), R.layout.listitem_common_call_party) {
            @Override
            public ViewHolder<com.altarel.mobile.android.rbtplus.ui.SavedState> createViewHolder(View view) {
                return new CallPartyViewHolder(view, getTrackingPageName());
            }
        };
        listView.setAdapter(adapter);
        ((SearchDrawerActivity) requireActivity()).setupFloatingButton(fabIconRes, this);
        return root;
    }

    @Override
    public void loadData(boolean allowReload) {
        CallerUtils.fetchProfile(profile -> {
            // The answer may arrive after the fragment was detached; isAdded guards both
            // callbacks, so a late answer touches neither the adapter nor the host.
            if (isAdded()) {
                settings = profile;
                adapter.setItems(buildItems(profile));
                // allowReload is passed on unchanged; onResume passes true.
                onDataChanged(allowReload);
                showContent();
            }
        }, error -> {
            if (isAdded()) {
                onError(error);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the first load ends there is no profile, so resume does not start a second fetch
        // alongside it.
        if (settings != null) {
            loadData(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Maps the position to the adapter's item and routes it through the overridable
        // onItemClick(item).
        onItemClick(adapter.getItem(position));
    }

    @Override
    public void onClick(View view) {
        onAddClick();
    }
}
