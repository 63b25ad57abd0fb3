/*
 * A single-method callback that takes a Bundle and returns nothing.
 */
package unnamed;

import android.os.Bundle;

/**
 * Receives a state bundle (a connection's hint or an analytics event's parameters).
 */
public interface ViewCallbacks {
    void restoreState(Bundle state);
}
