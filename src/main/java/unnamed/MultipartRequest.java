/*
 * Volley request that sends a multipart form. Callers add parts to parts. The first call to
 * payload builds them once, and both the content type and the body bytes come from that one
 * payload, so they share a boundary.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.google.protobuf.Message;

import java.io.IOException;

/**
 * POST of a multipart form, built from {@link #parts}, whose answer is a protobuf message.
 */
public class MultipartRequest<T> extends ImageRequest<T> {
    public final MultipartBody parts = new MultipartBody();
    public MultipartPayload payload;

    public MultipartRequest(String url, Message.Builder builder, Response.ErrorListener errorListener,
                            Response.Listener<T> listener) {
        // 1 is Volley's code for the POST method.
        super(1, url, builder, errorListener, listener);
    }

    public final MultipartPayload payload() {
        // Parts added after the first payload call are not included, since the built payload is
        // cached.
        if (payload == null) {
            payload = parts.build();
        }
        return payload;
    }

    @Override
    public String getBodyContentType() {
        return payload().contentType.getValue();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            return payload().toByteArray();
        } catch (IOException e) {
            // getBody may only throw AuthFailureError, so a write failure is wrapped in one with
            // the IOException as its cause.
            throw new AuthFailureError("multipart body", e);
        }
    }
}
