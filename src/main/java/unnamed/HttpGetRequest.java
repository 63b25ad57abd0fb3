/*
 * Performs an HTTPS GET and returns the status code and response body. The base URL is joined with
 * the query parameters, headers collected through addHeader are applied, and the body is read into
 * a string. Headers must be added before execute, because execute reads the headers map only while
 * opening the connection.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {
    /**
     * Base URL, which may already carry a query string that buildUrl extends.
     */
    public final String url;
    /**
     * The map supplied to the constructor, stored without copying. It must be non-null, because
     * buildUrl iterates it.
     */
    public final Map<String, String> queryParams;
    public final HashMap<String, String> headers;

    public HttpGetRequest(String str, Map<String, String> map) {
        this.url = str;
        this.queryParams = map;
        this.headers = new HashMap<>();
    }

    public final String buildUrl(String str, Map<String, String> map) {
        StringBuilder builder = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        // An empty map returns the base URL unchanged, with no "?" added.
        if (!it.hasNext()) {
            return str;
        }
        Map.Entry<String, String> entry = it.next();
        builder.append(new StringBuilder().append(entry.getKey()).append("=").append(entry.getValue() != null ? entry.getValue() : "").toString());
        while (it.hasNext()) {
            entry = it.next();
            builder.append(EnumNameMapper.newStringBuilder("&").append(entry.getKey()).append("=").append(entry.getValue() != null ? entry.getValue() : "").toString());
        }
        String query = builder.toString();
        if (query.isEmpty()) {
            return str;
        }
        if (str.contains("?")) {
            if (!str.endsWith("&")) {
                query = StringUtils.concatPair("&", query);
            }
            return StringUtils.concatPair(str, query);
        }
        return StringUtils.concatTriple(str, "?", query);
    }

    public final HttpResult execute() throws IOException {
        String body = null;
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;
        int responseCode;
        try {
            String requestUrl = buildUrl(this.url, this.queryParams);
            String str = "GET Request URL: " + requestUrl;
            // The full URL, including query values, is logged only when the FirebaseCrashlytics
            // tag is loggable at VERBOSE (level 2).
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", str, null);
            }
            httpsURLConnection = (HttpsURLConnection) new URL(requestUrl).openConnection();
            // Connecting and reading each time out after 10000 ms and then throw.
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            for (Map.Entry<String, String> entry : this.headers.entrySet()) {
                httpsURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            httpsURLConnection.connect();
            // For error status codes, HttpURLConnection's getInputStream throws an IOException, so
            // execute throws instead of returning the code. The finally block still runs.
            responseCode = httpsURLConnection.getResponseCode();
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // Decodes UTF-8 text in 8192-char chunks until read returns -1. The body stays
                // null only if no stream was obtained.
                char[] cArr = new char[8192];
                StringBuilder stringBuilder = new StringBuilder();
                while (true) {
                    int read = reader.read(cArr);
                    if (read == -1) {
                        break;
                    }
                    stringBuilder.append(cArr, 0, read);
                }
                body = stringBuilder.toString();
            }
        } finally {
            // The stream is closed before disconnect, both on success and when an exception
            // propagates.
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
        return new HttpResult(responseCode, body);
    }

    /**
     * Replaces any earlier value under the same name, since headers is a HashMap, and returns this
     * so calls can be chained.
     */
    public final HttpGetRequest addHeader(String name, String value) {
        this.headers.put(name, value);
        return this;
    }
}
