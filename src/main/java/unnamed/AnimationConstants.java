/*
 * Shared interpolator instances, built once in the static initializer, so animations can reuse one
 * object each instead of allocating their own.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public final class AnimationConstants {
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR;
    /**
     * The numbered names say nothing about the curve. Only the declared type does:
     * fast-out-slow-in here, then fast-out-linear-in, then linear-out-slow-in.
     */
    public static final FastOutSlowInInterpolator FIRST_INTERPOLATOR;
    public static final FastOutLinearInInterpolator SECOND_INTERPOLATOR;
    public static final LinearOutSlowInInterpolator THIRD_INTERPOLATOR;

    static {
        new LinearInterpolator();
        FIRST_INTERPOLATOR = new FastOutSlowInInterpolator();
        SECOND_INTERPOLATOR = new FastOutLinearInInterpolator();
        THIRD_INTERPOLATOR = new LinearOutSlowInInterpolator();
        DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    }
}
