package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.altarel.mobile.android.rbtplus.ui.activity.TrackedActivity;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Lists the voice filters; choosing one finishes the activity with it as the "Audio_Filter"
 * result, which the recording screen applies.
 */
public final class ApplyAudioFilterFragment extends TrackedActivity implements AdapterView.OnItemClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<CharSequence> labels = new ArrayList<>();
        for (FilterType type : FilterType.values()) {
            labels.add(getText(type.label));
        }
        ListView list = new ListView(requireContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FilterType type = FilterType.values()[position];
        AudioPlayer player = AudioPlayer.getInstance();
        int length = player.hasRawData() ? player.rawData.length : 0;
        Intent result = new Intent();
        result.putExtra("Audio_Filter", new AudioFilterParams(type, 0, length));
        Activity activity = requireActivity();
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    @Override
    public Map<String, Object> getTrackingParams() {
        return Collections.singletonMap(getString(R.string.tracker_common_param_filter_type), (Object) "voice");
    }
}
