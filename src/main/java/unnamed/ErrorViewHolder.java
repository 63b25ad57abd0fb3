/*
 * Looks up the three error-page views once, so callers need not repeat findViewById.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import de.tmobile.android.app.rbt.R;

/**
 * The views of the error page (fragment_base_error).
 */
public final class ErrorViewHolder {

    public final TextView titleView;
    public final TextView messageView;
    public final View retryButton;

    public ErrorViewHolder(View root) {
        // Each field is null when the inflated layout has no view with that id.
        titleView = root.findViewById(R.id.txt_error_title);
        messageView = root.findViewById(R.id.txt_error_message);
        retryButton = root.findViewById(R.id.btn_error_retry);
    }
}
