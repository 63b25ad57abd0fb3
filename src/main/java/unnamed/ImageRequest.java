/*
 * A Volley request that decodes protobuf responses, either with a Parser or by rebuilding into a
 * Message.Builder, and adds Accept, language and authorization headers. For URLs under the auth
 * path prefix, getHeaders blocks the calling thread on a semaphore until a login started through
 * TokenManager reports back, and it throws when no access token results. The bearer token it sends
 * from the cache is kept in token so that AuthErrorListener can expire it after a 401. Every retry
 * policy set on the request is wrapped so that 4xx responses and failed method-1 (POST in Volley)
 * requests are not retried.
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;

import de.tmobile.android.app.rbt.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

public class ImageRequest<T> extends Request {

    public final Message.Builder builder;
    public final Response.Listener<T> listener;
    public String token;
    public Parser<T> parser;

    public ImageRequest(int method, String url, Parser<T> parser, Response.ErrorListener errorListener,
                        Response.Listener<T> listener) {
        // This constructor leaves builder null, so responses must go through the parser branch of
        // parseNetworkResponse.
        this(method, url, (Message.Builder) null, errorListener, listener);
        this.parser = parser;
    }

    public ImageRequest(int method, String url, Message.Builder builder, Response.ErrorListener errorListener,
                        Response.Listener<T> listener) {
        super(method, url, errorListener);
        this.builder = builder;
        this.listener = listener;

        // Method 1 is POST in Volley, and its responses are kept out of the cache.
        if (method == 1)
            setShouldCache(false);
    }

    @Override
    public final Request<?> setRetryPolicy(RetryPolicy errorListener) {
        // Each policy passed in is wrapped, so auth expiry and the 4xx rule apply whatever policy
        // the caller supplies.
        super.setRetryPolicy(new AuthErrorListener(errorListener));
        return this;
    }

    @Override
    public final void deliverResponse(Object response) {
        // Unchecked cast; it holds because parseNetworkResponse only produces T values.
        listener.onResponse((T) response);
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        final HashMap<String, String> headers = new HashMap<>();

        boolean isAuth;

        try {
            final URL url = new URL(getUrl());
            // A URL that fails to parse is logged and treated as not needing auth.
            isAuth = url.getPath().startsWith(AppConfig.authUrlPathPrefix.getValue());
        } catch(MalformedURLException e) {
            AppUtils.log(e);
            isAuth = false;
        }

        // Auth endpoints also accept JSON, though parseNetworkResponse still only accepts
        // protobuf.
        headers.put("Accept", isAuth ? "application/x-protobuf, application/json" : "application/x-protobuf");
        headers.put("Accept-Language", RbtPlusApplication.instance.getResources().getString(R.string.accept_language));

        // Cleared on every call so that a token from an earlier attempt is never expired by a
        // later 401.
        token = null;

        if(isAuth) {
            final TokenManager tokenManager = TokenManager.instance;
            String accessToken = tokenManager.getAccessToken();

            if(accessToken == null) {
                LoginCallback loginCallback = new LoginCallback(tokenManager);
                tokenManager.authenticate(loginCallback, null);

                // block until the login attempt reports back
                try {
                    // The semaphore starts with no permits, so this waits until onSuccess or
                    // onFailure releases one; on interrupt the flag is restored and the token is
                    // read again anyway.
                    loginCallback.loginLatch.acquire();
                } catch(InterruptedException e) {
                    AppUtils.log(e);
                    Thread.currentThread().interrupt();
                }

                accessToken = tokenManager.getAccessToken();

                if(accessToken == null) {
                    // Failure checks in order: no refresh token gives AuthFailureError, error code
                    // -102 gives ProvisioningException, and anything else gives LoginException,
                    // with the cause attached when one was reported.
                    final boolean haveCredentials = tokenManager.getOrLoadToken().refreshToken != null;

                    if(!haveCredentials) {
                        throw new AuthFailureError();
                    }

                    if (loginCallback.errorCode == -102)
                        throw new ProvisioningException();

                    if (loginCallback.failure != null)
                        throw new LoginException("login failed: " + loginCallback.message, loginCallback.failure);
                    else
                        throw new LoginException("login failed: " + loginCallback.message);
                }
            } else {
                // Only a token that was already cached is recorded; a token obtained by the login
                // above is sent but not stored, so a 401 on it expires nothing.
                token = accessToken;
            }

            headers.put("Authorization", "Bearer " + accessToken);
        } else {
            // Matches the seven characters "/oauth/" directly after baseUrl, for example baseUrl +
            // "/oauth/token", and then checks the prefix itself.
            if(getUrl().regionMatches(ServerUrls.baseUrl.length(), "/oauth/", 0, 7) && getUrl().startsWith(ServerUrls.baseUrl))
                headers.put("Authorization", TokenManager.instance.authHeader);
        }

        return headers;
    }

    @Override
    public final VolleyError parseNetworkError(VolleyError volleyError) {
        // The wrapped error is only logged; Volley receives the original error unchanged.
        AppUtils.log(HttpUtils.wrapException(volleyError, getMethod(), getUrl()));
        return volleyError;
    }

    @Override
    public final Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The MIME type must equal application/x-protobuf, ignoring case; any other type, JSON
            // included, ends as a ParseError.
            if(!"application/x-protobuf".equalsIgnoreCase(HttpUtils.parseMimeType(response))) {
                return Response.error(new ParseError(response));
            }
            if (parser != null)
                return Response.success(parser.parseFrom(response.data), HttpHeaderParser.parseCacheHeaders(response));
            // The builder is shared by every response of this request, so clearing it first stops
            // fields of an earlier response from merging in.
            builder.clear();
            final Message.Builder protoBuilder = builder;
            protoBuilder.mergeFrom(response.data);
            final Message retrievedObject = protoBuilder.build();
            final Cache.Entry cache = HttpHeaderParser.parseCacheHeaders(response);
            return Response.success((T) retrievedObject, cache);

        } catch(Throwable e) {
            // Catching Throwable turns every decode failure, errors included, into a ParseError
            // rather than letting it escape.
            return Response.error(new ParseError(e));
        }
    }

    public final class AuthErrorListener implements RetryPolicy {
        public final RetryPolicy delegate;

        public AuthErrorListener(RetryPolicy delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void retry(VolleyError error) throws VolleyError {
            final NetworkResponse networkResponse = error.networkResponse;
            if(networkResponse != null) {
                // The token is read and cleared together, so it can drive at most one expiry.
                final String token = ImageRequest.this.token;
                ImageRequest.this.token = null;
                // A 401 expires the token only if TokenManager still holds that same token, in
                // case another request has replaced it. Returning without throwing tells Volley to
                // retry without spending one of the delegate's attempts.
                if(networkResponse.statusCode == 401 && token != null) {
                    final TokenManager tokenManager = TokenManager.instance;
                    if(token.equals(tokenManager.getAccessToken())) {
                        tokenManager.expireAccessToken();
                    }
                    return;
                }

                // Any other 4xx status fails at once.
                if(networkResponse.statusCode >= 400 && networkResponse.statusCode < 500)
                    throw error;
            }

            // A POST that failed with no 4xx status is also never retried.
            if (getMethod() == 1)
                throw error;

            delegate.retry(error);
        }

        @Override
        public final int getCurrentRetryCount() {
            return delegate.getCurrentRetryCount();
        }

        @Override
        public final int getCurrentTimeout() {
            return delegate.getCurrentTimeout();
        }
    }

    /**
     * Holds the outcome of one login for getHeaders; the fields are written before the permit is
     * released, so the waiting thread reads them after acquire returns.
     */
    public static final class LoginCallback implements TokenManager.AuthCallback {
        public final Semaphore loginLatch;
        public final TokenManager tokenManager;

        public String message;
        public Exception failure;
        public int errorCode;

        public LoginCallback(TokenManager tokenManager) {
            this.loginLatch = new Semaphore(0);
            this.tokenManager = tokenManager;
        }

        @Override
        public final void onFailure(int errorCode, String errorMessage, Exception e) {
            this.failure = e;
            this.message = errorMessage;
            this.errorCode = errorCode;
            this.loginLatch.release();
        }

        @Override
        public final void onSuccess() {
            this.loginLatch.release();
        }
    }
}
