/*
 * Volley request that fetches an access token and passes it to the TokenManager given to it.
 * parseNetworkResponse checks and reads the JSON body on the network side, stores the refresh
 * token and builds the AuthToken; deliverResponse then puts the token on the manager and runs the
 * callbacks that were waiting for it. getHeaders and getParams shape the outgoing request, and
 * parseNetworkError adds the method and URL to failures.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import android.os.SystemClock;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenRequest extends Request<TokenManager.AuthToken> {

    /**
     * Body parameters, returned unchanged by getParams.
     */
    public final Map params;
    /**
     * Auth method recorded with the token and saved with the refresh token, whichever method the
     * server response implies.
     */
    public final TokenManager.AuthMethod storedConfig;
    public final TokenManager authenticator;
    public final boolean refreshTokenAllowed;
    public final boolean useAuthHeader;

    public TokenRequest(TokenManager tokenManager, int method, String url, Response.ErrorListener listener, Map params,
            boolean useAuthHeader, boolean refreshTokenAllowed, TokenManager.AuthMethod storedConfig) {
        super(method, url, listener);
        this.authenticator = tokenManager;
        this.params = params;
        this.useAuthHeader = useAuthHeader;
        this.refreshTokenAllowed = refreshTokenAllowed;
        this.storedConfig = storedConfig;
    }

    @Override
    public void deliverResponse(TokenManager.AuthToken authToken) {
        ArrayList<TokenManager.AuthCallback> callbacks = null;
        TokenManager.AuthMethod stringType;
        // Storing the token and swapping the pending list happen under the manager's lock, so
        // callbacks queued concurrently go either into this batch or the new list, not both.
        synchronized (authenticator) {
            authenticator.token = authToken;
            stringType = authToken.method;
            callbacks = authenticator.pendingCallbacks;
            authenticator.pendingCallbacks = new ArrayList<>();
        }

        // Callbacks are run outside the lock, so a callback that calls back into the manager does
        // not run while the lock is held.
        authenticator.notifyCallbacks(callbacks, true, -1, null, null, stringType);
    }

    @Override
    public Map<String, String> getParams()  {
        return params;
    }

    @Override
    public Map<String, String> getHeaders()  {
        Map map = new HashMap();
        map.put("Accept", "application/json");
        if (useAuthHeader) {
        	// The header value is read when headers are requested, not when the request is built.
        	map.put("Authorization", authenticator.authHeader);
        }

        return map;
    }

    @Override
    public Response<TokenManager.AuthToken> parseNetworkResponse(NetworkResponse response) {
        String content = new String(response.data, StandardCharsets.UTF_8);
        try {
            JSONObject json = new JSONObject(content);
            String tokenType = json.getString("token_type");
            // Only bearer tokens are accepted, compared without regard to case; any other type, or
            // a missing field, ends as a ParseError.
            if (!"Bearer".equalsIgnoreCase(tokenType)) {
                return Response.error(new ParseError(new Exception("Unsupported token_type: " + tokenType)));
            }
            String accessToken = json.getString("access_token");
            // Lifetime is in seconds, defaulting to one hour; for example, expires_in 1800 gives
            // an expiry 1,800,000 ms past the current elapsed realtime.
            long expirationTime = json.optLong("expires_in", 3600);
            Objects.requireNonNull(authenticator);
            // Elapsed realtime keeps the expiry unaffected by changes to the wall clock.
            long expiresAt = SystemClock.elapsedRealtime() + (expirationTime * 1000);
            String refreshToken = null;
            // Without either condition the refresh token stays null, and null is what gets saved
            // and stored in the token.
            if (refreshTokenAllowed || AppConfig.authenticationAlwaysStoreRefreshToken.get()) {
                refreshToken = json.optString("refresh_token", null);
            }

            // An empty string is rejected, but a null refresh token, as when the field is absent
            // or not allowed, passes this check.
            if ("".equals(accessToken) || "".equals(refreshToken)) {
                return Response.error(new ParseError(new Exception("Token is empty")));
            } else {
            	// Save the refresh token together with the auth method
            	authenticator.saveToken(refreshToken, storedConfig);
                TokenManager.AuthToken token = new TokenManager.AuthToken(storedConfig, refreshToken, accessToken, expiresAt);
                // Cache headers come from the response, so Volley's cache rules apply to the token
                // response too.
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                return Response.success(token, cacheEntry);
            }
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public VolleyError parseNetworkError(VolleyError error) {
        // The wrapped exception carrying method and URL is attached as suppressed, and the
        // original error is returned unchanged.
        error.addSuppressed(HttpUtils.wrapException(error, getMethod(), getUrl()));
        return error;
    }
}
