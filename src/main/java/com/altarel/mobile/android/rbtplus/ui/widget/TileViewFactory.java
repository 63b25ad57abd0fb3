/*
 * Supplies background-noise tiles to FlipItem: the front shows the noise's image and the back uses
 * the noise layout. NoiseHolder binds the noise's name and reports apply clicks to the list's
 * delegate. Clicks go through the same onItemClick path that list rows use, and the clicked view
 * is passed along so the receiver can tell which control was pressed.
 */
package com.altarel.mobile.android.rbtplus.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;

import de.tmobile.android.app.rbt.R;

import unnamed.BackgroundNoise;
import unnamed.ListAdapterProvider;
import unnamed.ViewHolder;

/**
 * Tile of a background noise: its image in front, and on the back its name and the apply button.
 */
public final class TileViewFactory implements FlipItem.FlipItemViewDelegate<BackgroundNoise> {

    @Override
    public final void updateFrontImage(FlipItem.FlipItemCallbacks callbacks, BackgroundNoise item) {
        // The noise's imageId is expanded to a full URL and loaded with the application's shared
        // image loader.
        callbacks.getFrontImage().loadImage(ServerUrls.imageTemplateUrl(item.imageId),
                RbtPlusApplication.instance.getImageLoader());
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.flipped_side_background_noise;
    }

    @Override
    public final ViewHolder<BackgroundNoise> createViewHolder(View view, ListAdapterProvider<BackgroundNoise> delegate) {
        // Each back side gets its own holder, which keeps the delegate so it can report clicks.
        return new NoiseHolder(view, delegate);
    }

    @Override
    public final void bindBackSide(Context context, BackgroundNoise item) {
        // The back side's holder has bound the noise already.
    }

    /** Shows the noise's name; the apply button hands the noise to the delegate. */
    public static final class NoiseHolder implements ViewHolder<BackgroundNoise>, View.OnClickListener {
        public final TextView nameView;
        public final ListAdapterProvider<BackgroundNoise> delegate;
        /**
         * The last noise bound; it is null until bind runs, and clicks before that are dropped.
         */
        public BackgroundNoise item;

        public NoiseHolder(View view, ListAdapterProvider<BackgroundNoise> delegate) {
            this.nameView = view.findViewById(R.id.lbl_background_noise_name);
            this.delegate = delegate;
            // Only the apply button is listened to, so taps elsewhere on the back never reach the
            // delegate.
            view.findViewById(R.id.btn_apply).setOnClickListener(this);
        }

        @Override
        public final void bind(BackgroundNoise item, int order) {
            this.item = item;
            // The order argument is not used for noises.
            this.nameView.setText(item.name);
        }

        @Override
        public final void onClick(View v) {
            if (delegate != null && item != null) {
                // The clicked view is passed through so the delegate can check its id, as
                // ApplyAudioFilterFragment does with btn_apply.
                delegate.onItemClick(v, item);
            }
        }
    }
}
