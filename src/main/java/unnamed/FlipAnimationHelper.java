/*
 * Switches a ViewFlipper to another child with a card-turn effect. flip builds two FlipAnimations,
 * each lasting half the duration. The outgoing child turns from face-on to edge-on, then the
 * incoming child, delayed by that half, turns from edge-on back to face-on. FlipAnimation computes
 * the angle for each frame with a Camera and turns the view about its centre.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ViewFlipper;

/**
 * Turns a flipper's child like a card about its vertical axis: the shown side turns away, then the
 * other side turns in.
 */
public final class FlipAnimationHelper {

    /**
     * The listener is attached to the incoming animation, so it hears the end of the whole flip.
     * Example: duration 400 and child 1 give direction 1; the old child turns from 0 to 90 degrees
     * in 200 ms, then the new one turns from -90 to 0 between 200 and 400 ms. Any child other than
     * 1 reverses the direction.
     */
    public static void flip(ViewFlipper flipper, int child, int duration, Animation.AnimationListener listener) {
        float direction = child == 1 ? 1f : -1f;
        Animation out = new FlipAnimation(0f, 90f * direction);
        out.setDuration(duration / 2);
        Animation in = new FlipAnimation(-90f * direction, 0f);
        in.setDuration(duration / 2);
        // The start offset makes the new side begin only once the old side is edge-on, so the two
        // never show together.
        in.setStartOffset(duration / 2);
        in.setAnimationListener(listener);
        // Both animations must be set before setDisplayedChild, which is the call that starts
        // them.
        flipper.setOutAnimation(out);
        flipper.setInAnimation(in);
        flipper.setDisplayedChild(child);
    }

    /** Turns a view from one angle to another about its vertical centre line. */
    public static final class FlipAnimation extends Animation {
        public final float fromDegrees;
        public final float toDegrees;
        /**
         * There is one Camera per animation instance, reused on every frame; save and restore keep
         * the rotation from building up between frames.
         */
        public final Camera camera = new Camera();
        public float centerX;
        public float centerY;

        /** A turn by no angle, for an instant switch. */
        public FlipAnimation() {
            this(0f, 0f);
        }

        public FlipAnimation(float fromDegrees, float toDegrees) {
            this.fromDegrees = fromDegrees;
            this.toDegrees = toDegrees;
        }

        /**
         * The centre comes from the animated view's own size, which is known only when the
         * framework initialises the animation, so it cannot be set in the constructor.
         */
        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            centerX = width / 2f;
            centerY = height / 2f;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            Matrix matrix = t.getMatrix();
            camera.save();
            // The angle is interpolated linearly: from -90 to 0 at interpolatedTime 0.5 it gives
            // -45 degrees.
            camera.rotateY(fromDegrees + (toDegrees - fromDegrees) * interpolatedTime);
            camera.getMatrix(matrix);
            camera.restore();
            // Camera rotates about the origin, so the view's centre is moved to the origin before
            // the rotation and back after it; the view then turns about its vertical centre line
            // rather than its left edge.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }
}
