/*
 * Volley listener bound to a ToneSubscribeFragment. The response is cast to ShopProto.Product and
 * stored in toneDetails before showContent runs, so the shown screen already has its tone.
 */
package unnamed;

import com.android.volley.Response;

/** The tone of the subscribe-with-tone screen arrived: it is kept and the screen shows. */
public final class sc0 implements Response.Listener<Object> {
    public final ToneSubscribeFragment fragment;

    public sc0(ToneSubscribeFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        fragment.toneDetails = (ShopProto.Product) response;
        fragment.showContent();
    }
}
