/*
 * Reads a progress bar's indeterminate and progress drawables from its styled attributes.
 * Bitmap-based ones are rebuilt as tiled, rounded shape drawables before being installed on the
 * bar. tileDrawable walks the drawable tree recursively, through wrapped drawables and every layer
 * of a LayerDrawable, and replaces bitmap drawables and layer drawables. Layers carrying one of
 * two particular ids are wrapped in a ClipDrawable, so the bar's level controls how much of them
 * shows. Animated indeterminate drawables are rebuilt frame by frame in the same way.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;

public class ProgressBarHelper {
    /**
     * Read by index in loadFromAttributes: index 0 becomes the indeterminate drawable and index 1
     * the progress drawable.
     */
    public static final int[] ATTRS = {16843067, 16843068};
    /**
     * Set from the first bitmap tiled, and not cleared by this class.
     */
    public Bitmap sampleBitmap;
    public final ProgressBar progressBar;

    public ProgressBarHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void loadFromAttributes(AttributeSet attributeSet, int i) {
        TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(this.progressBar.getContext(), attributeSet, ATTRS, i, 0);
        Drawable indeterminate = typedArray.getDrawableIfKnown(0);
        if (indeterminate != null) {
            ProgressBar progressBar = this.progressBar;
            // Each frame is tiled and clipped separately, then placed in a new AnimationDrawable
            // that keeps the original's one-shot flag and per-frame durations.
            if (indeterminate instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) indeterminate;
                int numberOfFrames = animationDrawable.getNumberOfFrames();
                AnimationDrawable tiledAnimation = new AnimationDrawable();
                tiledAnimation.setOneShot(animationDrawable.isOneShot());
                for (int i1 = 0; i1 < numberOfFrames; i1++) {
                    Drawable frame = tileDrawable(animationDrawable.getFrame(i1), true);
                    // 10000 is the highest drawable level, so a clipped frame shows in full.
                    frame.setLevel(10000);
                    tiledAnimation.addFrame(frame, animationDrawable.getDuration(i1));
                }
                tiledAnimation.setLevel(10000);
                indeterminate = tiledAnimation;
            }
            progressBar.setIndeterminateDrawable(indeterminate);
        }
        Drawable progress = typedArray.getDrawableIfKnown(1);
        if (progress != null) {
            this.progressBar.setProgressDrawable(tileDrawable(progress, false));
        }
        // The typed array is recycled after both lookups and must not be read past this point.
        typedArray.recycle();
    }

    /**
     * Returns a drawable with the same content. A wrapped drawable is updated in place and
     * returned as is. Layer and bitmap drawables are replaced by new ones, and any other type
     * comes back unchanged. z asks for a bitmap result to be clipped for level-based progress.
     */
    public final Drawable tileDrawable(Drawable drawable, boolean z) {
        Drawable drawable2 = drawable;
        if (drawable instanceof WrappedDrawable) {
            WrappedDrawable wrappedDrawable = (WrappedDrawable) drawable;
            Drawable wrapped = wrappedDrawable.getWrappedDrawable();
            if (wrapped != null) {
                wrappedDrawable.setWrappedDrawable(tileDrawable(wrapped, z));
            }
        } else {
            if (drawable instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                int numberOfLayers = layerDrawable.getNumberOfLayers();
                Drawable[] drawableArr = new Drawable[numberOfLayers];
                for (int i = 0; i < numberOfLayers; i++) {
                    int id2 = layerDrawable.getId(i);
                    // Whether a layer is clipped depends only on its id; the z passed in by the
                    // caller is not forwarded to the layers.
                    drawableArr[i] = tileDrawable(layerDrawable.getDrawable(i), id2 == 16908301 || id2 == 16908303);
                }
                LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
                // Ids are copied so the new LayerDrawable still answers findDrawableByLayerId like
                // the original.
                for (int i2 = 0; i2 < numberOfLayers; i2++) {
                    layerDrawable2.setId(i2, layerDrawable.getId(i2));
                }
                drawable2 = layerDrawable2;
            } else if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (this.sampleBitmap == null) {
                    this.sampleBitmap = bitmap;
                }
                // All eight radii are 5, giving equal rounded corners.
                float[] radii = new float[8];
                for (int i3 = 0; i3 < 8; i3++) {
                    radii[i3] = 5.0f;
                }
                RoundRectShape roundRectShape = new RoundRectShape(radii, null, null);
                ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
                // The bitmap repeats horizontally and its edge pixels stretch vertically, so it
                // tiles along the bar's length.
                BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
                shapeDrawable.getPaint().setShader(bitmapShader);
                // The original color filter is carried over so any tint still applies.
                shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
                // When z is set, the shape is wrapped in a ClipDrawable, so the drawable's level
                // decides how much of it is drawn.
                if (z) {
                    drawable2 = new ClipDrawable(shapeDrawable, 3, 1);
                } else {
                    drawable2 = shapeDrawable;
                }
            }
        }
        return drawable2;
    }
}
