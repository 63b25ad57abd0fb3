package unnamed;

import com.android.volley.Response;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.util.Map;

/**
 * POST of form parameters whose answer is a protobuf message, as {@link ImageRequest} parses it.
 */
public class ProtoPostRequest<T> extends ImageRequest<T> {
    public final Map<String, String> params;

    public ProtoPostRequest(String url, Message.Builder builder, Response.ErrorListener errorListener,
                            Response.Listener<T> listener, Map<String, String> params) {
        super(1, url, builder, errorListener, listener);
        this.params = params;
    }

    public ProtoPostRequest(String url, Parser<T> parser, Response.ErrorListener errorListener,
                            Response.Listener<T> listener, Map<String, String> params) {
        super(1, url, parser, errorListener, listener);
        this.params = params;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }
}
