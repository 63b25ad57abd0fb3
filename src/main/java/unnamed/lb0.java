package unnamed;

import com.android.volley.VolleyError;

/** A failed request as the login screen's callbacks receive it. */
public final class lb0 extends VolleyError {
    public lb0(VolleyError cause) {
        super(cause.networkResponse);
        initCause(cause);
    }
}
