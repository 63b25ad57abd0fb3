package unnamed;

/**
 * The kept error state of a page, so that a recreated view shows the error again.
 */
public final class LoadingState extends ErrorResult {
}
