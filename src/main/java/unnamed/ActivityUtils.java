/*
 * Holds static helpers for the guided intro screens; applyBackground loads a server image into the
 * special-flow background view.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.widget.BetterNetworkImageScalableView;

import de.tmobile.android.app.rbt.R;

/**
 * Screen helpers of the guided intro flows.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Shows the configured page background of a special flow screen in its background view, with
     * the configured alignment; without a path the view stays hidden.
     */
    public static void applyBackground(Activity activity, String path,
                                       BetterNetworkImageScalableView.ImageAlignment alignment) {
        // The activity's layout must contain special_flow_background; otherwise findViewById gives
        // null and the next call throws.
        BetterNetworkImageScalableView background = activity.findViewById(R.id.special_flow_background);
        // Null and empty paths both hide the view, so a screen can clear a background it showed
        // earlier.
        if (TextUtils.isEmpty(path)) {
            background.setVisibility(View.GONE);
            return;
        }
        // The alignment is set before the image loads, so the first draw already uses it.
        background.imageAlignment = alignment;
        background.setVisibility(View.VISIBLE);
        background.loadImage(ServerUrls.imageTemplateUrl(path), RbtPlusApplication.instance.getImageLoader());
    }
}
