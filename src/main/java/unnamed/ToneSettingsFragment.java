/*
 * Single-choice tone picker. loadData fetches the profile and fills a plain ListView with labels
 * formatted from each tone's genre code and title, while keeping the tone ids in a parallel list.
 * A tap sets the id at the tapped position as the activity result and finishes the activity.
 * Choice mode and row layout come from overridable getters, and onTonesShown runs after the list
 * is filled, which lets a subclass act on the rows.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.altarel.mobile.android.rbtplus.ui.CallerUtils;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user choose one of the tones of the profile for a setting ("settingType" argument).
 * The choice goes back to the screen that asked as the action TONE_SELECTED with the tone's id in
 * the extra "selectedTone".
 */
public class ToneSettingsFragment extends OnboardingFragment implements AdapterView.OnItemClickListener {

    public ListView listView;
    /**
     * This list runs parallel to the adapter's rows: toneIds.get(position) is the id of the row at
     * that position.
     */
    public final List<String> toneIds = new ArrayList<>();

    public int getChoiceMode() {
        return ListView.CHOICE_MODE_NONE;
    }

    public int getItemLayout() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        listView = new ListView(inflater.getContext());
        listView.setChoiceMode(getChoiceMode());
        listView.setOnItemClickListener(this);
        return listView;
    }

    @Override
    public void loadData(boolean allowReload) {
        CallerUtils.fetchProfile(profile -> {
            // The fetch is asynchronous, so a fragment detached in the meantime drops the result
            // instead of touching views or the context.
            if (!isAdded()) {
                return;
            }
            ShopProto.ProductList tones = profile.weekdaySchedule_;
            List<String> labels = new ArrayList<>();
            // The ids are cleared first so a reload does not append to an earlier load and shift
            // the position mapping.
            toneIds.clear();
            for (int i = 0; i < tones.getProductsCount(); i++) {
                ShopProto.Product tone = tones.getProducts(i);
                toneIds.add(tone.getId());
                labels.add(getString(R.string.settings_tone_title_and_artist, tone.getGenreCode(), tone.getTitle()));
            }
            listView.setAdapter(new ArrayAdapter<>(requireContext(), getItemLayout(), labels));
            // The hook runs after the adapter is set, so subclasses can check rows by position.
            onTonesShown();
            showContent();
        }, error -> {
            if (isAdded()) {
                onError(error);
            }
        });
    }

    public void onTonesShown() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        finishWith("com.altarel.mobile.android.rbtplus.TONE_SELECTED", toneIds.get(position));
    }

    public final void finishWith(String action, String selectedTone) {
        Activity activity = requireActivity();
        Intent result = new Intent(action);
        // A null id leaves the extra out, for results that carry only the action.
        if (selectedTone != null) {
            result.putExtra("selectedTone", selectedTone);
        }
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
