/*
 * Forwards the end of an animation to owner.animationEnded with the target view. Android also
 * calls onAnimationEnd after a cancel, so cancelled animations are reported too.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewAnimationEndListener extends AnimatorListenerAdapter {
    
    public final StateObserver owner;
    public final View target;
            
    public ViewAnimationEndListener(StateObserver owner, View target) {
        this.owner = owner;
        this.target = target;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        owner.animationEnded(this.target);
    }

}
