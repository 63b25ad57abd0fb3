/*
 * Declares the operations of a client connection: queuing or running API requests, connecting and
 * disconnecting, receiving connection and suspension callbacks, reporting a connection failure for
 * an API, and querying the connected state.
 */
package unnamed;

import android.os.Bundle;

/**
 * Interface for a client connection.
 */
public interface ClientConnection {
	
    <A extends ApiInfo.AnyClient, R extends ApiResult, T extends com.google.android.gms.common.api.internal.a<R, A>> T enqueue(T request);
    <A extends ApiInfo.AnyClient, T extends com.google.android.gms.common.api.internal.a<? extends ApiResult, A>> T execute(T request);
    void connect();
    void disconnect();
    void onConnected(Bundle connectionHint);
    void onConnectionSuspended(int cause);

    void reportFailure(SessionStatus connectionResult, ApiInfo<?> api, boolean isFromCompleteRequest);
    boolean isConnected();
}
