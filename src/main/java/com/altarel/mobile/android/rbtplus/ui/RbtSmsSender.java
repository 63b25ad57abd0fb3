/*
 * Keeps a map from caller number to a Long value, and provides a Volley callback that reports the
 * result of an SMS send request for a list of callers. On success the callback shows the success
 * toast and records a tracker event. On failure it first deletes each listed caller's entry from
 * the enclosing sender's shared map, then shows the failure toast.
 */
package com.altarel.mobile.android.rbtplus.ui;

import android.content.Context;
import android.widget.Toast;

import de.tmobile.android.app.rbt.R;

import java.util.HashMap;
import java.util.List;

import com.android.volley.Response;
import unnamed.ProfileSettingsProto;
import com.android.volley.VolleyError;
import unnamed.StringUtils;
import unnamed.Tracker;

/**
 * Keeps track of the SMS requests sent for callers, keyed by the caller's MSISDN.
 */
public final class RbtSmsSender {

    /**
     * Keyed by the caller's number string. The callback below only ever removes entries from it.
     */
    public final HashMap<String, Long> sentTimestamps = new HashMap<>();

    public static RbtSmsSender instance;

    /**
     * Non-static inner class, so each callback is bound to one RbtSmsSender and edits that
     * sender's map on error.
     */
    public final class SmsSendCallback implements Response.ErrorListener, Response.Listener {

        public final List<ContactUtils.Contact> callers;

        public SmsSendCallback(final List<ContactUtils.Contact> callers, final StringUtils stringUtils) {
            this.callers = callers;
        }

        @Override
        public final void onResponse(final Object responseObj) {
            ProfileSettingsProto.Response response = (ProfileSettingsProto.Response) responseObj;

            Context context = RbtPlusApplication.instance;
            Toast.makeText(context, R.string.settings_send_sms_success_toast, Toast.LENGTH_SHORT).show();
            Tracker.getInstance().trackSmsSent();
        }

        @Override
        public final void onErrorResponse(final VolleyError error) {
            // Allow the SMS to be requested again for these callers
            for (ContactUtils.Contact contact : callers) {
                // Removing a number that has no entry does nothing, so callers that were never
                // recorded are harmless here.
                sentTimestamps.remove(contact.number);
            }
            Context context = RbtPlusApplication.instance;
            Toast.makeText(context, R.string.settings_send_sms_failed_toast, Toast.LENGTH_SHORT).show();
        }
    }

}
