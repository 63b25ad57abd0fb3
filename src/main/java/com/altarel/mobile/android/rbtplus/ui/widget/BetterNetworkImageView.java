package com.altarel.mobile.android.rbtplus.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.altarel.mobile.android.rbtplus.R;

import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import unnamed.ImageLoadState;
import unnamed.ImageLoadStateListener;
import com.android.volley.toolbox.ImageLoader;
import unnamed.NetworkImageListener;
import unnamed.ShowDefaultImageRunnable;
import unnamed.StyleableAttrs;

/**
 * ImageView that loads a sized URL through an ImageLoader, falls back to default or error
 * drawables, and reports its load state to a listener.
 */
public class BetterNetworkImageView extends ImageView {
    private String imageUrl;
    int defaultImageResId;

    boolean loadRequested = false;
    private int errorImageResId;

    private ImageContainer imageRequest;

    private ImageLoader imageLoader;

    private int state = ImageLoadState.IDLE;
    private ImageLoadStateListener loadStateListener;
    private String requestedUrl;

    /**
     * Static accessors expose package fields to helper classes such as the posted runnable and
     * listeners.
     */
    public static int getDefaultImageResId(BetterNetworkImageView view) {
        return view.defaultImageResId;
    }

    public static int setState(BetterNetworkImageView view, int state) {
        view.state = state;
        return state;
    }

    public static ImageLoadStateListener getLoadStateListener(BetterNetworkImageView view) {
        return view.loadStateListener;
    }

    public static int getErrorImageResId(BetterNetworkImageView view) {
        return view.errorImageResId;
    }

    public BetterNetworkImageView(final Context context) {
        this(context, null);
    }

    public BetterNetworkImageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterNetworkImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.BetterNetworkImageView, defStyle, 0);

            // A resource id of 0 means the attribute is absent, so the existing value is kept.
            int resourceId = typedArray.getResourceId(R.styleable.BetterNetworkImageView_empty_drawable, 0);
            if (resourceId != 0) {
                setDefaultImageResId(resourceId);
            }

            resourceId = typedArray.getResourceId(R.styleable.BetterNetworkImageView_broken_drawable, 0);
            if (resourceId != 0) {
                setErrorImageResId(resourceId);
            }

            // The TypedArray must be recycled once both ids are read.
            typedArray.recycle();
        }
    }

    public final void loadImage(final String url, final ImageLoader imageLoader) {
        // A null or different URL drops the last sized URL so a stale image is not reused.
        if (url == null || !url.equals(requestedUrl)) {
            imageUrl = null;
        }

        this.imageLoader = imageLoader;
        requestedUrl = url;
        updateImage(false);
    }

    public String getImageURL() {
        return imageUrl;
    }

    public void setDefaultImageResId(int defaultImage) {
        defaultImageResId = defaultImage;
    }

    public void setErrorImageResId(int errorImage) {
        errorImageResId = errorImage;
    }

    /**
     * Shows one of the app's drawables in place of a downloaded image; it counts as loaded.
     */
    public final void setImageRes(int resId) {
        setDefaultImageResId(resId);
        loadRequested = true;
        loadImage(null, imageLoader);
    }

    public final void setLoadStateListener(ImageLoadStateListener loadStateListener) {
        this.loadStateListener = loadStateListener;
    }

    public final boolean isLoaded() {
        return (state == ImageLoadState.LOADED);
    }

    /**
     * Cancels any pending image requests and makes a new request with the given URL.
     */
    final void updateImage(final boolean animateChange) {
        boolean wrapWidth = false;
        boolean wrapHeight = false;

        final int width = getWidth();
        final int height = getHeight();
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();

        if (layoutParams != null) {
            wrapWidth = (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT);
            wrapHeight = (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // If the view was bound to an image request, but the width and height have not been set,
        // don't attempt to load the image yet. It's possible this is a view being recycled in a
        // list, and its layout params will be set on the next layout pass. updateImage() will be
        // called again soon.

        if (width == 0 && height == 0 && !(wrapWidth && wrapHeight)) {
            return;
        }

        // When a load was requested, show the default image and report it as loaded,
        // either right away or posted when the change is animated.
        if (loadRequested) {
            // Without animation the default is set now; otherwise it is posted so the change
            // happens after the current layout pass.
            if (!animateChange) {
                setImageResource(defaultImageResId);
                state = ImageLoadState.LOADED;
                if (loadStateListener != null) {
                    loadStateListener.onImageLoaded();
                }
            }
            else {
                post(new ShowDefaultImageRunnable(this));
            }

            if (imageRequest != null) {
                imageRequest.cancelRequest();
                imageRequest = null;
            }
            return;
        }

        // Generate the sized image URL if the view's bounds are set.
        if (width > 0 && height > 0) {
            if (requestedUrl != null) {
                final int density = getResources().getDisplayMetrics().densityDpi;
                int densityShift = 0;
                int value = density;
                // Halves the density until it falls below 480 and counts the halvings; for example
                // 640 dpi gives a shift of 1, so a 300x200 px view asks for 150x100.
                while (value >= 480) {
                    value = (value >> 1);
                    densityShift++;
                }

                // Placeholders are only replaced when both sides are positive, so the URL keeps
                // its last sized value until the view is measured.
                imageUrl = requestedUrl.replace("##WIDTH##", Integer.toString(width >> densityShift)).replace("##HEIGHT##", Integer.toString(height >> densityShift));
            }
        }

        // No URL: cancel any pending request and show the default image.
        if (TextUtils.isEmpty(imageUrl)) {
            if (imageRequest != null) {
                imageRequest.cancelRequest();
                imageRequest = null;
            }

            showDefaultImage();
        }
        else {
            // if this image is already being loaded, no need to continue.
            if (imageRequest != null && imageRequest.getRequestUrl() != null) {
                // A different URL cancels the old request; the same URL already in flight is left
                // alone.
                if (!imageRequest.getRequestUrl().equals(imageUrl)) {
                    imageRequest.cancelRequest();
                    showDefaultImage();
                }
                else {
                    return;
                }
            }

            /**
             * In case one of the dimensions is using wrap content, we
             * shouldn't set either dimensions when loading the image
             * since we won't handle a resize properly
             */
            final int tmpWidth = wrapWidth ? 0 : width;
            final int tmpHeight = wrapHeight ? 0 : height;

            state = ImageLoadState.LOADING;

            // The URL has potentially changed. See if we need to load it.
            final ImageLoader loader = imageLoader;
            final String url = imageUrl;
            final ImageListener listener = new NetworkImageListener(this, animateChange);
            // The loader caches by size and URL and joins requests already in flight.
            final ImageContainer container = loader.get(url, listener, tmpWidth, tmpHeight);
            // Kept so later calls can detect a duplicate or cancel the request.
            imageRequest = container;
        }
    }

    /**
     * Sets the bitmap drawable to the local default image.  Or sets the bitmap to null.
     */
    private void showDefaultImage() {
        if (defaultImageResId != 0) {
            setImageResource(defaultImageResId);
        }
        else {
            setImageBitmap(null);
        }

        // IDLE, not LOADED, so isLoaded stays false while only the default shows.
        state = ImageLoadState.IDLE;
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout is when the size becomes known, so loading is retried here with animation.
        updateImage(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (imageRequest != null) {
            // Cancelling on detach keeps recycled views from receiving a bitmap meant for an
            // earlier item.
            imageRequest.cancelRequest();
            setImageBitmap(null);
            imageRequest = null;

            state = ImageLoadState.IDLE;
        }

        super.onDetachedFromWindow();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    /** Back to the idle state, as when only the default image shows. */
    public final void resetState() {
        state = ImageLoadState.IDLE;
    }
}
