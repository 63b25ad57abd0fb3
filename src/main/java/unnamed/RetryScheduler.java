package unnamed;

/**
 * Bộ điều hợp gọi lại để lên lịch thử lại một tác vụ.
 */
public final class RetryScheduler implements TaskQueue.Task {

  public final RetryOwner owner;
  public final RetryRequest callback;
  public final int attempt;

  public RetryScheduler(RetryOwner owner, RetryRequest callback, int attempt) {
    this.owner = owner;
    this.callback = callback;
    this.attempt = attempt;
  }

  @Override
  public final Object run() {
    // Reschedules the same callback with the attempt count raised by one.
    owner.scheduler.schedule(callback, attempt + 1);
    return null;
  }
}
