/*
 * Carries one result into ActivationFragment; the fragment arrives typed as ShareJoyHost and is
 * cast back before either popup method is called.
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.activity.ActivationFragment;

/**
 * Continues the activation once the chosen settings were sent: on success the closing status
 * popup shows, otherwise the popup that the settings could not be applied.
 */
public final class RefreshTask implements Runnable {
    public final ShareJoyHost host;
    public final boolean success;
    public final int kind;

    public RefreshTask(ShareJoyHost host, boolean success, int kind) {
        this.host = host;
        this.success = success;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any other ShareJoyHost implementation throws ClassCastException here, before either
        // popup shows.
        final ActivationFragment fragment = (ActivationFragment) host;
        if (success) {
            fragment.showActivationStatusPopup();
        } else {
            fragment.showApplySettingsErrorPopup();
        }
    }
}
