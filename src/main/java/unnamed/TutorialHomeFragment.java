/*
 * Builds a tutorial list page from a page heading followed by the sections in configured order.
 * The all-callers section adds a heading and a button, and the caller section adds a heading and a
 * CallerSection. When the caller section is present, loadData starts loader 888, which creates a
 * RandomContactsLoader for a configured number of contacts. onLoadFinished turns each contact into
 * a SavedState and marks the data loaded, and bindData then hands that list to the CallerSection
 * stored at callerPosition. Clicking a SavedState row opens caller settings, and clicking the
 * all-callers button opens default settings.
 */
package unnamed;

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

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.RandomContactsLoader;
import com.altarel.mobile.android.rbtplus.ui.ContactUtils;
import com.altarel.mobile.android.rbtplus.ui.SavedState;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;
import com.altarel.mobile.android.rbtplus.ui.activity.CallerSettingsActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.DefaultSettingsActivity;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.List;

public class TutorialHomeFragment extends ListPageFragment
        implements AdapterView.OnItemClickListener, LoaderManager.LoaderCallbacks {

    // The order of sections to display. Read from AppConfig.
    public final List<Section> sections;

    /**
     * Index of the CallerSection in the adapter entries; entry 0 is always the page heading, so 0
     * means no caller section was added. With order DEFAULT then CALLER the entries are heading 0,
     * heading 1, button 2, heading 3 and section 4, giving 4.
     */
    public int callerPosition = 0;

    public TutorialHomeFragment() {
        // Read once at construction, so later config changes do not alter an existing fragment; a
        // repeated CALLER entry would leave callerPosition at the last one.
        sections = AppConfig.tutorialLayoutOrder.getList();
    }

    public enum Section {
        CALLER,
        DEFAULT
    }

    @Override
    public final String getTrackerPage() {
        return getString(R.string.tracker_tutorial_home_page);
    }

    @Override
    public final ListAdapter createAdapter(Context context) {

        List entries = new ArrayList<>();

        // Passing the list view with attachToRoot false gives the row list layout params without
        // adding it to the list.
        View heading = LayoutInflater.from(context).inflate(R.layout.layout_tutorial_home_heading, (ListView) listView, false);
        entries.add(new ListHeader(heading, false));

        // Ordering of these sections determines the order that they appear in this screen.
        for (Section section : sections) {
            switch (section) {
                case DEFAULT:
                    heading = LayoutInflater.from(context).inflate(R.layout.listitem_common_heading_caller, (ListView) listView, false);
                    TextView text = heading.findViewById(R.id.text_list_heading);
                    text.setText(R.string.tutorial_all_callers_heading);
                    entries.add(new ListHeader(heading, false));

                    // onItemClick recognises this entry by the btn_all_callers view id rather than
                    // by its adapter item.
                    View button = LayoutInflater.from(context).inflate(R.layout.layout_btn_all_callers, (ListView) listView, false);
                    entries.add(new ListHeader(button, true));
                    break;
                case CALLER:
                    heading = LayoutInflater.from(context).inflate(R.layout.listitem_common_heading_caller, (ListView) listView, false);
                    text = heading.findViewById(R.id.text_list_heading);
                    text.setText(R.string.tutorial_callers_list_heading);
                    entries.add(new ListHeader(heading, false));
                    // Stays null when no profile is cached, and CallerSection receives it as is.
                    String subscriberName = null;
                    SettingsProto.ServiceConfig profile = SettingsCache.INSTANCE.getCachedProfile();
                    if (profile != null) {
                        subscriberName = profile.getTitle();
                    }
                    entries.add(new CallerSection(requireContext(), subscriberName));
                    // Taken right after adding, so it points at the CallerSection itself and not
                    // its heading.
                    callerPosition = entries.size() - 1;
                    break;
                default:
                    // No other types should be added.
                    break;
            }
        }
        return new CompositeAdapter(entries, null);
    }

    /**
     * No image requests are made for this page.
     */
    @Override
    public final ImageRequest<?> createRequest(String tag) {
        // Intentionally left blank
        return null;

    }

    @Override
    public final void onLoaderReset() {
        // Intentionally left blank
    }

    /**
     * Nothing is restored from a saved bundle; the data is always reloaded.
     */
    @Override
    public final Object restoreData(Bundle cache) {
        // Intentionally left blank
        return null;
    }

    @Override
    public final void loadData() {

        // Reset to an empty list first, so a page without a caller section still has loaded data
        // when setLoaded runs.
        loadedData = new ArrayList<>();
        // The loader id 888 here must match the ids checked in onCreateLoader and onLoadFinished.
        if (sections.contains(Section.CALLER)) {
            // This section shows the set ups (callers) section
            getLoaderManager().initLoader(888, null, this);
        } else {
            // This section does not need real data here. Mark as complete.
            setLoaded(true);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void bindData(Object data, ListAdapter adapter) {

        List<com.altarel.mobile.android.rbtplus.ui.SavedState> callers = (List<com.altarel.mobile.android.rbtplus.ui.SavedState>) data;

        CompositeAdapter mainAdapter = (CompositeAdapter) adapter;
        // Skips binding when no caller section exists, which also avoids casting the heading
        // entry.
        if (callerPosition > 0) {
            CallerSection subscriberSection = (CallerSection) mainAdapter.getSection(callerPosition);
            subscriberSection.setCallers(callers);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        List<ContactUtils.Contact> contacts = (List<ContactUtils.Contact>) data;

        // Results from any other loader id are ignored and do not mark the page loaded.
        if (loader.id == 888) {
            // Replaces the earlier empty list, sized to the contact count.
            loadedData = new ArrayList<>(contacts.size());

            for (ContactUtils.Contact contact : contacts) {
                String contactName = contact.name;
                String contactNumber = contact.number;
                com.altarel.mobile.android.rbtplus.ui.SavedState caller = new com.altarel.mobile.android.rbtplus.ui.SavedState(
                        contactName,
                        contactNumber,
                        0,
                        1
                );
                ((List) loadedData).add(caller);
            }
            // Marks the page loaded only after every contact has been converted.
            setLoaded(true);
        }
    }

    @Override
    public final Loader<List<ContactUtils.Contact>> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 888:
                // The number of contacts requested comes from AppConfig.tutorialNumberOfCallers.
                return new RandomContactsLoader(
                        requireContext(),
                        AppConfig.tutorialNumberOfCallers.getInt()
                );
            default:
                // Only id 888 is supported; any other id throws.
                throw new IllegalArgumentException(String.valueOf(id));
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object object = parent.getItemAtPosition(position);
        Activity activity = requireActivity();

        Intent intent;

        // A SavedState item is checked before the view id, so caller rows take precedence over the
        // button check.
        if (object instanceof com.altarel.mobile.android.rbtplus.ui.SavedState) {
            com.altarel.mobile.android.rbtplus.ui.SavedState contact = (com.altarel.mobile.android.rbtplus.ui.SavedState) object;
            intent = CallerSettingsActivity.createIntent(activity, contact);
        } else if (view.getId() == R.id.btn_all_callers) {
            intent = DefaultSettingsActivity.newIntent(activity);
        } else {
            // Headings and other rows do nothing when clicked.
            return;
        }

        // Prepares the intent through AppUtils before the activity is started.
        AppUtils.prepareIntent(intent, true, activity, null, null);
        activity.startActivity(intent);
    }
}
