/*
 * Runs the invite upload off the main thread: it resolves the inviter's profile name, wraps the
 * numbers in an InviteManager response handler, and queues a POST to the invite endpoint. The
 * handler is passed as both listener arguments and implements the success and the error callbacks.
 */
package com.altarel.mobile.android.rbtplus.ui;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

import unnamed.ProtoPostRequest;
import unnamed.ProfileSettingsProto;

public final class InviteContactsTask extends AsyncTask<Void, Void, Void> {

    public final InviteManager owner;

    public final String inviterName;

    public final List msisdns;

    public InviteContactsTask(final InviteManager owner, final String inviterName, final List msisdns) {
        this.owner = owner;
        this.inviterName = inviterName;

        this.msisdns = msisdns;
    }

    @Override
    public final Void doInBackground(final Void... t) {
        final String resolvedUserName = ContactUtils.getProfileName(RbtPlusApplication.instance, inviterName);
        final InviteManager.InviteResponseHandler r = owner.new InviteResponseHandler(msisdns, resolvedUserName);

        final HashMap<String, String> m = new HashMap<String, String>();
        // The numbers are sent as one semicolon-joined value, so a list of "111" and "222" becomes
        // "111;222".
        m.put("inviteeMsisdns", TextUtils.join(";", msisdns));
        m.put("inviterName", resolvedUserName);

        RbtPlusApplication.instance.enqueue(new ProtoPostRequest<>(ServerUrls.baseUrl + "/authenticated/invite/contacts",
                new ProfileSettingsProto.Response.Builder(), r, r, m));

        return null;
    }

}
