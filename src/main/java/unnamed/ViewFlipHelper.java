/*
 * Switches a ViewAnimator to another child in two stages: the current view flips out, then the new
 * view flips in once the first stage ends. Both stages are given the current view's half width and
 * half height, and both keep their end state.
 */
package unnamed;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ViewAnimator;

public final class ViewFlipHelper {
	public static final class NoOpAnimation extends Animation {
		@Override
		public final boolean getTransformation(long currentTime, Transformation outTransformation) {
			return false;
		}
	}

	public static void flipToChild(ViewAnimator rootView, int newChild, int duration,
	                               Animation.AnimationListener replaceListener) {
		View currentView = rootView.getCurrentView();
		int currentChild = rootView.getDisplayedChild();
		rootView.getChildAt(newChild);
		// Determine the direction of change.
		int animDir;
		// Moving forward always uses direction 1. Moving back maps resolve(1) results 0 and 1 to 2
		// and 1, and any other result to 0.
		if (newChild < currentChild) {
			int resolved = AnimationDirection.resolve(1);
			if (resolved == 0) {
				animDir = 2;
			} else if (resolved == 1) {
				animDir = 1;
			} else {
				animDir = 0;
			}
		} else {
			animDir = 1;
		}

		long duration2 = (long) duration;
		// Direction 0 is rejected by throwing a NullPointerException before any animation is
		// built.
		if (animDir == 0) {
			throw null;
		}
		int outDir = AnimationDirection.resolve(animDir);
		int inDir = AnimationDirection.resolve(animDir);
		Animation[] anims = {
				// Rotate out the current view
				new FlipAnimation(
						0.0f,
						outDir == 0 ? 90.0f : outDir == 1 ? -90.0f : 0.0f,
						currentView.getWidth() / 2.0f,
						currentView.getHeight() / 2.0f,
						2),
				// Rotate in the new view
				new FlipAnimation(
						inDir == 0 ? -90.0f : inDir == 1 ? 90.0f : 0.0f,
						0.0f,
						currentView.getWidth() / 2.0f,
						currentView.getHeight() / 2.0f,
						1)
		};
		// Use AccelerateInterpolator.
		for (Animation anim : anims) {
			anim.setDuration(duration2);
			anim.setFillAfter(true);
			anim.setInterpolator(new AccelerateInterpolator());
		}
		((FlipAnimation) anims[0]).viewAnimator = rootView;
		((FlipAnimation) anims[1]).viewAnimator = rootView;
		// Delaying the second stage by one duration makes it follow the first; the listener is
		// attached to that later stage.
		anims[1].setStartOffset(duration2);
		anims[1].setAnimationListener(replaceListener);
		rootView.setOutAnimation(anims[0]);
		rootView.setInAnimation(anims[1]);
		rootView.setDisplayedChild(newChild);
	}
}
