/*
 * Multi-choice variant of the tone picker. The base list sits in a vertical layout above a shuffle
 * button and a done button, rows get checkboxes, and once the tones load, those named in the
 * arguments are checked. The done button is enabled only while at least one tone is checked. Done
 * returns the checked ids sorted and joined, while shuffle returns only its action.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lets the user choose several tones of the profile, preselecting the "selectedRbtIds" argument,
 * or shuffle. The chosen ids go back sorted and joined by ';' under TONE_SELECTED, the way a
 * setting labels them; the shuffle button answers SHUFFLE_SELECTED.
 */
public class ToneShuffleSettingsFragment extends ToneSettingsFragment implements View.OnClickListener {

    public Button doneButton;

    @Override
    public int getChoiceMode() {
        return ListView.CHOICE_MODE_MULTIPLE;
    }

    @Override
    public int getItemLayout() {
        return android.R.layout.simple_list_item_multiple_choice;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // A zero height with weight 1 lets the list take whatever space the two buttons leave.
        root.addView(super.onCreateView(inflater, container),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button shuffleButton = new Button(inflater.getContext());
        shuffleButton.setText(R.string.common_shuffle_button);
        shuffleButton.setOnClickListener(this);
        root.addView(shuffleButton);
        doneButton = new Button(inflater.getContext());
        doneButton.setText(R.string.common_ok_button);
        doneButton.setOnClickListener(this);
        root.addView(doneButton);
        return root;
    }

    @Override
    public void onTonesShown() {
        List<String> selected = getArguments().getStringArrayList("selectedRbtIds");
        for (int i = 0; i < toneIds.size(); i++) {
            // Ids not in the profile are ignored, and a missing argument leaves every row
            // unchecked.
            listView.setItemChecked(i, selected != null && selected.contains(toneIds.get(i)));
        }
        updateDoneButton();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In multiple-choice mode the ListView toggles the check itself before this runs, so the
        // click only needs to refresh the done button.
        updateDoneButton();
    }

    public final List<String> getCheckedIds() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < toneIds.size(); i++) {
            if (listView.isItemChecked(i)) {
                ids.add(toneIds.get(i));
            }
        }
        // Sorting makes the result independent of row order; for example, checked ids "b7" and
        // "a3" come back as "a3;b7".
        Collections.sort(ids);
        return ids;
    }

    public final void updateDoneButton() {
        doneButton.setEnabled(!getCheckedIds().isEmpty());
    }

    @Override
    public void onClick(View view) {
        // Any click that is not on the done button comes from the shuffle button, the only other
        // view given this listener.
        if (view == doneButton) {
            finishWith("com.altarel.mobile.android.rbtplus.TONE_SELECTED", TextUtils.join(";", getCheckedIds()));
        } else {
            finishWith("com.altarel.mobile.android.rbtplus.SHUFFLE_SELECTED", null);
        }
    }
}
