package unnamed;

import com.altarel.mobile.android.rbtplus.ui.activity.ActivationFragment;

/**
 * Told by RbtRequester whether the settings sent after an activation were applied, and hands the
 * outcome to the ActivationFragment it was made for (kind 5, the only kind in use).
 */
public final class ResultCallback implements RequestResultHandler {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult(boolean success) {
        ((ActivationFragment) target).onSettingsApplied(success);
    }
}
