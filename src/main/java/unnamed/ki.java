/*
 * Runnable whose behaviour is chosen by kind. Kind 1 casts target to ShareJoyHost and runs the
 * wrapped runnable only while that host is added. Every other kind, not just 2, casts target to
 * RequestContext and passes the runnable to execute(). A target of the wrong type for its kind
 * fails with ClassCastException.
 */
package unnamed;

/**
 * SplashActivity's delayed step. Kind 1 runs the step if its fragment is still added; kind 2
 * hands the kind-1 runnable to the fragment's RequestContext when the splash time is over.
 */
public final class ki implements Runnable {

    public final Object target;
    public final Runnable runnable;
    public final int kind;

    public ki(Object target, Runnable runnable, int kind) {
        this.target = target;
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            if (((ShareJoyHost) target).isAdded()) {
                runnable.run();
            }
        } else {
            ((RequestContext) target).execute(runnable);
        }
    }
}
