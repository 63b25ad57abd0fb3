/*
 * Holds an upload backend and one request and response exchanged with it, all in final fields. The
 * backend pairs a body encoder with a read timeout; nothing here sends or parses anything itself.
 */
package unnamed;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

/**
 * The event upload backend whose send step CallbackAdapter.upload runs: it encodes a request body
 * as JSON with its encoder and waits readTimeout milliseconds for the answer.
 */
public final class TransportBackend {
    public final DataEncoder encoder;
    public final int readTimeout;

    public TransportBackend(DataEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }

    /**
     * All three fields are fixed at construction and none is checked, so a null URL or key is
     * stored as given.
     */
    public static final class HttpRequest {
        public final URL url;
        public final Object requestBody;
        public final String apiKey;

        public HttpRequest(URL url, Object requestBody, String apiKey) {
            this.url = url;
            this.requestBody = requestBody;
            this.apiKey = apiKey;
        }
    }

    /**
     * A redirect carries its new location; a success carries the wait before the next upload.
     */
    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        /**
         * The constructor stores all three values unchecked, so a response keeps a code, a
         * redirect URL and a wait even when only one of them applies.
         */
        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
