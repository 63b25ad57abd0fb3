/*
 * Helpers for the Volley networking layer: extracting a response's MIME type, turning a failed
 * request into a readable error, naming Volley's integer request methods, and building the Apache
 * HTTP client stack. wrapException relies on httpMethodName for its message. createHttpClient
 * configures a pooled, thread-safe client once and wraps it so Volley can send requests through
 * it.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpClientStack;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;
import java.util.Map;

import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public final class HttpUtils {
	
	/**
	 * Returns the Content-Type value up to its first ';', trimmed; "text/html; charset=utf-8"
	 * yields "text/html". The result is null when there are no headers or no Content-Type entry.
	 */
	public static String parseMimeType(NetworkResponse response) {
        String mimeType = null;
        final Map responseHeaders = response.headers;
        if(responseHeaders != null) {
            final String contentType = (String)responseHeaders.get("Content-Type");
            if(contentType != null) {
                final int semicolonPos = contentType.indexOf(';');
                if(semicolonPos >= 0) {
                	mimeType = contentType.substring(0, semicolonPos);
                }
                else {
                	mimeType = contentType;
                }
                mimeType = mimeType.trim();
            }
        }
        return mimeType;
    }
    
    /**
     * Authentication failures pass through untouched. Other errors are rebuilt with a message of
     * the form "ClassName, message, status, METHOD: url". For example, a TimeoutError with no
     * message, no response, method 0 and an empty url gives "TimeoutError, GET: ".
     */
    public static VolleyError wrapException(VolleyError e, final int method, final String url) {
        VolleyError apiError;
        if(e instanceof AuthFailureError) {
            apiError = e;
        }
        else {
    		try {
			    final StringBuilder msg = new StringBuilder();
				msg.append(e.getClass().getSimpleName());
				msg.append(", ");
				if (!TextUtils.isEmpty(e.getMessage())) {
					msg.append(e.getMessage());
				    msg.append(", ");
				}
				final NetworkResponse httpResponse = e.networkResponse;
				if(httpResponse != null) {
				   msg.append(httpResponse.statusCode);
				   msg.append(", ");
				}
				msg.append(httpMethodName(method));
				msg.append(": ");
				if (!TextUtils.isEmpty(url)) {
	                final UrlBuilder uriBuilder = new UrlBuilder(url);
	                // Fragment, query and user info are cleared so that only scheme, host and path
	                // reach the message.
	                uriBuilder.fragment = null;
	                uriBuilder.query = null;
	                uriBuilder.userInfo = null;
			        // The URI constructor rejects a malformed string with a checked exception,
			        // which the catch below handles.
			        final java.net.URI result = new java.net.URI(uriBuilder.build());
			        msg.append(result.toString());
			    }
				final VolleyError newError = new VolleyError(msg.toString());
				// Copies the original stack trace so that logs point at the real failure site, not
				// at this helper.
				newError.setStackTrace(e.getStackTrace());
				apiError = newError;
			} catch (Exception e1) {
				Logger.logError(e1);
				apiError = e;
			}
        }
        return apiError;
    }
    
    /**
     * Codes -1 through 7 follow Volley's Request.Method constants; any other value produces an
     * "UNKNOWN METHOD" label that includes the number.
     */
    public static String httpMethodName(final int method) {
        String result = null;
        switch(method) {
            case -1: {
                result =  "DEPRECATED_GET_OR_POST";
                break;
            }
            case 0: {
                result =  "GET";
                break;
            }
            case 1: {
                result =  "POST";
                break;
            }
            case 2: {
                result =  "PUT";
                break;
            }
            case 3: {
                result =  "DELETE";
                break;
            }
            case 4: {
                result =  "HEAD";
                break;
            }
            case 5: {
                result =  "OPTIONS";
                break;
            }
            case 6: {
                result =  "TRACE";
                break;
            }
            case 7: {
                result =  "PATCH";
                break;
            }
            default: {
                result =  Strings.concatInt("UNKNOWN METHOD : ", method);
                break;
            }
        }
        return result;
    }
    
    /**
     * The pool allows 10 connections in total and 10 per route, so a single host can take the
     * whole pool. Redirects may be circular, up to 25 deep, and relative redirects are accepted.
     * http uses port 80 and https uses 443. One ThreadSafeClientConnManager is shared by the
     * client, so the returned stack can serve concurrent requests.
     */
    public static HttpClientStack createHttpClient() {
        final int maxConnections = 10;
    	final HttpParams params = new BasicHttpParams();
        ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(maxConnections));
        ConnManagerParams.setMaxTotalConnections(params, maxConnections);
        // The locale's '_' is replaced with '-', so de_DE is sent as de-DE after the OS release,
        // model and build id.
        HttpProtocolParams.setUserAgent(params, "RbtPlus/3.48 (opco) Android/" + Build.VERSION.RELEASE + " (" + Build.MODEL + "; Build/" + Build.ID + "; " + Locale.getDefault().toString().replace('_', '-') + ")");
        params.setParameter("http.protocol.cookie-policy", "compatibility");
        params.setBooleanParameter("http.protocol.allow-circular-redirects", true);
        params.setIntParameter("http.protocol.max-redirects", 25);
        params.setBooleanParameter("http.protocol.reject-relative-redirect", false);
        final SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        final ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);
        final DefaultHttpClient client = new DefaultHttpClient(manager, params);
        return new HttpClientStack(client);
    }
}
