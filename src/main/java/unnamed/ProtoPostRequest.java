/*
 * Volley request that sends a form body through getParams and passes the protobuf answer to the
 * listener through ImageRequest's parsing. The two constructors take either a message builder or a
 * parser.
 */
package unnamed;

import com.android.volley.Response;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * POST of form parameters whose answer is a protobuf message, as {@link ImageRequest} parses it.
 */
public class ProtoPostRequest<T> extends ImageRequest<T> {
    public final Map<String, String> params;

    public ProtoPostRequest(String url, Message.Builder builder, Response.ErrorListener errorListener,
                            Response.Listener<T> listener, Map<String, String> params) {
        // 1 is Volley's Request.Method.POST.
        super(1, url, builder, errorListener, listener);
        this.params = params;
    }

    public ProtoPostRequest(String url, Parser<T> parser, Response.ErrorListener errorListener,
                            Response.Listener<T> listener, Map<String, String> params) {
        super(1, url, parser, errorListener, listener);
        this.params = params;
    }

    /** The parameters without those whose value is missing (null): those go out as no parameter at all. */
    @Override
    public Map<String, String> getParams() {
        // A null map, or one with no null value, is returned as is without a copy. For example,
        // {a=1, b=null} is sent as {a=1}.
        if (params == null || !params.containsValue(null)) return params;
        // LinkedHashMap keeps the caller's parameter order in the body.
        Map<String, String> sent = new LinkedHashMap<>(params);
        sent.values().removeIf(Objects::isNull);
        return sent;
    }
}
