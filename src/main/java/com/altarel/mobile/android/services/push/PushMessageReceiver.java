/*
 * Receives broadcasts and does nothing with them, because onReceive has an empty body.
 */
package com.altarel.mobile.android.services.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
    }
}
