/*
 * Adapts Volley callbacks so the real listeners run on a chosen executor, not on the delivering
 * thread. Either listener may be null: wrapErrorListener builds an error-only callback, and events
 * for a null side are dropped without scheduling anything.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import java.util.concurrent.Executor;

/**
 * RequestCallback forwards success and failure to its listeners on the given executor.
 */
public final class RequestCallback<T> implements Response.Listener<T>, Response.ErrorListener {

		public final Executor executor;
		public final Response.Listener<T> successListener;
		public final Response.ErrorListener errorListener;

		public static Response.ErrorListener wrapErrorListener(Executor executor, Response.ErrorListener errorListener) {
				return new RequestCallback<>(executor, null, errorListener);
		}

		/**
		 * One object that handles both the result and the failure.
		 */
		public static <T, L extends Response.Listener<T> & Response.ErrorListener> RequestCallback<T> of(Executor executor, L listener) {
				// One object fills both roles, so it receives both outcomes, each dispatched
				// through the executor.
				return new RequestCallback<>(executor, listener, listener);
		}

		public RequestCallback(Executor executor, Response.Listener<T> successListener, Response.ErrorListener errorListener) {
				this.executor = executor;
				this.successListener = successListener;
				this.errorListener = errorListener;
		}

		@Override
		public final void onResponse(T result) {
				if (successListener != null) {
						executor.execute(new SuccessTask(this, result, 2));
				}
		}

		@Override
		public final void onErrorResponse(VolleyError error) {
				if (errorListener != null) {
						// Each callback submits a fresh task, so the executor decides thread and
						// ordering and nothing runs inline.
						executor.execute(new FailureTask(this, error, 3));
				}
		}
}
