/*
 * Handles SMS Retriever broadcasts. When the status reports success, it looks for the first
 * standalone run of exactly the configured number of digits in the message. If one is found, it
 * writes that run into the authentication fragment's PIN field and asks the fragment to unregister
 * the receiver. Any other outcome of an SMS_RETRIEVED broadcast also asks the fragment to
 * unregister, and any exception is logged rather than thrown.
 */
package com.altarel.mobile.android.rbtplus.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.widget.Toast;

import com.google.android.gms.common.api.Status;

import de.tmobile.android.app.rbt.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppUtils;

import com.altarel.mobile.android.rbtplus.ui.activity.AuthenticationFragment;

/**
 * Receives an SMS from the GMS SMS Retriever and passes the PIN code it contains to the authentication screen.
 */
public final class SmsRetrieverReceiver extends BroadcastReceiver {

    /**
     * Declares no methods. onReceive casts the listener to AuthenticationFragment to reach its PIN
     * field, so the object passed in must be one.
     */
    public interface PinListener {
    }

    /**
     * Built once at class load. With 6 digits it is \b\d{6}\b, which matches 123456 in "code
     * 123456." but nothing inside 1234567.
     */
    public static final String pinPattern = "\\b\\d{" + AppConfig.pinNumDigits.value() + "}\\b";

    public final PinListener listener;

    public SmsRetrieverReceiver(final PinListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        try {
            // Broadcasts with any other action are ignored, and the receiver stays as it is.
            if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
                BaseBundle extras = intent.getExtras();
                Status smsRetrieverStatus = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
                // Status code 0 is success. Any other code skips the PIN search and goes to the
                // unregister call below.
                if (smsRetrieverStatus.getStatusCode() == 0) {
                    // Get SMS message contents
                    String consentMessage = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    // find() stops at the first match, so any later number in the message is
                    // ignored.
                    Matcher matcher = Pattern.compile(pinPattern).matcher(consentMessage);
                    boolean pinFound = matcher.find();
                    if (pinFound) {
                        AuthenticationFragment authenticationFragment =
                                (AuthenticationFragment) listener;
                        String received = matcher.group(0);
                        Toast.makeText(RbtPlusApplication.instance,
                                R.string.authentication_pin_code_sms_received_toast, Toast.LENGTH_LONG).show();
                        authenticationFragment.pinCodeInput.setText(received);
                        authenticationFragment.unregisterSmsReceiver();
                        // Returning here skips the fallback unregister below, so the fragment's
                        // unregister method runs once on this path.
                        return;
                    }
                }
                // Reached when the status is not success or when no PIN matched the message.
                AuthenticationFragment authenticationFragment = (AuthenticationFragment) listener;
                authenticationFragment.unregisterSmsReceiver();
            }
        } catch (Exception e) {
            // A null extras bundle or message, or a listener that is not an
            // AuthenticationFragment, throws inside the try block and ends up only logged here.
            AppUtils.logError(e);
        }
    }
}
