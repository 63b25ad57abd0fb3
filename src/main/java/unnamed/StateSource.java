/*
 * Models a load as state objects: one shared initial instance, a Loaded marker and a Failed state
 * that carries its error.
 */
package unnamed;

/**
 * A source of load states: the initial state, then loaded or failed.
 */
public interface StateSource {
    /**
     * Interface fields are implicitly static and final, so all implementers share this single
     * instance.
     */
    State INITIAL_STATE = new State();

    class State {
        public static final class Loaded extends State {
        }

        public static final class Failed extends State {
            public final Throwable error;

            public Failed(Throwable error) {
                this.error = error;
            }
        }
    }
}
