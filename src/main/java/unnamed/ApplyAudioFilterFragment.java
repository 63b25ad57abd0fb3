/*
 * Builds one tile per FilterType, each covering the current recording from sample 0 to its end,
 * and lays the tiles out two to a row. The tile adapter shows them through AudioFilterDelegate and
 * sends clicks back to onItemClick. Only the apply button returns the chosen filter to the calling
 * activity and closes it. The adapter is released along with the view, and tracking tags the page
 * with filter type "voice".
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altarel.mobile.android.rbtplus.ui.activity.TrackedActivity;
import com.altarel.mobile.android.rbtplus.ui.widget.AudioFilterDelegate;
import com.altarel.mobile.android.rbtplus.ui.widget.FixedRatioLayoutWithSquares;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Shows the voice filters as tiles; applying one finishes the activity with it as the
 * "Audio_Filter" result, which the recording screen applies.
 */
public final class ApplyAudioFilterFragment extends TrackedActivity implements ListAdapterProvider<AudioFilterParams> {

    public TileAdapter<AudioFilterParams> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_audio_filter, container, false);
        ((TextView) view.findViewById(R.id.page_heading)).setText(R.string.apply_audio_filter_tab);
        FixedRatioLayoutWithSquares tilesContainer = view.findViewById(R.id.tiles_container);
        AudioPlayer player = AudioPlayer.getInstance();
        // Without raw recording data, the filters get a length of 0.
        int length = player.hasRawData() ? player.rawData.length : 0;
        List<AudioFilterParams> filters = new ArrayList<>();
        for (FilterType type : FilterType.values()) {
            filters.add(new AudioFilterParams(type, 0, length));
        }
        // one row for every two tiles, rounded up
        tilesContainer.setBaseHeight((filters.size() + 1) / 2);
        // The fragment itself is the click provider, so apply clicks from each tile's holder reach
        // onItemClick.
        adapter = new TileAdapter<>(tilesContainer, false, true, new AudioFilterDelegate(), this);
        adapter.setItems(filters);
        return view;
    }

    @Override
    public void onItemClick(View view, AudioFilterParams item) {
        // Clicks from other views also arrive here; only the apply button picks a filter.
        if (view.getId() != R.id.btn_apply) {
            return;
        }
        Intent result = new Intent();
        // Put as an extra, so AudioFilterParams must be Serializable or Parcelable for the result
        // to reach the recording screen.
        result.putExtra("Audio_Filter", item);
        Activity activity = requireActivity();
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    @Override
    public void onDestroyView() {
        // Released and set to null here, so a recreated view builds a new adapter and the old one
        // does not keep the destroyed tiles.
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public Map<String, Object> getTrackingParams() {
        // getString needs the fragment to be attached, so the tracking parameters can only be
        // built while it is attached.
        return Collections.singletonMap(getString(R.string.tracker_common_param_filter_type), (Object) "voice");
    }
}
