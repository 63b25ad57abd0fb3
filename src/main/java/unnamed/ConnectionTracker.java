/*
 * Keeps one process-wide tracker that records each ServiceConnection it binds, so unbind can tell
 * tracked connections apart and drop them from its map. bind refuses components whose package is
 * stopped and binds UntrackedConnection instances directly. For any other connection, bind adds it
 * to the map before binding and removes it again if binding fails or throws. unbind swallows the
 * usual unbind exceptions, so calling it for an unknown or already unbound connection does not
 * throw.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Theo dõi các kết nối dịch vụ đã bind để có thể gỡ bind an toàn.
 */
public final class ConnectionTracker {
    public static final Object lock = new Object();
    @Nullable public static volatile ConnectionTracker instance;
    public ConcurrentHashMap<ServiceConnection, ServiceConnection> connectionMap = new ConcurrentHashMap<>();

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first read see a fully
     * built instance, and the lock ensures only one instance is created.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) synchronized (lock) {
            if (instance == null) {
                instance = new ConnectionTracker();
            }
        }
        ConnectionTracker tracker = instance;
        AttributeIds.checkNotNull(tracker);
        return tracker;
    }

    /**
     * The executor overload of bindService exists from API 29; older devices or a null executor
     * fall back to the plain overload.
     */
    public static final boolean bindCompat(Context context, Intent intent, ServiceConnection sc, int flags, @Nullable Executor executor) {
        if (Build.VERSION.SDK_INT < 29 || (executor == null)) {
            return context.bindService(intent, sc, flags);
        }
        return context.bindService(intent, flags, executor, sc);
    }

    public final void unbind(Context context, ServiceConnection sc) {
        // A tracked connection is unbound through its mapped value and removed from the map in
        // finally, even if unbinding throws something not caught here.
        if (!(sc instanceof UntrackedConnection) && connectionMap.containsKey(sc)) {
            try {
                ServiceConnection mapped = connectionMap.get(sc);
                try {
                    context.unbindService(mapped);
                } catch (IllegalArgumentException | IllegalStateException |
                         NoSuchElementException ignored) {
                }
            } finally {
                connectionMap.remove(sc);
            }
            return;
        }
        try {
            context.unbindService(sc);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
        }
    }

    /**
     * name is used only in the duplicate-binding log message.
     */
    public final boolean bind(final Context context, String name, final Intent intent, final ServiceConnection serviceConnection, int flags, @Nullable Executor executor) {
        ComponentName componentName = intent.getComponent();
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            "com.google.android.gms".equals(packageName);
            // If the package cannot be found, the lookup fails quietly and binding still goes
            // ahead.
            try {
                ApplicationInfo info = PackageWrappers.of(context).getApplicationInfo(packageName, 0);
                // Binding to a stopped package is refused.
                if ((info.flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignore) {
            }
        }
        if (serviceConnection instanceof UntrackedConnection) {
            return bindCompat(context, intent, serviceConnection, flags, executor);
        }
        // putIfAbsent keeps the first entry; the warning fires only when an equal but distinct
        // connection is already stored.
        ServiceConnection prev = connectionMap.putIfAbsent(serviceConnection, serviceConnection);
        if ((prev != null) && (serviceConnection != prev)) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, name, intent.getAction()));
        }
        boolean success;
        try {
            success = bindCompat(context, intent, serviceConnection, flags, executor);
        } catch (Throwable e) {
            // The two-argument remove deletes the entry only if it still maps to this exact
            // connection.
            connectionMap.remove(serviceConnection, serviceConnection);
            throw e;
        }
        if (!success) {
            connectionMap.remove(serviceConnection, serviceConnection);
            return false;
        }
        return success;
    }
}
