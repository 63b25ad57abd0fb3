/*
 * Click listener that builds and shows a confirmation dialog for cancelling the package offered in
 * one subscription, with the account fragment as the dialog's target.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.altarel.mobile.android.rbtplus.ui.activity.AccountAdminFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.ConfirmDialogFragment;

import de.tmobile.android.app.rbt.R;

/**
 * Asks whether a booked content package is to be cancelled; the fragment cancels it on the
 * dialog's result "dialogCancelPackage", reading the package id from the dialog's arguments.
 */
public final class CancelPackageClickListener implements View.OnClickListener {
    public final AccountAdminFragment fragment;
    public final SubscriptionProto.Subscription info;

    public CancelPackageClickListener(AccountAdminFragment fragment, SubscriptionProto.Subscription info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        final Bundle args = new Bundle();
        // The package id is read at click time from the subscription captured at construction,
        // under the key the fragment reads back from the dialog's arguments.
        args.putString("cancelContentPackageWithId", info.offeredPackage.getPackageId());

        final ConfirmDialogFragment.PopupBuilder builder = ConfirmDialogFragment.builderWithArgs(args);
        builder.setTitleId2(R.string.account_cancel_package_popup_title);
        builder.setMessageId2(R.string.account_cancel_package_popup_message);
        builder.setNegativeButton(ConfirmDialogFragment.DialogButton.DISMISS, R.string.account_deactivate_popup_cancel_button);
        builder.setPositiveButton(ConfirmDialogFragment.DialogButton.CALLBACK, R.string.account_content_package_cancel_button);
        builder.setCancelAction(ConfirmDialogFragment.DismissMode.NEGATIVE);
        builder.setPageNameId2(R.string.tracker_account_admin_cancel_package_popup);
        builder.setTargetFragment(fragment);
        // Shown under the tag "dialogCancelPackage", the same name as the result the fragment acts
        // on; requireFragmentManager throws if the fragment is not attached.
        builder.build().showDialog(fragment.requireFragmentManager(), "dialogCancelPackage");
    }
}
