package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.altarel.mobile.android.rbtplus.ui.activity.BaseFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.ToneDetailsFragment;

/**
 * Request answer handed on to the screen that asked: by kind, 9 is the tone of the details screen
 * and 10 an error of the shop tiles.
 */
public final class QueueTask implements Response.Listener, Response.ErrorListener {

    public final Object target;
    public final int kind;

    public QueueTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Object response) {
        switch (kind) {
            case 9:
                ToneDetailsFragment details = (ToneDetailsFragment) target;
                details.tone = (ShopProto.Product) response;
                details.onDataLoaded();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 10:
                ((BaseFragment) target).onError(error);
                break;
            default:
                break;
        }
    }
}
