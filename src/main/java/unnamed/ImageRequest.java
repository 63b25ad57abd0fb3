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

/**
 * Request whose success body is a protobuf merged into the shared builder; auth-path requests
 * block for a login when no access token is held.
 */
public class ImageRequest<T extends ProtoMessage, B extends ToneListMessage.Builder> extends Request {

    public final B builder;
    public final Callbacks.SuccessListener<T> listener;
    public String token;

    public ImageRequest(int method, String url, B builder, Callbacks.ErrorListener errorListener,
                        Callbacks.SuccessListener<T> listener) {
        super(method, url, errorListener);
        this.builder = builder;
        this.listener = listener;

        // Requests with method 1 are never cached.
        if (method == 1)
            shouldCache = false;
    }

    @Override
    public final Request<?> wrapErrorListener(RetryErrorListener errorListener) {
        retryPolicy = new AuthErrorListener(errorListener);
        return this;
    }

    @Override
    public final void deliverResponse(Object response) {
        listener.onResponse((T) response);
    }

    @Override
    public final Map<String, String> getHeaders() {
        final HashMap<String, String> headers = new HashMap<>();

        boolean isAuth;

        try {
            final URL url = new URL(this.url);
            // A malformed URL is logged and treated as a non-auth request.
            isAuth = url.getPath().startsWith(AppConfig.authUrlPathPrefix.getValue());
        } catch(MalformedURLException e) {
            AppUtils.log(e);
            isAuth = false;
        }

        headers.put("Accept", isAuth ? "application/x-protobuf, application/json" : "application/x-protobuf");
        headers.put("Accept-Language", RbtPlusApplication.instance.getResources().getString(R.string.accept_language));

        // Cleared on every header build, so only a token that already existed before this call is
        // kept for the 401 check.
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
                    // onFailure releases one. If interrupted, the flag is restored and the token
                    // is checked again below.
                    loginCallback.loginLatch.acquire();
                } catch(InterruptedException e) {
                    AppUtils.log(e);
                    Thread.currentThread().interrupt();
                }

                accessToken = tokenManager.getAccessToken();

                if(accessToken == null) {
                    // A null error from getOrLoadToken() ends in AuthenticationError before the
                    // login details are looked at.
                    final boolean haveCredentials = tokenManager.getOrLoadToken().error != null;

                    if(!haveCredentials) {
                        throw new AuthenticationError();
                    }

                    // Error code -102 from the login callback maps to ProvisioningException.
                    if (loginCallback.errorCode == -102)
                        throw new ProvisioningException();

                    if (loginCallback.failure != null)
                        throw new LoginException("login failed: " + loginCallback.message, loginCallback.failure);
                    else
                        throw new LoginException("login failed: " + loginCallback.message);
                }
            } else {
                token = accessToken;
            }

            headers.put("Authorization", "Bearer " + accessToken);
        } else {
            // Checks for "/oauth/" (7 characters) directly after the base URL. The startsWith
            // check confirms the request is really on that base.
            if(url.regionMatches(ServerUrls.baseUrl.length(), "/oauth/", 0, 7) && url.startsWith(ServerUrls.baseUrl))
                headers.put("Authorization", TokenManager.instance.authHeader);
        }

        return headers;
    }

    @Override
    public final RequestError handleError(RequestError volleyError) {
        AppUtils.log(HttpUtils.wrapException(volleyError, method, url));
        return volleyError;
    }

    @Override
    public final Callbacks<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any non-protobuf body, including JSON from auth paths, becomes a ParseError.
            if(!"application/x-protobuf".equalsIgnoreCase(HttpUtils.parseMimeType(response))) {
                return new Callbacks<>(new ParseError(response));
            }
            // The builder is reused across responses, so earlier fields must be cleared before
            // merging.
            builder.clear();
            final AbstractProtoMessage.Builder protoBuilder = (AbstractProtoMessage.Builder) builder;
            protoBuilder.mergeFrom(response.data);
            final ProtoMessage retrievedObject = protoBuilder.build();
            final Cache.Entry cache = HeaderUtils.parseCacheHeaders(response);
            return new Callbacks<>((T) retrievedObject, cache);

        } catch(Throwable e) {
            // Any failure while merging or building, including the casts, is returned as a
            // ParseError instead of thrown.
            return new Callbacks<>(new ParseError(e));
        }
    }

    public final class AuthErrorListener implements RetryErrorListener {
        public final RetryErrorListener delegate;

        public AuthErrorListener(RetryErrorListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void onError(RequestError error) throws RequestError {
            final NetworkResponse networkResponse = error.networkResponse;
            if(networkResponse != null) {
                // Read and cleared together, so one token triggers expiry at most once.
                final String token = ImageRequest.this.token;
                ImageRequest.this.token = null;
                if(networkResponse.statusCode == 401 && token != null) {
                    final TokenManager tokenManager = TokenManager.instance;
                    // Expire only if the token is still current, so a token refreshed in the
                    // meantime is kept.
                    if(token.equals(tokenManager.getAccessToken())) {
                        tokenManager.expireAccessToken();
                    }
                    // A 401 with a sent token returns without throwing or reaching the delegate.
                    return;
                }

                if(networkResponse.statusCode >= 400 && networkResponse.statusCode < 500)
                    throw error;
            }

            // Errors on method 1 requests never reach the delegate.
            if (method == 1)
                throw error;

            delegate.onError(error);
        }

        @Override
        public final int getMaxRetries() {
            return delegate.getMaxRetries();
        }

        @Override
        public final int getBackoffMultiplier() {
            return delegate.getBackoffMultiplier();
        }
    }

    /**
     * Each callback releases one permit, which wakes the thread blocked in getHeaders.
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
