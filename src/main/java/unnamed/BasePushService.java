/*
 * Firebase messaging service that turns each incoming message into an intent and shows it as a
 * notification that opens the app's launch activity. NOTIFICATION_ID is fixed and the pending
 * intent uses request code 0 with FLAG_UPDATE_CURRENT, so each message replaces the previous
 * notification and its intent. A new token starts the app's own service with the instance-id
 * action.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.tmobile.android.app.rbt.R;

/**
 * The messaging service: hands each message on as an intent with the message's data as extras,
 * shows it as a notification that opens the app, and passes a new token on to the token service.
 */
public abstract class BasePushService extends FirebaseMessagingService {

    /** One notification at a time: a newer message replaces the one shown. */
    public static final int NOTIFICATION_ID = 1;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // onMessage reads its keys from the extras of the intent built from the message.
        onMessage(this, message.toIntent());
    }

    @Override
    public void onNewToken(String token) {
        // setPackage limits the action to this app, so no other app's service receives it.
        startService(new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(getPackageName()));
    }

    /**
     * Shows the message: "header" as the title (the app's name when empty) and "title" as the text.
     */
    protected void onMessage(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // Missing keys fall back to empty strings, so an absent header takes the app-name branch
        // and an absent title gives empty text.
        String text = extras.getString("title", "");
        String header = extras.getString("header", "");
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, open,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        // On Android 8 and later a notification can only be posted to a channel that exists, so
        // the channel is ensured before building.
        AppUtils.ensureNotificationChannel(context);
        // BigTextStyle repeats the text so a long message can expand past one line; auto-cancel
        // removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "rbtplus.notification.channel.default")
                .setSmallIcon(R.drawable.pw_notification)
                .setColor(ContextCompat.getColor(context, R.color.notification_icon_color))
                .setContentTitle(TextUtils.isEmpty(header) ? context.getString(R.string.app_name) : header)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
