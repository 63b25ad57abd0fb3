package com.altarel.mobile.android.rbtplus.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import de.tmobile.android.app.rbt.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import unnamed.BaseActivity;
import com.android.volley.Response;
import unnamed.ProfileSettingsProto;
import com.android.volley.VolleyError;
import unnamed.Tracker;
import com.altarel.mobile.android.rbtplus.ui.activity.ConfirmDialogFragment;

public final class InviteManager {

    public static InviteManager sInstance;

    public static InviteManager getInstance() {
        if (sInstance == null) {
            sInstance = new InviteManager();
        }

        return sInstance;
    }

    /** The set of contacts that have been invited. */
    public final HashSet<String> invitedNumbers = new HashSet<String>();

    /**
     * Sends an invitation to the given contact. With a host activity, a confirmation popup is shown first;
     * without one, the invitation is sent right away.
     *
     * @param result       The contact to invite.
     * @param host         The activity that shows the confirmation popup, or {@code null} to send directly.
     * @param userProfile  The current user's MSISDN.
     */
    public void sendInvite(final ContactUtils.Contact result, final BaseActivity host, final String userProfile) {
        final String contactKey = result.number;
        // The number is added to the set before the request finishes, so a second tap is rejected
        // while the first invite is still in flight.
        if (invitedNumbers.contains(contactKey)) {
            Toast.makeText(RbtPlusApplication.instance, R.string.invite_contact_invited_already_toast, Toast.LENGTH_SHORT).show();
        } else {
            // With a host, nothing is recorded yet; the confirm dialog calls back into this method
            // without a host, and that second call sends the invite.
            if (host != null) {
                final String selected = result.number;

                final Bundle b = new Bundle();
                b.putParcelable("invitee", result);
                b.putString("user.msisdn", userProfile);

                final ConfirmDialogFragment.PopupBuilder p = ConfirmDialogFragment.builderWithArgs(b);
                p.setTitleText2(host.getString(R.string.invite_confirm_popup_title, selected));
                p.setMessageText2(host.getString(R.string.invite_confirm_popup_message, selected));
                p.setCancelAction(ConfirmDialogFragment.DismissMode.DISMISS);
                p.setNegativeButton(ConfirmDialogFragment.DialogButton.DISMISS, R.string.common_cancel_button);
                p.setPositiveButton(ConfirmDialogFragment.DialogButton.SUBCLASS,
                        R.string.invite_confirm_popup_invite_button);
                p.setPageNameId2(R.string.tracker_invite_confirm_popup);
                final InviteConfirmDialog dialog = new InviteConfirmDialog();
                p.applyTo(dialog);
                dialog.showPopup(host.getSupportFragmentManager(), "invite.confirm.popup");
            } else {
                final List msisdns = Collections.singletonList(contactKey);
                // Marked as invited optimistically; InviteResponseHandler.onError removes the
                // number again if the request fails.
                invitedNumbers.addAll(msisdns);

                new InviteContactsTask(this, userProfile, msisdns).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        }
    }

    public final class InviteResponseHandler implements Response.Listener<ProfileSettingsProto.Response>,
            Response.ErrorListener {

        /**
         * The list of MSISDN's that are to be invited. This gets stored to make it possible to remove the list from
         * [{@code invitedNumbers}] in the case of a server failure.
         */
        public final List<String> invitees;

        /**
         * The username is accepted but not stored.
         */
        public InviteResponseHandler(final List msisdns, final String username) {
            invitees = msisdns;
        }

        @Override
        public final void onResponse(final ProfileSettingsProto.Response response) {
            Toast.makeText(RbtPlusApplication.instance, R.string.invite_success_toast, Toast.LENGTH_SHORT).show();

            Tracker.getInstance().flush();
        }

        @Override
        public final void onErrorResponse(final VolleyError requestError) {
            invitedNumbers.removeAll(invitees);

            Toast.makeText(RbtPlusApplication.instance, R.string.invite_failed_toast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog that asks the user for confirmation before sending an invite to the selected contact.
     */
    public static final class InviteConfirmDialog extends ConfirmDialogFragment {

        @Override
        public final void onPositiveClick() {
            final ContactUtils.Contact invitee = getArguments().getParcelable("invitee");
            final String s = getArguments().getString("user.msisdn");
            // Passing null as the host skips the popup, so this call sends the invite.
            getInstance().sendInvite(invitee, null, s);
        }

    }

}
