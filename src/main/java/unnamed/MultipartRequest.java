package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.google.protobuf.Message;

import java.io.IOException;

/**
 * A POST of a multipart form whose protobuf answer is merged into the builder, like the other
 * requests.
 */
public class MultipartRequest<T> extends ImageRequest<T> {
    public final MultipartBody parts = new MultipartBody();
    public MultipartPayload payload;

    public MultipartRequest(String url, Message.Builder builder, Response.Listener<T> listener,
                            Response.ErrorListener errorListener) {
        super(1, url, builder, errorListener, listener);
    }

    public final MultipartPayload payload() {
        if (payload == null) {
            payload = parts.build();
        }
        return payload;
    }

    @Override
    public String getBodyContentType() {
        return payload().contentType;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            return payload().toByteArray();
        } catch (IOException e) {
            throw new AuthFailureError("multipart body not written", e);
        }
    }
}
