package unnamed;

/** The task executors: a is the main thread. */
public final class u50 {
    public static final qn0 a = new qn0();

    private u50() {
    }
}
