/*
 * Forwards state events to an ObservableState held only weakly, posting a StateUpdateTask to its
 * handler so that the update runs there; once the state is collected, events are dropped.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallbackListener extends BaseCallback {
    public final WeakReference<ObservableState> listenerRef;

    @Override
    public final void onEvent(StateEvent event) {
        ObservableState listener = this.listenerRef.get();
        if (listener != null) {
            listener.handler.post(new StateUpdateTask(listener, listener, event));
        }
    }

    public WeakCallbackListener(ObservableState listener) {
        this.listenerRef = new WeakReference<>(listener);
    }
}
