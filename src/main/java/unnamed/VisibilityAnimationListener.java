package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Shows the host's container when the animation starts and resets the
 * animation when it ends.
 */
public final class VisibilityAnimationListener extends AnimationListenerAdapter {
    public final HostPanel host;

    public VisibilityAnimationListener(HostPanel parent) {
        host = parent;
    }

    @Override
    public void onAnimationEnd() {
        // Restores full opacity, whatever alpha the animation ended at.
        host.container.setAlpha(1f);
        // Detached before the reference is dropped, so this finished animation calls back no more.
        host.animation.setListener(null);
        host.animation = null;
    }

    @Override
    public void onAnimationStart() {
        host.container.setVisibility(View.VISIBLE);
        // Lets accessibility services announce the newly shown container.
        host.container.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);

        // Ask the parent to dispatch the window insets again now that the
        // container is shown.
        if (host.container.getParent() instanceof View) {
        	((View) host.container.getParent()).requestApplyInsets();
        }
    }
}
