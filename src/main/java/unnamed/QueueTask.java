package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.altarel.mobile.android.rbtplus.ui.activity.HomeFragment;

/**
 * A request result handed to a screen, chosen by kind. Kind 5: HomeFragment's profile arrived;
 * it shows the hibernation or suspension notice for that profile and binds the tiles.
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
            fragment.userProfile = profile;
            if (fragment.hibernationView != null) {
                fragment.hibernationView.setVisibility(profile.hibernated ? View.VISIBLE : View.GONE);
            }
            if (fragment.suspendedView != null) {
                fragment.suspendedView.setVisibility(
                        profile.status == SettingsProto.ServiceConfig.ServiceState.SUSPENDED ? View.VISIBLE : View.GONE);
            }
            fragment.populateTiles();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }

    @Override
    public final void run() {
    }
}
