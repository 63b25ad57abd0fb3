/*
 * Listens for an API task's completion and, when telemetry allows it, posts an InvocationRecord of
 * the outcome and timing to the ApiManager's handler. onComplete finds the connection for apiKey
 * and merges the root TelemetryConfigManager limits with the per-method config chosen by
 * findThrottlingConfig. It then maps the task result to status codes. intervalMs and
 * startElapsedRealtime are captured when the call starts, so the duration can be measured here.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

public final class ApiTaskReporter<T> implements OnCompleteListener<T> {

    public final ApiManager manager;
    public final int apiId;
    public final ScopedKey<?> apiKey;
    /**
     * Start time in wall-clock milliseconds; a value of 0 or less turns timing off for this
     * report.
     */
    public final long intervalMs;
    public final long startElapsedRealtime;
    
    public ApiTaskReporter(ApiManager manager, int apiId, ScopedKey apiKey,
                long intervalMs, long startElapsedRealtime) {
            this.manager = manager;
            this.apiId = apiId;
            this.apiKey = apiKey;
            this.intervalMs = intervalMs;
            this.startElapsedRealtime = startElapsedRealtime;
        }
    
    /** 
     * Get the throttling config for an API.
     * The config will be null if we should not do throttled logging for this request.
     */
    public static MethodLoggingConfig findThrottlingConfig(ApiConnection<?> connectionInfo, BaseClient<?> api, int methodId) {
        TelemetryConfiguration telemetryConfiguration = api.telemetryConfiguration;
        MethodLoggingConfig methodInvocation = telemetryConfiguration == null ? null : telemetryConfiguration.methodConfig;
        if (methodInvocation == null || !methodInvocation.loggingEnabled) {
            return null;
        }

        // When an allow list is present it decides alone and the block list is ignored; the block
        // list is consulted only when there is no allow list. For example, allowed {3, 7} with
        // methodId 5 yields null even if 5 is not blocked.
        int[] allowedMethods = methodInvocation.allowedMethods;
        if (allowedMethods != null) {
            boolean allowed = false;
            for (int allowedMethod : allowedMethods) {
                if (allowedMethod == methodId) {
                    allowed = true;
                    break;
                }
            }
            if (!allowed) {
                return null;
            }
        } else {
            int[] blockedMethods = methodInvocation.blockedMethods;
            if (blockedMethods != null) {
                for (int blockedMethod : blockedMethods) {
                    if (blockedMethod == methodId) {
                        return null;
                    }
                }
            }
        }

        // The config is returned only while the connection has fewer invocations than
        // maxInvocations; with maxInvocations 10, a count of 10 already returns null.
        if (connectionInfo.invocationCount < methodInvocation.maxInvocations) {
            return methodInvocation;
        }

        return null;
    }


    @Override
    public final void onComplete(PendingValue<T> task) {

        if (!manager.isEnabled()) {
            return;
        }

        // Logging disabled by the root configuration
        RootTelemetryConfig rootTelemetryConfig = TelemetryConfigManager.getInstance().config;
        if (rootTelemetryConfig != null && !rootTelemetryConfig.enabled) {
            return;
        }

        // The report is dropped when no connection is registered for apiKey, or when its client is
        // not a BaseClient, because the server version and the config come from that client.
        ApiConnection<?> connectionInfo = (ApiConnection<?>) manager.connections.get(apiKey);
        if (!(connectionInfo != null && connectionInfo.client instanceof BaseClient)) {
            return;
        }

        BaseClient<?> api = (BaseClient<?>) connectionInfo.client;

        boolean shouldLogRequest = intervalMs > 0;
        int gCoreServerVersion = api.serverVersion;

        // Defaults used when no root config is loaded: maxInvocations 100, period 5000 and version
        // 0.
        int rateLimitingDenominator = 100;
        int method = 0;
        int rateLimitingMode = 5000;

        if (rootTelemetryConfig != null) {
            shouldLogRequest &= rootTelemetryConfig.timingEnabled;
            rateLimitingMode = rootTelemetryConfig.period;
            rateLimitingDenominator = rootTelemetryConfig.maxInvocations;
            method = rootTelemetryConfig.version;
            
            boolean hasTelemetryConfiguration = api.telemetryConfiguration != null;
            
            // The per-method config replaces only the timing flag and maxInvocations, while period
            // and version keep their root values. It is skipped while the client is connecting.
            if (hasTelemetryConfiguration && !api.isConnecting()) {
                MethodLoggingConfig telemetryConfig = findThrottlingConfig(connectionInfo, api, apiId);
                if (telemetryConfig == null) {
                    // This method is not configured to be logged
                    return;
                }

                shouldLogRequest =
                    telemetryConfig.timingEnabled && (intervalMs > 0);

                rateLimitingDenominator =
                     telemetryConfig.maxInvocations;
            }
        }

        int statusCode;
        int connectionResultCode;
        
        // Success gives 0/0 and cancellation gives 100/-1. An ApiCallException takes its codes
        // from its Status and SessionStatus, with -1 when there is no SessionStatus. Any other
        // failure gives 101/-1.
        if (task.isSuccessful()) {
            statusCode = 0;
            connectionResultCode = 0;
        } else if (task.isCanceled()) {
            statusCode = 100;
            connectionResultCode = -1;
        } else {
            Exception exception = task.getException();
            if (exception instanceof ApiCallException) {
                Status taskStatus = ((ApiCallException) exception).status;
                statusCode = taskStatus.d;
                SessionStatus connectionResult = taskStatus.g;
                connectionResultCode = connectionResult == null ? -1 : connectionResult.code;
            } else {
                statusCode = 101;
                connectionResultCode = -1;
            }
        }
        
        long startTimeMs = 0;
        long endSystemTimeMs = 0;
        int requestElapsedTime = -1;
        // Without timing the record carries start and end 0 and elapsed -1; the elapsed value is
        // narrowed to int milliseconds.
        if (shouldLogRequest) {
            startTimeMs = intervalMs;
            endSystemTimeMs = System.currentTimeMillis();
            requestElapsedTime = (int) (SystemClock.elapsedRealtime() - startElapsedRealtime);   
        } 
        
        Handler handler = this.manager.handler;
        InvocationRecord methodInvocationTelemetry = new InvocationRecord(apiId,
            statusCode, connectionResultCode,
            startTimeMs, endSystemTimeMs, null, null, gCoreServerVersion, requestElapsedTime);
        InvocationReport config = new InvocationReport(methodInvocationTelemetry, method,
            rateLimitingMode, rateLimitingDenominator);
        // The report goes to manager.handler as message 18, so it is processed on that handler's
        // thread rather than in this listener.
        handler.sendMessage(handler.obtainMessage(18, config));
        
    }
}
