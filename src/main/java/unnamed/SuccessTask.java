/*
 * Runnable that holds a result and, when run, passes it to the callback's
 * successListener.onResponse on whatever thread runs it.
 */
package unnamed;

/**
 * Hands a request's result to the success listener of its RequestCallback, on the callback's
 * executor.
 */
public final class SuccessTask implements Runnable {

    public final RequestCallback callback;
    public final Object result;
    public final int kind;

    public SuccessTask(RequestCallback callback, Object result, int kind) {
        this.callback = callback;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() {
        callback.successListener.onResponse(result);
    }
}
