/*
 * Shows an audio filter as a flip item. inflateItemView builds the audio_filter layout, keeps its
 * view holder as the view's tag and adds it to the inherited flipper. bindItem later finds that
 * holder again through the view with id frontImageContainer, so it can rebind without inflating
 * again. A flip animation stops any playback on the shared player, and opening the item navigates
 * by the filter's sortOrder.
 */
package com.altarel.mobile.android.rbtplus.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.altarel.mobile.android.rbtplus.R;
import com.altarel.mobile.android.rbtplus.ui.activity.AudioFilterItem;

import unnamed.AudioFilterViewHolder;
import unnamed.AudioPlayer;
import unnamed.BaseFlipItem;
import unnamed.Navigator;

public class AudioFilterFlipItem extends BaseFlipItem {
    public AudioFilterFlipItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void inflateItemView() {
        final Context context = getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View nodeView = inflater.inflate(R.layout.audio_filter, this, false);
        // The holder is stored as the tag so bindItem can reuse it rather than look up the child
        // views again.
        final AudioFilterViewHolder set = new AudioFilterViewHolder(nodeView, holderParam);
        nodeView.setTag(set);
        setUpFlippedImageView((ImageView) nodeView.findViewById(R.id.dragged_image));
        // The inherited item field must hold an AudioFilterItem here, or the cast throws.
        set.bind((AudioFilterItem) item);
        flipper.addView(nodeView);
    }

    /**
     * Stops the shared player when a flip starts, so audio does not keep playing while the item
     * changes face.
     */
    @Override
    public void onAnimationStart(final Animation animation) {
        final AudioPlayer em = AudioPlayer.getInstance();
        if (em.isPlaying()) {
            em.stopPlayback();
        }
    }

    @Override
    protected final void openItem(final Object item) {
        final AudioFilterItem audioFilterItem = (AudioFilterItem) item;
        Context context = getContext();
        // Navigation needs an Activity, so with any other context the call does nothing.
        if (context instanceof Activity) {
            Navigator.getInstance().openAudioFilter((Activity) context, audioFilterItem.sortOrder);
        }
    }

    @Override
    protected final void bindItem(final Object item) {
        final AudioFilterItem element = (AudioFilterItem) item;
        final View nodeView = flipper.findViewById(R.id.frontImageContainer);
        if (nodeView != null) {
            final AudioFilterViewHolder set = (AudioFilterViewHolder) nodeView.getTag();
            set.bind(element);
        }
        // Setting loadRequested before updateImage(false) makes it show the groupId resource, set
        // LOADED, call this listener and cancel any pending network request. If the view has zero
        // width and height and does not wrap both, it returns early, and onLayout loads the image
        // later.
        final BetterNetworkImageView bnv = getImageView();
        bnv.setLoadStateListener(this);
        bnv.setDefaultImageResId(element.groupId);
        bnv.loadRequested = true;
        bnv.updateImage(false);
    }
}
