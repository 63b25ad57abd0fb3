/*
 * Runs one of three UI actions, chosen by the integer kind given at construction, and casts the
 * stored payload to the type that action needs. Kind 2 completes authentication, kind 3 may show
 * the share-the-joy dialog, and any other kind starts home through the reactivation fragment.
 */
package unnamed;

import android.os.Bundle;
import android.preference.PreferenceManager;

import com.altarel.mobile.android.rbtplus.ui.ContactUtils;
import com.altarel.mobile.android.rbtplus.ui.activity.AuthenticationFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.ConfirmDialogFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.MainPopupFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.ReactivationFragment;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.List;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object payload;

    @Override
    public final void run() {
        // The payload must match the kind. A mismatched pair fails with a ClassCastException at
        // the cast.
        switch (kind) {
            case 2:
                AuthenticationFragment.completeAuthentication((AuthenticationFragment) payload);
                return;
            case 3:
                // Shows the share-the-joy popup once enough contacts are loaded
                MainPopupFragment fragment = (MainPopupFragment) payload;
                if (fragment.currentUser != null) {
                    List<ContactUtils.Contact> contacts = fragment.contacts;
                    // At least four contacts are needed, so a null list or a list of three shows
                    // nothing, and the fragment's own check must also pass.
                    if (contacts != null && contacts.size() >= 4 && fragment.shouldShowShareTheJoyPopup()) {
                        // The popup is recorded as shown before the dialog is built. apply()
                        // writes asynchronously, so run does not wait for the disk write.
                        PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit()
                                .putBoolean("share.the.joy.pop.up.already.shown", true).apply();
                        Bundle bundle = new Bundle();
                        bundle.putByteArray("mProfileBundleKey", fragment.currentUser.toByteArray());
                        // The contacts are copied into a new ArrayList because
                        // putParcelableArrayList takes an ArrayList, not any List.
                        bundle.putParcelableArrayList("mCallerLoaderBundleKey", new ArrayList<>(fragment.contacts));
                        bundle.putString("user.msisdn", fragment.currentUser.getMsisdn());
                        int defaultCode = ConfirmDialogFragment.DEFAULT_CODE;
                        ConfirmDialogFragment.PopupBuilder builder = new ConfirmDialogFragment.PopupBuilder(bundle);
                        builder.setTitleId2(R.string.share_the_joy_title);
                        builder.setMessageId2(R.string.share_the_joy_message);
                        builder.setNegativeButton(ConfirmDialogFragment.DialogButton.DISMISS,
                                R.string.share_the_joy_dismiss_button);
                        builder.setPositiveButton(ConfirmDialogFragment.DialogButton.SUBCLASS,
                                R.string.share_the_joy_share_button);
                        builder.setCancelAction(ConfirmDialogFragment.DismissMode.DISMISS);
                        builder.setPageNameId2(R.string.tracker_share_joy_page);
                        MainPopupFragment.ShareTheJoyDialogFragment dialog = new MainPopupFragment.ShareTheJoyDialogFragment();
                        // The bundle and texts set on the builder reach the dialog only through
                        // applyTo, so this call must come before showDialog.
                        builder.applyTo(dialog);
                        dialog.showDialog(fragment.requireFragmentManager(), "shareTheJoyDialog");
                    }
                }
                return;
            default:
                // Every kind other than 2 or 3, including 0 and negative values, ends here, so the
                // payload must then be a ShareJoyHost.
                ReactivationFragment.startHomeAndFinish((ShareJoyHost) payload);
                return;
        }
    }

    public TaskDispatcher(Object o, int i) {
        kind = i;
        payload = o;
    }
}
