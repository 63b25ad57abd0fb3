/*
 * Brings a lifecycle callback up to the state recorded in a LifecycleStateHolder by calling its
 * methods in a fixed order. Each call is guarded by a minimum state. The holder supplies both the
 * state and an optional saved bundle, and the entry stored under key in that bundle is handed to
 * the first call.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Replays the lifecycle callbacks on a callback up to the holder's current state.
 */
public final class LifecycleStateRunnable implements Runnable {

    public final LifecycleStateHolder holder;
    public final LifecycleCallback callback;
    /**
     * Key of this callback's nested bundle inside the holder's saved state.
     */
    public final String key;

    public LifecycleStateRunnable(LifecycleStateHolder holder, LifecycleCallback lifecycleCallback, String str) {
        this.holder = holder;
        this.callback = lifecycleCallback;
        this.key = str;
    }

    @Override
    public final void run() {
        LifecycleStateHolder holder = this.holder;
        // The thresholds are cumulative. State 3 calls e, h and f but not i, state 1 calls only e,
        // and state 0 or lower calls nothing. Without a saved state, e receives null.
        if (holder.state > 0) {
            LifecycleCallback lifecycleCallback = this.callback;
            Bundle savedState = holder.savedState;
            lifecycleCallback.e(savedState != null ? savedState.getBundle(this.key) : null);
        }
        // holder.state is read again at each check, so a state change made during one call affects
        // the later steps.
        if (this.holder.state >= 2) {
            this.callback.h();
        }
        if (this.holder.state >= 3) {
            this.callback.f();
        }
        if (this.holder.state >= 4) {
            this.callback.i();
        }
    }
}
