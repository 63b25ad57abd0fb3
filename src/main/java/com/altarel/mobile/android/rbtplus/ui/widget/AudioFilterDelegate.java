/*
 * Supplies FlipItem with the audio filter details: the front image comes from the filter type's
 * icon, the back side is inflated from flipped_side_audio_filter and bound through an
 * AudioFilterViewHolder, and each display of the back side makes one tracking call.
 */
package com.altarel.mobile.android.rbtplus.ui.widget;

import android.content.Context;
import android.view.View;

import de.tmobile.android.app.rbt.R;

import unnamed.AudioFilterParams;
import unnamed.AudioFilterViewHolder;
import unnamed.ListAdapterProvider;
import unnamed.Tracker;
import unnamed.ViewHolder;

public final class AudioFilterDelegate implements FlipItem.FlipItemViewDelegate<AudioFilterParams> {

    @Override
    public final void updateFrontImage(final FlipItem.FlipItemCallbacks callbacks,
            final AudioFilterParams item) {
        // The icon is read from item.type, so both the item and its type must be non-null.
        callbacks.getFrontImage().setImageRes(item.type.iconResId);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.flipped_side_audio_filter;
    }

    @Override
    public final ViewHolder createViewHolder(final View flippedView,
            final ListAdapterProvider delegate) {
        return new AudioFilterViewHolder(flippedView, delegate);
    }

    @Override
    public final void bindBackSide(final Context flippedContainerContext,
            final AudioFilterParams item) {
        // FlipItem.onClick calls this each time the tile flips to its back side, so one track call
        // is made per flip.
        final Tracker tracker = Tracker.getInstance();
        flippedContainerContext.getString(item.type.label);
        tracker.track();
    }
}
