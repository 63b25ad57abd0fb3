/*
 * Each call returns whatever HttpUtils.createHttpClient builds; nothing is cached here.
 */
package unnamed;

import com.android.volley.toolbox.HttpStack;

/**
 * The HTTP stack of the request queue: the app's configured Apache client.
 */
public final class NetworkStack {
    public static HttpStack create() {
        return HttpUtils.createHttpClient();
    }
}
