/*
 * Shows a Tone as a flip item. inflateItemView builds the list_item_tonebox layout with a
 * ToneViewHolder kept as its tag and adds it to the flipper. bindItem rebinds that holder and
 * loads the tone's trimmed image URL through the application's shared Volley ImageLoader. Opening
 * the item navigates to the tone by id with the tonebox string.
 */
package com.altarel.mobile.android.rbtplus.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.altarel.mobile.android.rbtplus.R;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;

import unnamed.BaseFlipItem;
import com.android.volley.toolbox.ImageLoader;
import unnamed.Navigator;
import unnamed.Tone;
import unnamed.ToneViewHolder;
import unnamed.UrlUtils;

public final class ToneFlipItem extends BaseFlipItem {
    public ToneFlipItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void inflateItemView() {
        final Context context = getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View nodeView = inflater.inflate(R.layout.list_item_tonebox, this, false);
        final ToneViewHolder set = new ToneViewHolder(nodeView, holderParam);
        nodeView.setTag(set);
        setUpFlippedImageView((ImageView) nodeView.findViewById(R.id.dragged_image));
        set.bind((Tone) item);
        flipper.addView(nodeView);
    }

    @Override
    protected final void openItem(final Object item) {
        final Tone tone = (Tone) item;
        Context context = getContext();
        if (context instanceof Activity) {
            // An Activity context is required; otherwise opening does nothing.
            Navigator.getInstance().openTone((Activity) context, R.string.tonebox, tone.getId());
        }
    }

    @Override
    protected final void bindItem(final Object item) {
        final Tone tone = (Tone) item;
        final View nodeView = flipper.findViewById(R.id.frontImageContainer);
        if (nodeView != null) {
            final ToneViewHolder set = (ToneViewHolder) nodeView.getTag();
            set.bind(tone);
        }
        String untrimmedImageUrl = tone.getImageUrl();
        final ImageLoader imageLoader = RbtPlusApplication.getInstance().getImageLoader();
        // The listener is set before loading, so callbacks from this load reach the item.
        imageView.setLoadStateListener(this);
        // loadImage clears the sized URL when the new one differs, then updateImage fills the
        // ##WIDTH## and ##HEIGHT## placeholders with the view size. It halves both sizes once for
        // each halving that keeps densityDpi at 480 or more, so a 300x200 view at 480 dpi asks for
        // 150x100.
        imageView.loadImage(UrlUtils.trimImageUrl(untrimmedImageUrl), imageLoader);
    }
}
