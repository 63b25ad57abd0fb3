/*
 * Defers a fragment action as a Runnable. Each run builds an ActionRunnable2 with the same target
 * and kind and runs it at once, so nothing is kept between runs.
 */
package unnamed;

/**
 * An action that a fragment submits to run once it is resumed. Kind 4 runs the startup check of
 * a ReactivationFragment (ActionRunnable2 kind 4).
 */
public final class FragmentAction implements Runnable {

    public final Object target;
    public final int kind;

    public FragmentAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        new ActionRunnable2(target, kind).run();
    }
}
