package unnamed;

/**
 * Receives the pending value when it completes.
 */
public interface OnCompleteListener<TResult> {
	
    void onComplete(final PendingValue<TResult> task);
}
