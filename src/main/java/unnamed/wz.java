package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Volley's response callbacks under the names the login screen implements: n() on a response, t() on an error. */
public final class wz {
    private wz() {
    }

    public interface a extends Response.Listener<Object> {
        void n(Object response);

        @Override
        default void onResponse(Object response) {
            n(response);
        }
    }

    public interface b extends Response.ErrorListener {
        void t(lb0 error);

        @Override
        default void onErrorResponse(VolleyError error) {
            t(error instanceof lb0 ? (lb0) error : new lb0(error));
        }
    }
}
