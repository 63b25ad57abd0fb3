/*
 * Serves as response listener, error listener and Runnable for several screens; kind picks the
 * branch and fixes what target and response must be. Responses are handled only for kinds 5 and 9,
 * and errors only for kind 10. Each branch casts target to its screen type, so a mismatched pair
 * throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.altarel.mobile.android.rbtplus.ui.activity.BaseFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.HomeFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.ToneDetailsFragment;

/**
 * A request result handed to a screen, chosen by kind. Kind 5: HomeFragment's profile arrived;
 * it shows the hibernation or suspension notice for that profile and binds the tiles. Kind 9: the
 * tone of the details screen arrived. Kind 10: the shop tiles failed to load.
 */
public final class QueueTask implements Response.Listener, Response.ErrorListener, Runnable {

    public final Object target;
    public final int kind;

    public QueueTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Object response) {
        if (kind == 5) {
            HomeFragment fragment = (HomeFragment) target;
            SettingsProto.ServiceConfig profile = (SettingsProto.ServiceConfig) response;
            // Stored first, so the fragment holds the newest profile before populateTiles runs.
            fragment.userProfile = profile;
            // Each notice is touched only when its view exists; the profile and tiles still update
            // without it.
            if (fragment.hibernationView != null) {
                fragment.hibernationView.setVisibility(profile.flag_ ? View.VISIBLE : View.GONE);
            }
            if (fragment.suspendedView != null) {
                // Only the SUSPENDED state shows the suspension notice; every other state hides
                // it.
                fragment.suspendedView.setVisibility(
                        profile.state_ == SettingsProto.ServiceConfig.ServiceState.SUSPENDED ? View.VISIBLE : View.GONE);
            }
            fragment.populateTiles();
        } else if (kind == 9) {
            ToneDetailsFragment details = (ToneDetailsFragment) target;
            details.tone = (ShopProto.Product) response;
            details.onDataLoaded();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (kind == 10) {
            ((BaseFragment) target).onError(error);
        }
    }

    @Override
    public final void run() {
    }
}
