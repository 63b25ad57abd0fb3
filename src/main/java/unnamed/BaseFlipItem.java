/*
 * Flip tile built on a ViewFlipper whose child 0 is a network image and whose child 1 is the item
 * view a subclass adds in inflateItemView. The first tap fades child 1 in; later taps call
 * openItem with the item last passed to setItem. When the front image loads, its drawable is
 * copied into the view registered with setUpFlippedImageView.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.altarel.mobile.android.rbtplus.ui.widget.BetterNetworkImageView;

/**
 * A tile that shows an item's image in front and, once tapped, flips to the item's own view; a
 * tap on that view opens the item. Subclasses inflate and bind the item's view.
 */
public abstract class BaseFlipItem extends FrameLayout implements View.OnClickListener,
        ImageLoadStateListener, Animation.AnimationListener {

    public final ViewFlipper flipper;
    public final BetterNetworkImageView imageView;
    public ImageView flippedImageView;
    public ListAdapterProvider holderParam;
    public Object item;

    public BaseFlipItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        flipper = new ViewFlipper(context);
        imageView = new BetterNetworkImageView(context);
        // Added first, so the image is child 0, the face shown until the tile is tapped.
        flipper.addView(imageView);
        addView(flipper);
        setOnClickListener(this);
    }

    protected abstract void inflateItemView();

    protected abstract void openItem(Object item);

    protected abstract void bindItem(Object item);

    public final BetterNetworkImageView getImageView() {
        return imageView;
    }

    /** The first item inflates the item's view; every item is bound to it. */
    public final void setItem(final Object item) {
        this.item = item;
        // A single child means the item view has not been added yet; later items reuse it, so
        // inflateItemView runs once per tile and must add the view that becomes child 1.
        if (flipper.getChildCount() == 1) {
            inflateItemView();
        }
        bindItem(item);
    }

    /** The item's view shows the front image too, once it is loaded. */
    protected final void setUpFlippedImageView(final ImageView view) {
        flippedImageView = view;
    }

    @Override
    public void onImageLoaded() {
        if (flippedImageView != null) {
            // Shares the front image's drawable object instead of loading it again; a view
            // registered after the load stays empty until the next load.
            flippedImageView.setImageDrawable(imageView.getDrawable());
        }
    }

    @Override
    public void onClick(final View v) {
        // Child 0 showing means the tile has not been flipped; nothing here flips it back, so
        // every later tap opens the item.
        if (flipper.getDisplayedChild() == 0) {
            Animation in = new AlphaAnimation(0f, 1f);
            // A 300 ms fade-in for child 1; this tile is passed as the listener, but its callbacks
            // do nothing.
            in.setDuration(300);
            in.setAnimationListener(this);
            flipper.setInAnimation(in);
            flipper.setDisplayedChild(1);
        } else {
            openItem(item);
        }
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }
}
