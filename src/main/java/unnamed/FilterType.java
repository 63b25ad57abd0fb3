/*
 * Lists the selectable voice filters, pairing each with the AudioFilter that rewrites the samples
 * and with the drawable and string resources that present it.
 */
package unnamed;

import de.tmobile.android.app.rbt.R;

/**
 * The voice filters the user can put on a recording, each with the filter that changes the
 * samples and the icon and label that show it.
 */
public enum FilterType {
    /**
     * NONE carries no AudioFilter, so code that reads audioFilter must handle null before calling
     * transform.
     */
    NONE(null, R.drawable.ic_filter, R.string.record_details_voice_filters_button),
    /**
     * ECHO and CATHEDRAL both use DelayEffect and differ only in the two arguments given to it;
     * each instance is shared by every use of its constant.
     */
    ECHO(new DelayEffect(0.25, 0.5), R.drawable.ic_filter_echo, R.string.audio_filter_echo),
    CATHEDRAL(new DelayEffect(0.08, 0.7), R.drawable.ic_filter_cathedral, R.string.audio_filter_cathedral);

    public final AudioFilter audioFilter;
    public final int iconResId;
    public final int label;

    FilterType(AudioFilter audioFilter, int iconResId, int label) {
        this.audioFilter = audioFilter;
        this.iconResId = iconResId;
        this.label = label;
    }
}
