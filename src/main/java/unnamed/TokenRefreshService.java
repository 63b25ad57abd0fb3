/*
 * Started service that calls onTokenRefresh synchronously on each start command and then stops
 * itself.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Told of a new push token: the messaging service (BasePushService) starts it with the
 * "com.google.firebase.INSTANCE_ID_EVENT" action, which its subclass is registered for.
 */
public abstract class TokenRefreshService extends Service {

    public abstract void onTokenRefresh();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        // Stopping with the start id has no effect if a newer start has arrived, and
        // START_NOT_STICKY means the service is not restarted after being killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
