/*
 * Volley success listener that, on any profile settings response, finishes the picker fragment
 * with the stored item and a null second argument.
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.activity.IgtPickerFragment;
import com.android.volley.Response;

/**
 * Kind 2: once CAPA is switched off, IgtPickerFragment returns the chosen IGT.
 */
public final class ToneAssignCallback implements Response.Listener<ProfileSettingsProto.Response> {

    public final IgtPickerFragment fragment;
    public final ShopProto.Product item;
    public final int kind;

    public ToneAssignCallback(IgtPickerFragment fragment, ShopProto.Product item, int kind) {
        this.fragment = fragment;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onResponse(ProfileSettingsProto.Response response) {
        // The response itself is not inspected.
        fragment.finishWithTone(item, null);
    }
}
