/*
 * Binds a voice filter's name onto the back of its tile and forwards apply clicks to the delegate,
 * which ApplyAudioFilterFragment uses to return the filter. It can also be bound from an
 * AudioFilterItem by finding the FilterType that carries the item's filter.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.altarel.mobile.android.rbtplus.ui.activity.AudioFilterItem;

import de.tmobile.android.app.rbt.R;

/**
 * The back of a voice filter tile: the filter's name, and the apply button that hands the filter
 * to the delegate.
 */
public final class AudioFilterViewHolder implements ViewHolder<AudioFilterParams>, View.OnClickListener {
    public final TextView nameView;
    public final ListAdapterProvider<AudioFilterParams> delegate;
    public AudioFilterParams item;

    @SuppressWarnings("unchecked")
    public AudioFilterViewHolder(View view, ListAdapterProvider delegate) {
        this.nameView = view.findViewById(R.id.lbl_audio_filter_name);
        this.delegate = delegate;
        view.findViewById(R.id.btn_apply).setOnClickListener(this);
    }

    @Override
    public final void bind(AudioFilterParams item, int order) {
        this.item = item;
        nameView.setText(item.type.label);
    }

    /** Binds the filter type whose filter the item holds. */
    public final void bind(AudioFilterItem item) {
        // A linear search over all filter types; if no type matches the item's filter, the holder
        // keeps what it showed before, and a match is bound with a range of 0 to 0.
        for (FilterType type : FilterType.values()) {
            if (type.audioFilter == item.filter) {
                bind(new AudioFilterParams(type, 0, 0), item.sortOrder);
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // Clicks that come before the first bind are dropped.
        if (delegate != null && item != null) {
            delegate.onItemClick(v, item);
        }
    }
}
