package unnamed;

import java.util.concurrent.Executor;

/**
 * RequestCallback forwards success and failure to its listeners on the given executor.
 */
public final class RequestCallback<T> implements Callbacks.SuccessListener<T>, Callbacks.ErrorListener {

		public final Executor executor;
		public final Callbacks.SuccessListener<T> successListener;
		public final Callbacks.ErrorListener errorListener;

		/**
		 * With no success listener, onSuccess does nothing and only failures are forwarded.
		 */
		public static Callbacks.ErrorListener wrapErrorListener(Executor executor, Callbacks.ErrorListener errorListener) {
				return new RequestCallback<>(executor, null, errorListener);
		}

		public RequestCallback(Executor executor, Callbacks.SuccessListener<T> successListener, Callbacks.ErrorListener errorListener) {
				this.executor = executor;
				this.successListener = successListener;
				this.errorListener = errorListener;
		}

		@Override
		public final void onSuccess(T result) {
				// Results are handed to the executor; a null listener drops the event without
				// scheduling anything.
				if (successListener != null) {
						executor.execute(new SuccessTask(this, result, 2));
				}
		}

		@Override
		public final void onFailure(Failure error) {
				if (errorListener != null) {
						executor.execute(new FailureTask(this, error, 3));
				}
		}
}
