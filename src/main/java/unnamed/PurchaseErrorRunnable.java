/*
 * Runnable that reports a failed tone purchase for a tone details screen. When run, it picks an
 * error message resource for the failed response, tracks a failure page whose name includes the
 * response's error code, shows an error dialog through the fragment's manager, and then calls the
 * fragment's neutral-click handler, in that order.
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.activity.ConfirmDialogFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.ToneDetailsFragment;

import java.util.Objects;

public final class PurchaseErrorRunnable
  implements Runnable
{
  public final ToneDetailsFragment.PurchaseCallback fragment;
  public final Tracker errorHandler;
  public final ProfileSettingsProto.Response purchase;
  
  public PurchaseErrorRunnable(ToneDetailsFragment.PurchaseCallback paramPurchaseCallback, ProfileSettingsProto.Response paramResponse, Tracker paramTracker)
  {
    this.fragment = paramPurchaseCallback;
    this.purchase = paramResponse;
    this.errorHandler = paramTracker;
  }
  
  @Override
  public final void run()
  {
    ToneDetailsFragment.PurchaseCallback localPurchaseCallback = this.fragment;
    ProfileSettingsProto.Response localResponse = this.purchase;
    Tracker localTracker = this.errorHandler;
    // Fails early with NullPointerException if no callback was supplied, before anything is
    // tracked or shown.
    Objects.requireNonNull(localPurchaseCallback);
    // Asks ToneDetailsFragment for the message resource for this response, passing the generic
    // popup message resource along with it.
    int i = ToneDetailsFragment.getBuyErrorMessage(localResponse, de.tmobile.android.app.rbt.R.string.tone_details_buy_error_generic_popup_message);
    // The tracked page name is a formatted string resource filled with the response's errorCode,
    // so each error code is tracked as its own page.
    localTracker.trackPage(localPurchaseCallback.toneDetailsFragment.getTrackingContext(), localPurchaseCallback.toneDetailsFragment.getString(de.tmobile.android.app.rbt.R.string.tracker_tone_purchase_failed_page, new Object[] { localResponse.errorCode }));
    ConfirmDialogFragment.showErrorWithMessage(i, de.tmobile.android.app.rbt.R.string.tracker_tone_purchase_error_popup, localPurchaseCallback.toneDetailsFragment.requireFragmentManager());
    // This runs only after the dialog has been handed to the fragment manager.
    localPurchaseCallback.toneDetailsFragment.onNeutralClick();
  }
}
