/*
 * Implements the service API client and ServiceConnection with no service behind them. The query
 * methods return fixed values: an empty intent, false, 0, empty scopes and features, and a null
 * message. The callback methods do nothing. The connection methods, getEndpointPackageName and
 * both ServiceConnection callbacks throw instead of returning.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

public final class StubApiClient implements ServiceApi.Client, ServiceConnection {
    @Override
    public final Intent getSignInIntent() {
        return new Intent();
    }

    @Override
    public final void onSignOut(BaseClient.SignOutCallbacks signInConnectionListener) {
    }

    @Override
    public final void connect(BaseClient.ConnectionCallbacks getServiceBrokerCallback) {
        Thread.currentThread();
        // throw null raises a NullPointerException, so connect, both disconnect methods,
        // isConnecting and isConnected never return normally.
        throw null;
    }

    @Override
    public final void disconnect(String reason) {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final boolean isConnecting() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final boolean providesSignIn() {
        return false;
    }

    @Override
    public final boolean isConnected() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final boolean requiresPlayServices() {
        return false;
    }

    @Override
    public final int getMinApkVersion() {
        return 0;
    }

    @Override
    public final Set<Scope> getScopes() {
        // Collections.emptySet is immutable, so callers cannot add scopes to it.
        return Collections.emptySet();
    }

    @Override
    public final ApiFeature[] getAvailableFeatures() {
        // A new zero-length array is returned on each call.
        return new ApiFeature[0];
    }

    @Override
    public final void getRemoteService(AccountAccessor signIn, Set<Scope> scopes) {
    }

    @Override
    public final boolean requiresSignIn() {
        return false;
    }

    @Override
    public final String getLastDisconnectMessage() {
        return null;
    }

    @Override
    public final String getEndpointPackageName() {
        AttributeIds.checkNotNull(null);
        throw null;
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }

    @Override
    public final void disconnect() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Both ServiceConnection callbacks throw as well, so binding this object fails as soon as
        // the system reports a connect or disconnect.
        throw null;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        throw null;
    }
}
