package unnamed;

/** The task of a Play services call; vn0 is its implementation. */
public abstract class q50 {
}
