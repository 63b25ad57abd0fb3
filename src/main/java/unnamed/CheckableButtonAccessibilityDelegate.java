/*
 * Makes accessibility services see the wrapped image button's checked state, both in accessibility
 * events and in the node info built for the host view.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.internal.CheckableImageButton;

public final class CheckableButtonAccessibilityDelegate extends AccessibilityDelegateBase {

    public final CheckableImageButton endIconView;

    public CheckableButtonAccessibilityDelegate(CheckableImageButton imageButton) {
        endIconView = imageButton;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        // The state is read each time an event is built, so every event carries the button's
        // current checked value.
        event.setChecked(endIconView.isChecked());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, TrackerEvent info) {
        // The wrapped node info goes to the original delegate first; the checkable and checked
        // flags are set afterwards so they override anything that delegate wrote.
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        info.nodeInfo.setCheckable(true);
        info.nodeInfo.setChecked(endIconView.isChecked());
    }
}
