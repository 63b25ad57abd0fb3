/*
 * Wraps a view's WindowId so that tokens compare and hash by that window identity.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

/**
 * A unique token representing the view's window.
 */
public final class WindowToken implements WindowIdentity {

    public final WindowId windowId;

    /**
     * @see WindowIdentity
     */
    public WindowToken(View view) {
        // Read once here, so the token keeps the window id seen at construction.
        windowId = view.getWindowId();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof WindowToken && ((WindowToken)o).windowId.equals(windowId);
    }

    @Override
    public final int hashCode() {
        return windowId.hashCode();
    }
}
