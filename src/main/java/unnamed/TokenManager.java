/*
 * Keeps the current authentication token in memory and stores the refresh token and method name,
 * encrypted, in default SharedPreferences, loading them lazily on first access. New tokens are
 * obtained by trying AuthMethods in order. Each method's start builds a TokenRequest through
 * enqueueRequest and adds it to the application's request queue. authenticate queues callers so
 * that only the first one starts a request and later ones wait for the same outcome. Failures come
 * back through onErrorResponse, which maps them to codes and calls notifyFailure to drain the
 * queued callbacks.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenManager implements Response.ErrorListener{
    /**
     * CarrierMethod and PasswordMethod reach the manager through this field, so it must be set
     * before either one starts.
     */
    public static TokenManager instance;
    /**
     * Set by the static initializer and used here only to build authHeader.
     */
    public static final String clientSecret;
    /**
     * Has no method, refresh token or access token. Installing it instead of null stops
     * getOrLoadToken from reading preferences again after a clear.
     */
    public static final AuthToken emptyToken = new AuthToken((AuthMethod) null, (String) null);
    public final Context appContext;
    public final PrefsCipher cipher = new PrefsCipher();
    /**
     * Tried in order by authenticate when no method is given: the refresh token first, then the
     * carrier flow.
     */
    public final List<AuthMethod> defaultMethods = Arrays.asList(new RefreshTokenMethod(), new CarrierMethod(true));
    /**
     * Used only by loadToken to map a stored method name back to an object. The PasswordMethod has
     * null credentials and exists so that the name "Password" resolves.
     */
    public final List<AuthMethod> fallbackMethods = Arrays.asList(new RefreshTokenMethod(), new CarrierMethod(true), new PasswordMethod((String) null, (String) null, false));
    /**
     * An HTTP Basic header built once in the constructor from the client id and clientSecret,
     * joined by a colon.
     */
    public final String authHeader;
    public final SharedPreferences prefs;
    /**
     * A non-empty list means an authentication is in flight. notifyFailure swaps it for a new
     * list, so each round's callbacks are notified once.
     */
    public ArrayList<AuthCallback> pendingCallbacks = new ArrayList();
    /**
     * Null means not loaded yet. After getOrLoadToken it is never null again, because both
     * loadToken and clearToken assign it.
     */
    public AuthToken token;

    // The client secret is stored Base64-encoded and XOR-masked.
    static {
        byte[] bytes = Base64.decode("NGtUVisrMjn0o/bSk7uTgnlrGVwH", Base64.DEFAULT);
        int mask = 1;
        for (int index = 0; index < bytes.length; index++) {
            // Byte i is XORed with 17 to the power i. Only the low 8 bits of the mask reach the
            // byte, so the third byte uses 289, whose low byte is 33.
            bytes[index] ^= mask;
            mask *= 17;
        }
        // Decodes with the platform's default charset.
        clientSecret = new String(bytes);
    }

    public TokenManager(Context context) {
        this.token = null;
        // Keeps only the application context, so the manager does not hold on to the context it
        // was given.
        this.appContext = context.getApplicationContext();
        this.prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        this.authHeader = "Basic " + Base64.encodeToString((new StringBuilder().append("YOUR_CLIENT_ID:").append(clientSecret).toString()).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static void enqueueRequest(TokenManager tokenManager, String url, int method, Map params, boolean secure, boolean silent, AuthMethod authMethod){
        // The manager is passed both as owner and as error listener, so failures land in
        // onErrorResponse. Caching is turned off so a token response is never served from the
        // cache.
        Request<?> request = new TokenRequest(tokenManager, method, url, tokenManager, params, secure, silent, authMethod);
        request.setShouldCache(false);
        RbtPlusApplication.instance.enqueue(request);
    }

    /**
     * Returns null when the phone-state permission is missing, on API 29 or later where no lookup
     * is tried, or when the reflective call fails (the failure is logged).
     */
    public static String getSubscriberId(Context context) {
        if (!AppUtils.canReadPhoneState(context)) {
            return null;
        }
        if (Build.VERSION.SDK_INT < 29) {
            Object telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                return (String) telephonyManager.getClass().getMethod("getSubscriberId", new Class[0]).invoke(telephonyManager, new Object[0]);
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }
        return null;
    }

    /**
     * Loads first so that token is not null. It then keeps the method and refresh token but drops
     * the access token, so getValidAccessToken returns null until a new one is stored.
     */
    public final synchronized void expireAccessToken() {
        getOrLoadToken();
        this.token = this.token.accessToken != null ? new AuthToken(this.token.method, this.token.refreshToken) : this.token;
    }

    public final synchronized void clearToken() {
        this.token = emptyToken;
        // Removes both the legacy and the new preference keys. apply writes in the background.
        this.prefs.edit().remove("fallback-new").remove("fallback").apply();
    }

    public final String getAndroidId(){
        String token = Settings.Secure.getString(this.appContext.getContentResolver(), "android_id");
        // An empty ID falls back to "no-sim-key". saveToken and loadToken use this value as the
        // encryption key.
        return !TextUtils.isEmpty(token) ? token : "no-sim-key";
    }

    /**
     * Returns null when the configured path is empty, the URL is malformed, or the configured
     * method is not GET, POST or PUT. The int returned is Volley's Request.Method value.
     */
    public final AuthEndpoint buildTokenRequest(){
        URL url;
        int methodInt;
        String methodString= AppConfig.mobileAuthenticationUrl.getValue();
        if (TextUtils.isEmpty(methodString)) {
            return null;
        }
        try {
            // The trailing slash makes a relative path extend the base URL's path, while a path
            // starting with '/' replaces it.
            url = new URL(new URL(ServerUrls.baseUrl + '/'), methodString);
        } catch (MalformedURLException e) {
            AppUtils.logException(e);
            return null;
        }
        // Locale.ROOT keeps "post" matching "POST" whatever the device's default locale is.
        switch (AppConfig.mobileAuthenticationMethod.getValue().toUpperCase(Locale.ROOT)) {
            case "POST": {
                methodInt = 1;
                break;
            }
            case "PUT": {
                methodInt = 2;
                break;
            }
            case "GET": {
                methodInt = 0;
                break;
            }
            default: {
                return null;
            }
        }
        return new AuthEndpoint(url.toExternalForm(), methodInt, AppConfig.mobileAuthenticationScc.getValue());
        
    }
    public final synchronized TokenManager.AuthToken getOrLoadToken() {
        if (this.token == null) {
            loadToken();
        }
        return this.token;
    }

    public final boolean hasCredentials() {
        AuthToken token= getOrLoadToken();
        // True when a refresh token is stored or the access token has not expired.
        return token.refreshToken != null || token.getValidAccessToken() != null;
    }

    /**
     * Returns true only when connected over a mobile network type (Android types 0, 2, 3, 4 or 5)
     * whose subtype bit is clear in the configured mask. It returns false when there is no
     * connection or on any other type, such as Wi-Fi.
     */
    public final boolean isRestrictedNetwork() {
        boolean result = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) this.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return false;
        }
        switch (activeNetworkInfo.getType()) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
                // Each set bit in the mask forbids one mobile network subtype.
                int forbiddenMask = AppConfig.authentication3gForbiddenNetworks.getValue();
                // For example, subtype 3 gives 1 << 3 = 8. A mask of 8 blocks it, so the result is
                // false, and a mask of 0 allows it, so the result is true. Java uses only the low
                // five bits of the shift count.
                if (((1 << activeNetworkInfo.getSubtype()) & forbiddenMask) == 0) {
                    return true;
                }
                return result;
            default:
                return result;
        }
    }

    public final void loadToken() {
        TokenManager.AuthMethod authMethod = null;
        // The legacy key is read first. The new key is used only when the legacy one is empty.
        String stored = this.prefs.getString("fallback", null);
        boolean isNewFormat = false;
        if (TextUtils.isEmpty(stored)) {
            stored = this.prefs.getString("fallback-new", null);
            isNewFormat = true;
        }
        // Chooses the decryption key. The new format uses the Android ID. The legacy format uses
        // "no-sim-key" on API 29 or later, and below that the subscriber ID, or "no-sim-key" when
        // there is none.
        String key = (isNewFormat || Build.VERSION.SDK_INT < 29) ? null : "no-sim-key";
        if (TextUtils.isEmpty(key)) {
            if (isNewFormat) {
                key = getAndroidId();
            } else {
                String subscriberId = getSubscriberId(this.appContext);
                key = TextUtils.isEmpty(subscriberId) ? "no-sim-key" : subscriberId;
            }
        }
        if (!TextUtils.isEmpty(stored)) {
            try {
                String json = this.cipher.decrypt(key, stored, isNewFormat);
                // Only text wrapped in braces is parsed. Anything else falls through to
                // clearToken.
                if (json.startsWith("{") && json.endsWith("}")) {
                    JSONObject object = new JSONObject(json);
                    // getString throws when a key is missing, so a record without "r" or "m" ends
                    // in the catch and clearToken.
                    String refreshToken = object.getString("r");
                    String methodName = object.getString("m");
                    // If the name matches no fallback method, authMethod stays null and the token
                    // is still built with its refresh token.
                    if (!TextUtils.isEmpty(methodName)) {
                        Iterator<TokenManager.AuthMethod> it = this.fallbackMethods.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            TokenManager.AuthMethod next = it.next();
                            if (next.getName().equals(methodName)) {
                                authMethod = next;
                                break;
                            }
                        }
                    }
                    this.token = new TokenManager.AuthToken(authMethod, refreshToken);
                    return;
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }
        // Reached when nothing is stored, on a decryption or parse failure, or on non-JSON text.
        // This leaves token as emptyToken.
        clearToken();
    }

    public final void authenticate(TokenManager.AuthCallback authCallback, TokenManager.AuthMethod authMethod){
        // An explicit method is tried alone. Otherwise defaultMethods are tried in order.
        List<TokenManager.AuthMethod> list = authMethod == null ? this.defaultMethods : Collections.singletonList(authMethod);
        synchronized (this) {
            // Callers that arrive while a round is running only join the queue. They are notified
            // when that round ends.
            if (!this.pendingCallbacks.isEmpty()) {
                this.pendingCallbacks.add(authCallback);
                return;
            }
            this.pendingCallbacks.add(authCallback);
        }
        // Runs outside the lock, so start can call the synchronized getOrLoadToken. The first
        // method that enqueues a request owns the result.
        for (AuthMethod next : list) {
            if (next.start()) {
                return;
            }
        }
        // Sent when no method could start. Code -100 is not -102, so the stored token is cleared.
        notifyFailure(null, -100, "no available method");
    }

    public final void notifyCallbacks(ArrayList<TokenManager.AuthCallback> callbacks, boolean success, int code, String message, Exception error, AuthMethod authMethod) {
        Throwable failure;
        // Each callback is wrapped in its own try/catch, so one that throws does not stop the
        // others from being notified.
        for (TokenManager.AuthCallback next : callbacks) {
            try {
                if (success) {
                    next.onSuccess();
                } else {
                    next.onFailure(code, message, error);
                }
            } catch (Throwable caught) {
                failure = caught;
                AppUtils.logException(failure);
            }
        }
    }

    public final void notifyFailure(Exception error, int code, String message) {
        ArrayList callbacks;
        synchronized (this) {
            // A connection error (-102) keeps the stored token so a later retry can use it. Every
            // other failure code clears it.
            if (code != -102) {
                clearToken();
            }
            // The list is swapped under the lock but notified outside it, so a callback can call
            // authenticate and start a new round.
            ArrayList<TokenManager.AuthCallback> current = this.pendingCallbacks;
            this.pendingCallbacks = new ArrayList<>();
            callbacks = current;
        }
        notifyCallbacks(callbacks, false, code, message, error, null);
    }

    public final void logError(VolleyError error) {
        try {
            Throwable[] suppressed = error.getSuppressed();
            // Logs the first suppressed error when it is a VolleyError. Otherwise it logs the
            // error itself.
            if (suppressed.length <= 0 || !(suppressed[0] instanceof VolleyError)) {
                AppUtils.logException(error);
            } else {
                AppUtils.logException(suppressed[0]);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    public final synchronized void saveToken(String refreshToken, AuthMethod authMethod) {
        // An empty refresh token deletes both stored records instead of saving one.
        if (TextUtils.isEmpty(refreshToken)) {
            this.prefs.edit().remove("fallback-new").remove("fallback").apply();
            return;
        }
        String androidId = getAndroidId();
        try {
            JSONObject object = new JSONObject();
            if (!TextUtils.isEmpty(refreshToken)) {
                object.put("r", refreshToken);
            }
            if (authMethod != null) {
                object.put("m", authMethod.getName());
            }
            // Always writes the new format, keyed with the Android ID, and removes the legacy key,
            // so the next loadToken reads "fallback-new". The in-memory token is not changed here.
            this.prefs.edit().remove("fallback").putString("fallback-new", this.cipher.encrypt(androidId, object.toString())).apply();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error ) {
        // Failure codes used: -101 when the response could not be parsed, -102 when there was no
        // response, -103 and -104 for the two grant errors below, and otherwise the HTTP status.
        // For example, a 401 is reported as code 401 with "authentication failed with status 401".
        if (error instanceof ParseError) {
            notifyFailure(error, -101, "error parsing JSON response");
            return;
        }
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            int status = response.statusCode;
            String description = null;
            // Only a 400 with a JSON body is examined for an invalid_grant description. A null
            // MIME type just fails the comparison.
            if (status == 400 && response.data != null && "application/json".equalsIgnoreCase(HttpUtils.parseMimeType(error.networkResponse))) {
                String body = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                try {
                    JSONObject object = new JSONObject(body);
                    if ("invalid_grant".equals(object.getString("error"))) {
                        description = object.getString("error_description");
                    }
                } catch (JSONException e) {
                    AppUtils.logException(e);
                }
            }
            if ("invalid pin".equals(description)) {
                notifyFailure(error, -103, description);
            } else if ("too many failed attempts".equals(description)) {
                notifyFailure(error, -104, description);
            } else {
                logError(error);
                notifyFailure(error, status, "authentication failed with status " + status);
            }
        } else {
            logError(error);
            notifyFailure(error, -102, "connection error");
        }
    }

    public final String getAccessToken() {
        // Returns null when there is no access token or it has expired.
        return getOrLoadToken().getValidAccessToken();
    }

    /**
     * Immutable. An access token is present only through the four-argument constructor.
     */
    public static final class AuthToken {
        public final TokenManager.AuthMethod method;
        public final long expiresAtMs;
        public final String refreshToken;
        public final String accessToken;
        public AuthToken() {
            this(null, null);
        }
        /**
         * expiresAtMs is on the elapsedRealtime clock. With expiresAtMs 10000 and a current time
         * of 9000, 1000 ms remain and the token is returned. At 10000 nothing remains and the
         * result is null.
         */
        public final String getValidAccessToken() {
            long remaining = 0;
            if (this.accessToken != null) {
                remaining = SystemClock.elapsedRealtime();
                remaining = this.expiresAtMs - remaining;
                if (remaining <= 0) {
                    remaining = 0;
                }
            }
            return remaining > 0 ? this.accessToken : null;
        }

        public AuthToken(TokenManager.AuthMethod authMethod, String refreshToken) {
            this.method = authMethod;
            this.refreshToken = refreshToken;
            this.accessToken = null;
            // Without an access token the expiry stays 0 and is never checked.
            this.expiresAtMs = 0;
        }
        public AuthToken(TokenManager.AuthMethod authMethod, String refreshToken, String accessToken, long expiresAtMs) {
            this.method = authMethod;
            this.refreshToken = refreshToken;
            this.accessToken = accessToken;
            this.expiresAtMs = expiresAtMs;
        }
    }

    public interface AuthCallback {
        void onSuccess();

        public void onFailure(int code, String message, Exception error);
    }

    public static final class CarrierMethod extends AuthMethod {
        public final boolean requiresPermission;
        public CarrierMethod(boolean requiresPermission) {
            this.requiresPermission = requiresPermission;
        }
        @Override
        public boolean start() {
            // When requiresPermission is set, silent login must be enabled in the configuration.
            // Otherwise the method declines so that authenticate moves on.
            if (requiresPermission && !AppConfig.mobileAuthenticationAllowSilentLogin.getValue()) {
                return false;
            }
            AuthEndpoint endpoint = instance.buildTokenRequest();
            if (endpoint == null) {
                return false;
            }
            // Only starts on a mobile network whose subtype the configured mask allows.
            if (!instance.isRestrictedNetwork()) {
                return false;
            }
            Map<Object, Object> emptyMap = Collections.emptyMap();
            // Sends no parameters. The secure flag comes from configuration, and the request is
            // not silent.
            enqueueRequest(instance, endpoint.url, endpoint.method, emptyMap, endpoint.secure, false, this);
            return true;
        }

        @Override
        public String getName() {
            return "3G";
        }
    }

    /**
     * An inner class, so it uses its enclosing manager rather than the static instance.
     */
    public final class RefreshTokenMethod extends AuthMethod {
        @Override
        public boolean start() {
            String refreshToken = getOrLoadToken().refreshToken;
            // Declines when no refresh token is loaded, letting the next method run.
            if (refreshToken == null) {
                return false;
            }
            String url = Strings.appendBoth(new StringBuilder(), ServerUrls.baseUrl, "/oauth/token");
            HashMap params = new HashMap();
            params.put("grant_type", "refresh_token");
            params.put("refresh_token", refreshToken);
            // POST (Volley method 1) with the refresh-token grant, sent secure and silent.
            enqueueRequest(TokenManager.this, url, 1, params, true, true, this);
            return true;
        }
        @Override
        public String getName() {
            return "RefreshToken";
        }
    }

    public static final class PasswordMethod extends AuthMethod {
        public final boolean silent;
        public final String password;
        public final String username;
        public PasswordMethod(String username, String password, boolean silent) {
            this.username = username;
            this.password = password;
            this.silent = silent;
        }

        @Override
        public boolean start() {
            Map<Object, Object> params = new HashMap();
            params.put("grant_type", "password");
            params.put("username", username);
            params.put("password", password);
            String url = Strings.appendBoth(new StringBuilder(), ServerUrls.baseUrl, "/oauth/token");
            // Whether the request is silent follows the flag given to the constructor.
            enqueueRequest(instance, url, 1, params, true, silent, this);
            return true;
        }
        @Override
        public String getName() {
            return "Password";
        }

    }

    public final class AuthEndpoint {
        public final String url;
        /**
         * Holds Volley's Request.Method value as set by buildTokenRequest: 0 for GET, 1 for POST,
         * 2 for PUT.
         */
        public final int method;
        public final boolean secure;
        public AuthEndpoint(String url, int method, boolean secure) {
            this.url = url;
            this.method = method;
            this.secure = secure;
        }
    }
    /**
     * start returns true once a request is enqueued and the outcome will arrive later. False tells
     * authenticate to try the next method.
     */
    public abstract static class AuthMethod {
        public abstract boolean start();
        public abstract String getName();
    }

    /** The name of the mobile network's operator, or null when none is known. */
    public final String getCellularOperator() {
        TelephonyManager manager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager == null ? null : manager.getNetworkOperatorName();
        // An empty operator name is turned into null, so callers have only one case to check.
        return TextUtils.isEmpty(name) ? null : name;
    }
}
