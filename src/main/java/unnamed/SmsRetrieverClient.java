/*
 * Client for the SMS retriever API with empty options and the default client config; all instances
 * share the one API spec built at class load.
 */
package unnamed;

import android.content.Context;

public abstract class SmsRetrieverClient extends ApiClient<ApiSpec.Options.Empty>
{
    public static final SmsClientBuilder clientImpl;
    public static final ApiSpec<ApiSpec.Options.Empty> API;

    public SmsRetrieverClient(final Context context) {
        super(context, SmsRetrieverClient.API, ApiSpec.Options.EMPTY, ApiClient.Config.DEFAULT);
    }

    static {
        // The key, the builder and the named spec are created once here and then passed to every
        // instance through its constructor.
        final ApiSpec.Key clientKey = new ApiSpec.Key();
        clientImpl = new SmsClientBuilder();
        API =new ApiSpec<ApiSpec.Options.Empty>("SmsRetriever.API", SmsRetrieverClient.clientImpl, clientKey);
    }
}
