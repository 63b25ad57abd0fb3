/*
 * Publishes each dispatched state to a subject, starting with the initial state. Loaded states are
 * also mirrored as values, and Failed states as errors, into a single-event side channel.
 */
package unnamed;

public final class StateStore
implements StateSource {
    public final StateSubject<StateSource.State> subject = new StateSubject<>();
    public final SingleEvent<StateSource.State.Loaded> sideEffects = new SingleEvent<>();

    public StateStore() {
        this.dispatch(StateSource.INITIAL_STATE);
    }

    public final void dispatch(StateSource.State state) {
        // Emitted before the side channel so that every state, including other kinds, reaches
        // subscribers.
        this.subject.emit(state);
        if (state instanceof StateSource.State.Loaded) {
            this.sideEffects.setValue((StateSource.State.Loaded)state);
            return;
        }
        if (state instanceof StateSource.State.Failed) {
            this.sideEffects.setError(((StateSource.State.Failed)state).error);
        }
    }
}
