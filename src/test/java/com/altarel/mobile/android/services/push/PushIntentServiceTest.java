/*
 * Robolectric tests of the push message service. Each check first fakes the app's process
 * importance, then hands one FCM data message to a freshly built service. The test then reads what
 * the service produced from two shadows: notifications from the NotificationManager and broadcasts
 * from the application. Both shadows keep everything since the test began, so counts and indexes
 * are cumulative over all deliveries in a test, not per message.
 */
package com.altarel.mobile.android.services.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushIntentServiceTest {

    /**
     * One application object serves all helpers, so the processes set by runInState are the ones
     * the service sees on the next deliver.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Replaces the ActivityManager's whole process list with a single entry for this package. The
     * service therefore finds only the importance given here.
     */
    private void runInState(int importance) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        info.importance = importance;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
    }

    /**
     * A payload of null leaves out the "u" key entirely, which is a different case from an empty
     * JSON type. title and header are always set. The returned list holds every notification
     * posted in this test so far.
     */
    private List<Notification> deliver(String payload) {
        Bundle data = new Bundle();
        if (payload != null) data.putString("u", payload);
        data.putString("title", "A new tone for you");
        data.putString("header", "News");
        Robolectric.setupService(PushIntentService.class).onMessageReceived(new RemoteMessage(data));
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Each message is broadcast; only a non-silent one in the background shows a notification. */
    @Test
    public void notificationShownOnlyForNonSilentMessagesInBackground() throws Exception {
        runInState(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        // Foreground: the message is broadcast, but no notification is posted.
        assertEquals(0, deliver("{\"type\":\"NORMAL\"}").size());
        runInState(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        // Background but SILENT: the count is still 0, so this message posted nothing either.
        assertEquals(0, deliver("{\"type\":\"SILENT\"}").size());
        // Background with no payload is treated as non-silent, giving the test's first and only
        // notification.
        List<Notification> shown = deliver(null);
        assertEquals(1, shown.size());
        assertEquals("News", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new tone for you", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertTrue(shown.get(0).contentIntent != null);

        // All three deliveries were broadcast, in order. Index 1 is the SILENT message and index 2
        // the one without a payload.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(3, sent.size());
        // The "json.data" extra carries the bundle's title as "message" and keeps "header", plus
        // the fields of the "u" payload.
        JSONObject last = new JSONObject(sent.get(2).getStringExtra("json.data"));
        assertEquals(app.getPackageName() + ".action.PUSH_MESSAGE_RECEIVED", sent.get(2).getAction());
        assertEquals("A new tone for you", last.getString("message"));
        assertEquals("News", last.getString("header"));
        assertEquals("SILENT", new JSONObject(sent.get(1).getStringExtra("json.data")).getString("type"));
    }

    /** A new token: firebase-messaging (its app started by its provider, as on a device) is asked again, without a throw. */
    @Test
    public void tokenRefreshAsksForTheNewToken() {
        // the device starts the manifest's providers with the process; Robolectric only when first asked for
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".firebaseinitprovider").close();
        // Passes as long as onTokenRefresh returns without throwing; nothing else is asserted.
        Robolectric.setupService(GcmInstanceIDListenerService.class).onTokenRefresh();
    }
}
