/*
 * Google Play services client for the SMS retriever API. It gives the base client the service
 * action, interface descriptor, minimum version and feature list. It also turns the bound IBinder
 * into a proxy for the rest of the code to call.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class SmsRetrieverClient2 extends GmsClient {
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        SmsRetrieverServiceProxy serviceProxy;
        // A null binder yields null. When the binder already has a local SmsRetrieverServiceProxy,
        // that object is reused instead of being wrapped in a new proxy.
        if (iBinder == null) {
            serviceProxy = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
            if (queryLocalInterface instanceof SmsRetrieverServiceProxy) {
                serviceProxy = (SmsRetrieverServiceProxy) queryLocalInterface;
            } else {
                serviceProxy = new SmsRetrieverServiceProxy(iBinder);
            }
        }
        return serviceProxy;
    }

    @Override
    public final Feature[] x() {
        return SmsRetrieverFeatures.ALL;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    public SmsRetrieverClient2(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // The fixed id 126, the settings and the callbacks are handed to the base client
        // unchanged.
        super(context, looper, 126, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }
}
