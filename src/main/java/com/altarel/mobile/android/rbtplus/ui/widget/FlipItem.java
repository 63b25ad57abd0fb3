/*
 * Two-sided tile: the front shows an image, the back hosts a view that a FlipItemViewDelegate
 * inflates and binds. The back view is created by addFlippedView when it is needed and removed
 * again once the tile is back on its front, with flipState recording whether a flip is running.
 * With flip animations enabled, clicks flip the tile, a tile turning to its back flips its sibling
 * tiles in the TileAdapter behind animationDelegate back, and the back side gets a mirrored, toned
 * copy of the front image. setViewDelegate must be called before setItem, which uses the delegate
 * at once.
 */
package com.altarel.mobile.android.rbtplus.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import de.tmobile.android.app.rbt.R;

import java.util.Iterator;

import unnamed.AppUtils;
import unnamed.AudioPlayer;
import unnamed.FlipAnimationHelper;
import unnamed.ImageLoadStateListener;
import unnamed.ListAdapterProvider;
import unnamed.RingtonePlayer;
import unnamed.Styleables;
import unnamed.TileAdapter;
import unnamed.ViewHolder;

/**
 * View flipper that shows an item's image on the front side and a delegate-supplied view on the
 * flipped side.
 */
public class FlipItem<T> extends ViewFlipper implements View.OnClickListener,
        ImageLoadStateListener, Animation.AnimationListener {

    /**
     * Shared by every instance and built once, on first use, from the contrast fraction; the
     * matrix scales red, green and blue by that fraction and leaves alpha as it is.
     */
    public static ColorMatrixColorFilter toneFilter;

    /**
     * Holds at most one back-side view; empty until addFlippedView runs and again after the view
     * is dropped on returning to the front.
     */
    public final FrameLayout flippedContainer;

    public final BetterNetworkImageView frontImage;

    /**
     * Resource from the styled attribute, or 0 if none; used on the back side as the toned
     * fallback when no loaded bitmap is available.
     */
    public final int defaultImageRes;

    public FlipItemViewDelegate<T> viewDelegate;

    public ListAdapterProvider<T> buttonClickedDelegate;

    public T item;

    public int flipState;

    /**
     * When false, onLayout keeps the back side shown and no click listener is installed.
     */
    public boolean flipTileAnimation;

    public boolean waitingForInitialCascadeAnimation;

    public AnimationDelegate animationDelegate;

    /**
     * Gives the view delegate access to the front image without handing it the whole FlipItem.
     */
    public final FlipItemCallbacks flipCallbacks = new FlipItemCallbacks() {

        @Override
        public BetterNetworkImageView getFrontImage() {
            return frontImage;
        }
        
    };

    public final T getItem() {
        return item;
    }

    /**
     * Interface for delegates that update the front images of the flip item.
     */
    public interface FlipItemViewDelegate<T> {

        void updateFrontImage(final FlipItemCallbacks callbacks, final T item);

        /**
         * Get the layout resource id to inflate into the flipped side view.
         */
        int getLayoutRes();

        ViewHolder<T> createViewHolder(final View view, final ListAdapterProvider<T> delegate);

        void bindBackSide(final Context flippedContainerContext, final T item);

    }

    public interface FlipItemCallbacks {
        BetterNetworkImageView getFrontImage();
    }

    public FlipItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Inflated with this flipper as root; the code below treats child 0 as the front and child
        // 1 as the back.
        LayoutInflater.from(context).inflate(R.layout.flip_item, this, true);

        flippedContainer = (FrameLayout) findViewById(R.id.featured_item_flipped_side);
        frontImage = (BetterNetworkImageView) findViewById(R.id.img_featured_item_image);
        // Load events arrive in onImageLoaded, which rebuilds the back-side tone image.
        frontImage.setLoadStateListener(this);

        int defaultRes = 0;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.flipItem, 0, 0);

            defaultRes = typedArray.getResourceId(0, 0);
            if (defaultRes != 0) {
                // The default image stays on the front until the delegate sets another one.
                frontImage.setImageResource(defaultRes);
            }

            typedArray.recycle();
        }
        defaultImageRes = defaultRes;

        // `-1`: no flip animation running; `0`: flipping to the front; `1`: flipping to the back.
        flipState = -1;
    }

    public final void setViewDelegate(final FlipItemViewDelegate<T> viewDelegate) {
        this.viewDelegate = viewDelegate;
    }

    /**
     * Acts only when the reference changes. Replacing an existing item resets the tile to its
     * front without animation unless a cascade is pending; a back view that remains is rebound in
     * place, and its tone image is rebuilt when the front image has not loaded, so it falls back
     * to the grey or default image.
     */
    public final void setItem(final T info) {
        if (item != info) {
            final T prev = item;
            item = info;
            if (prev != null && !waitingForInitialCascadeAnimation) {
                // Item replaced; flip back to the front side without animation.
                flipBack(0);
            }

            // viewDelegate must already be set here, or this call throws a NullPointerException.
            viewDelegate.updateFrontImage(flipCallbacks, info);

            if (hasFlippedView()) {
                final View flipped = flippedContainer.getChildAt(0);
                ((ViewHolder<T>) flipped.getTag()).bind(info, 0);
                if (prev != null && !frontImage.isLoaded()) {
                    // Front image not loaded yet; refresh the tone image of the flipped side.
                    setUpFlippedImageView(flipped);
                }
            }
        }
    }

    public final void setFlipTileAnimation(final boolean flipTileAnimation) {
        // Enabling installs this view as its own click listener; disabling leaves any listener
        // already set in place.
        this.flipTileAnimation = flipTileAnimation;
        if (flipTileAnimation) {
            setOnClickListener(this);
        }
    }

    public void setButtonClickedDelegate(final ListAdapterProvider<T> buttonClickedDelegate) {
        this.buttonClickedDelegate = buttonClickedDelegate;
    }

    public final void setAnimationDelegate(final AnimationDelegate animationDelegate) {
        this.animationDelegate = animationDelegate;
    }

    /**
     * While waiting for the initial cascade animation, a changed item doesn't flip back, the tone
     * image isn't refreshed on load and the flipped side is shown on layout.
     */
    public final void setWaitingForInitialCascadeAnimation(
            final boolean waitingForInitialCascadeAnimation) {
        this.waitingForInitialCascadeAnimation = waitingForInitialCascadeAnimation;
    }

    /**
     * Receiver of the flip tile animation and image load events.
     */
    public interface AnimationDelegate {

    }

    public final boolean hasFlippedView() {
        return flippedContainer.getChildCount() > 0;
    }

    /**
     * Add flipped view and bind data to it.
     */
    public final void addFlippedView() {
        // A second call while the back view exists does nothing, so onLayout and onClick can call
        // it freely.
        if (!hasFlippedView()) {
            final int flippedViewRes = viewDelegate.getLayoutRes();
            // Inflated without attaching so the holder can be created and bound before the view
            // joins the container.
            final View flippedView = LayoutInflater.from(flippedContainer.getContext()).inflate(
                    flippedViewRes, flippedContainer, false);

            final ViewHolder<T> viewHolder =
                    viewDelegate.createViewHolder(flippedView, buttonClickedDelegate);
            // The holder is stored in the view tag, where setItem reads it back to rebind.
            flippedView.setTag(viewHolder);
            viewHolder.bind(item, 0);
            setUpFlippedImageView(flippedView);

            flippedContainer.addView(flippedView);
        }
    }

    /**
     * Fills flipped_side_tone_image with a horizontally mirrored, darkened copy of the loaded
     * front bitmap, scaled, possibly unevenly, into a bitmap no larger than the front image view.
     * Without a loaded bitmap, or when the copy runs out of memory, it falls back to a grey
     * background with the default image toned on top when one exists.
     */
    private void setUpFlippedImageView(final View flippedItemView) {
        if (!flipTileAnimation) {
            return; // not going to apply filters
        }
        if (toneFilter == null) {
            final float contrast = getResources().getFraction(
                    R.fraction.featured_flipped_side_color_filter_contrast, 1, 1);

            final ColorMatrix matrix = new ColorMatrix();
            matrix.setScale(contrast, contrast, contrast, 1);
            toneFilter = new ColorMatrixColorFilter(matrix);
        }

        final ImageView imgToneOfTile = (ImageView) flippedItemView
                .findViewById(R.id.flipped_side_tone_image);

        boolean toned = false;

        final Drawable d = frontImage.getDrawable();
        if (frontImage.isLoaded() && d instanceof BitmapDrawable) {
            try {
                final Bitmap original = ((BitmapDrawable) d).getBitmap();
                if (original != null) {
                    final int width = Math.min(original.getWidth(), frontImage.getWidth());
                    final int height = Math.min(original.getHeight(), frontImage.getHeight());

                    final Matrix matrix = new Matrix();
                    // The negative x scale mirrors the image and the translate by width moves it
                    // back into the 0..width range. Example: a 400x300 bitmap in a 200x200 view
                    // gives scales -0.5 and about 0.667 and draws into a 200x200 bitmap.
                    matrix.postScale(-width / (float) original.getWidth(), height
                            / (float) original.getHeight());
                    matrix.postTranslate(width, 0);

                    final Bitmap flipped = Bitmap.createBitmap(width, height,
                            original.getConfig());
                    if (flipped != null) {
                        flipped.setDensity(original.getDensity());

                        final Paint paint = new Paint();
                        paint.setColorFilter(toneFilter);

                        final Canvas canvas = new Canvas(flipped);
                        canvas.drawBitmap(original, matrix, paint);

                        // The tone is baked into the bitmap by the paint's filter, so the view's
                        // own filter and grey background are cleared to avoid darkening twice.
                        imgToneOfTile.setColorFilter(null);
                        imgToneOfTile.setBackground(null);

                        imgToneOfTile.setImageBitmap(flipped);
                        toned = true;
                    }
                }
            } catch (final OutOfMemoryError oom) {
                // The failure is logged and the grey fallback below is used instead.
                AppUtils.logError(oom);
            }
        }
        if (!toned) {
            // The grey a white pixel would have after the tone filter; for example a fraction of
            // 0.6 gives 153.
            final int grey = Math.round(255f
                    * getResources().getFraction(
                    R.fraction.featured_flipped_side_color_filter_contrast, 1, 1));
            imgToneOfTile.setBackgroundColor(Color.rgb(grey, grey, grey));
            if (defaultImageRes != 0) {
                imgToneOfTile.setImageResource(defaultImageRes);
                imgToneOfTile.setColorFilter(toneFilter);
            } else {
                imgToneOfTile.setImageDrawable(null);
                imgToneOfTile.setColorFilter(null);
            }
        }
    }

    /**
     * Flip back to the front side if it's already flipped; return true if a flip animation was
     * started.
     *
     * @param duration duration in milliseconds; `0` will not execute animation.
     */
    public final boolean flipBack(final int duration) {
        // Acts only while the back is showing or a flip to it is running, and only once the front
        // image has loaded; otherwise it returns false and changes nothing.
        if ((getDisplayedChild() == 1 || flipState == 1) && frontImage.isLoaded()) {
            // Only should flip back if we're already showing the flipped side.

            if (getGlobalVisibleRect(new Rect()) && duration > 0) {
                // Only animate if we're on screen.
                FlipAnimationHelper.flip(this, 0, duration, this);
                // flipState 0 marks a flip to the front in progress, which makes onClick ignore
                // clicks until it ends.
                flipState = 0;
                return true;
            } else {
                // Clear all of the views and configure the animations so things "just work".
                final Animation inAnim = new FlipAnimationHelper.FlipAnimation();
                final Animation outAnim = new FlipAnimationHelper.FlipAnimation();
                // The animation carrying this listener is installed as the in animation, so later
                // flips that bring a child in report their end to onAnimationEnd.
                outAnim.setAnimationListener(this);

                setOutAnimation(inAnim);
                setInAnimation(outAnim);
                setDisplayedChild(0);
                // Dropped right away because no animation runs here to remove it on its end.
                flippedContainer.removeAllViews();
                flipState = -1;
            }
        }
        return false;
    }

    /**
     * From the front, adds and shows the back side over 250 ms, lets the delegate handle the
     * back-side display and flips every other tile of the adapter back over 250 ms; from the back,
     * flips to the front only once the front image has loaded.
     */
    @Override
    public final void onClick(final View v) {
        if (flipState >= 0) {
            return; // Already animating, return.
        }
        if (getDisplayedChild() == 0) {
            addFlippedView();
            FlipAnimationHelper.flip(this, 1, 250, this);
            flipState = 1;
            viewDelegate.bindBackSide(v.getContext(), item);
            if (animationDelegate != null) {
                // animationDelegate must be a TileAdapter; any other implementation fails this
                // cast.
                for (final Iterator iterator =
                        ((TileAdapter) animationDelegate).flipItems.iterator();
                        iterator.hasNext(); ) {
                    final FlipItem flipItem = (FlipItem) iterator.next();
                    // Skips this tile, which is the one turning to its back.
                    if (flipItem != FlipItem.this) {
                        flipItem.flipBack(250);
                    }
                }
            }
        } else {
            if (frontImage.isLoaded()) {
                FlipAnimationHelper.flip(this, 0, 250, this);
                flipState = 0;
            }
        }
    }

    @Override
    public final void onLayout(final boolean changed, final int l, final int t, final int r,
            final int b) {
        super.onLayout(changed, l, t, r, b);
        if (!flipTileAnimation
                || (waitingForInitialCascadeAnimation && getVisibility() == INVISIBLE
                && getDisplayedChild() == 0)) {
            // Flip animations disabled, or the flip item hasn't (yet) flipped during an initial
            // "cascade" effect; always show the flipped side.
            addFlippedView();
            // Shows the back side at once, without animation, on every layout pass that meets the
            // condition, and makes an invisible tile visible.
            setDisplayedChild(1);
            setVisibility(VISIBLE);
        }
    }

    //
    // Animation.AnimationListener
    //

    @Override
    public final void onAnimationEnd(final Animation animation) {
        // drop the flipped view once the front side is showing again
        if (getDisplayedChild() == 0) {
            flippedContainer.removeAllViews();
        }
        // Clears the running state so onClick accepts clicks again.
        flipState = -1;

        // The end is also reported to the adapter, which must be a TileAdapter for the cast.
        if (animationDelegate != null) {
            ((TileAdapter) animationDelegate).onFlipAnimationEnd();
        }
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
        // Not implemented.
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
        // dismiss or disable current audio "play" state
        RingtonePlayer.getInstance().stop(null);
        // No AudioPlayer may exist yet, hence the null check before stopping its playback.
        final AudioPlayer ap = AudioPlayer.instance;
        if (ap != null) {
            ap.stopPlayback();
        }
    }

    //
    // BetterNetworkImageView.LoadStateListener
    //

    public final void onImageLoaded() {
        // Once the front bitmap is available the back's tone image is rebuilt from it, except
        // while a cascade is pending; the adapter is then told about the load change.
        if (hasFlippedView() && !waitingForInitialCascadeAnimation) {
            setUpFlippedImageView(flippedContainer.getChildAt(0));
        }
        if (animationDelegate != null) {
            ((TileAdapter) animationDelegate).onFlipItemLoadStateChanged(this);
        }
    }

}
