/*
 * Exposes the support-library pieces of a window-decor activity through final methods. Subclasses
 * join the content-first subscription flow only by overriding one hook.
 */
package unnamed;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;

/**
 * Base of the screens with the window-decor action bar (theme with windowActionBar): gives the
 * action bar, the support fragment manager and the subscribe-step check of the drawer screens.
 */
public abstract class ToolbarActivity extends BaseActivity {

    /**
     * Wraps the current support action bar in a new DecorActionBar on every call. It returns null
     * when the theme gives the window no action bar, so callers must check.
     */
    public final AppActionBar getAppActionBar() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new DecorActionBar(this, actionBar);
    }

    public final FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    public final void refreshOptionsMenu() {
        supportInvalidateOptionsMenu();
    }

    /**
     * Whether the screen keeps its navigation while a subscription flow is running.
     */
    public final boolean supportsSubscribeStep(RbtPlusApplication.SubscribeStep step) {
        // The method is final, so subclasses change this answer only through isContentFirstMode,
        // which is false unless overridden.
        return isContentFirstMode(step);
    }

    /**
     * Overridden by the screens that are part of the content-first subscription flow.
     */
    public boolean isContentFirstMode(RbtPlusApplication.SubscribeStep step) {
        return false;
    }

    public final boolean isUrlMissing(String name) {
        return isMissingExtra(name);
    }
}
