/*
 * Receives profile results and errors for two fragments; kind fixes both the target's type and
 * which callback acts. Only kind 8 handles responses and only kind 9 handles errors, so other
 * pairings are ignored.
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.activity.DirectAssignIgtFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.IgtPickerFragment;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Request results for a fragment, by kind: 8 = the profile for DirectAssignIgtFragment,
 * 9 = a failed CAPA change of IgtPickerFragment.
 */
public final class ResponseListener implements Response.Listener<SettingsProto.ServiceConfig>, Response.ErrorListener {

    public final Object target;
    public final int kind;

    public ResponseListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResponse(SettingsProto.ServiceConfig config) {
        if (kind == 8) {
            DirectAssignIgtFragment fragment = (DirectAssignIgtFragment) target;
            // Stored even without contacts, so the contact loader finds it when it finishes.
            fragment.subscription = config;
            // The tiles need the contacts too; if they are still loading, the loader updates them.
            if (fragment.contacts != null) {
                fragment.updateContactTiles();
                // Tiles are rebuilt before updateUi, so the UI refresh sees them.
                fragment.updateUi();
            }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (kind == 9) {
            ((IgtPickerFragment) target).onFailure(error);
        }
    }
}
