package unnamed;

import com.android.volley.RetryPolicy;

import com.android.volley.VolleyError;
/**
 * Grows the timeout by {@link #backoffFactor} on each retry and stops retrying once
 * {@link #maxRetries} is exceeded.
 */
public final class ExponentialBackoff implements RetryPolicy {
    public final int maxRetries;
    public final float backoffFactor;
    public int currentDelay;
    public int retryCount;
    
    /**
     * @param initialTimeoutMs  The initial timeout for the policy.
     * @param maxNumRetries     The maximum number of retries.
     * @param backoffMultiplier Backoff multiplier for the policy.
     */
    public ExponentialBackoff(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        currentDelay = initialTimeoutMs;
        maxRetries = maxNumRetries;
        backoffFactor = backoffMultiplier;
    }
    
    @Override
    public int getCurrentTimeout() {
        return currentDelay;
    }
    
    @Override
    public int getCurrentRetryCount() {
        return retryCount;
    }
    
    @Override
    public void retry(VolleyError error) throws VolleyError {
        retryCount++;
        // Grows by factor plus one, e.g. 1000 ms with factor 1.0 becomes 2000 ms.
        currentDelay += (int) (currentDelay * backoffFactor);
        // Retries are allowed while retryCount stays at or below maxRetries; with 0, the first
        // retry throws.
        final boolean canRetry = retryCount <= maxRetries;
        if (!canRetry) {
            throw error;
        }
    }
}
