/*
 * Collects notification settings in public fields and setters, then turns them into a platform
 * Notification in build. The text setters cap length, and the large icon is shrunk on older
 * platforms. A style, when set, is applied to the platform builder before building and adds its
 * extras to the result afterwards.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;

public final class NotificationBuilder {
    public ArrayList<Action> actions = new ArrayList<Action>();
    public boolean autoCancel;
    public int color = 0;
    public CharSequence contentIntentText;
    public PendingIntent contentIntent;
    public CharSequence contentText;
    public CharSequence contentTitle;
    public Context context;
    public Bundle extras;
    public ArrayList<Action> invisibleActions = new ArrayList<Action>();
    public Bitmap largeIcon;
    public boolean localOnly = false;
    public String mChannelId;
    public Notification mNotification;
    public int number;
    @Deprecated
    public ArrayList<String> people;
    public ArrayList<Person> persons = new ArrayList<Person>();
    public int priority;
    public boolean showWhen = true;
    public NotificationStyle style;
    public int visibility = 0;

    /**
     * Starts a Notification stamped with the current time and an audio stream type of -1. The
     * autoCancel field starts true, separately from the notification's FLAG_AUTO_CANCEL bit, which
     * setAutoCancel changes.
     */
    public NotificationBuilder(Context context, String channelId) {
        this.mNotification = new Notification();
        this.context = context;
        this.mChannelId = channelId;
        this.mNotification.when = System.currentTimeMillis();
        this.mNotification.audioStreamType = -1;
        this.priority = 0;
        this.people = new ArrayList<String>();
        this.autoCancel = true;
    }

    /**
     * Truncates text to at most 5120 characters; for example, a 6000-character body keeps its
     * first 5120. Null and shorter text pass through unchanged.
     */
    public static CharSequence limitText(CharSequence charSequence) {
        if (charSequence != null && charSequence.length() > 5120) {
            return charSequence.subSequence(0, 5120);
        }
        return charSequence;
    }

    /**
     * Below API 27, an icon larger than the configured maximum in either dimension is scaled by
     * the smaller of the two ratios, which keeps its aspect ratio. For example, a 128x96 icon with
     * a 64x64 limit gets scale min(0.5, 0.667) = 0.5 and becomes 64x48. Sizes are rounded up, and
     * Math.max(1, ...) avoids division by zero.
     */
    public NotificationBuilder setLargeIcon(Bitmap icon) {
        if (icon != null && Build.VERSION.SDK_INT < 27) {
            Resources resources = this.context.getResources();
            int maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (icon.getWidth() > maxWidth || icon.getHeight() > maxHeight) {
                double scale = Math.min((double)maxWidth / (double)Math.max(1, icon.getWidth()), (double)maxHeight / (double)Math.max(1, icon.getHeight()));
                icon = Bitmap.createScaledBitmap(icon, (int)Math.ceil((double)icon.getWidth() * scale), (int)Math.ceil((double)icon.getHeight() * scale), true);
            }
        }
        this.largeIcon = icon;
        return this;
    }

    /**
     * The style must be applied before the platform build so its content is included. Its compat
     * extras can only be written into the built notification's extras bundle, and that step is
     * skipped when the bundle is null.
     */
    public Notification build() {
        PlatformNotificationBuilder platformBuilder = new PlatformNotificationBuilder(this);
        NotificationStyle style = platformBuilder.compatBuilder.style;
        if (style != null) {
            style.apply(platformBuilder);
        }
        Notification notification = platformBuilder.builder.build();
        if (style != null) {
            Bundle extras = notification.extras;
            if (extras != null) {
                style.addCompatExtras(extras);
            }
        }
        return notification;
    }

    public NotificationBuilder setStyle(NotificationStyle style) {
        if (this.style != style) {
            this.style = style;
            // keep the style's back reference pointing to this builder
            if (style != null && style.builder != this) {
                style.builder = this;
                this.setStyle(style);
            }
        }
        return this;
    }

    public NotificationBuilder setAutoCancel(boolean enabled) {
        if (enabled) {
            // The else branch clears only that bit and keeps the other flags.
            this.mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            this.mNotification.flags &= ~Notification.FLAG_AUTO_CANCEL;
        }
        return this;
    }

    public NotificationBuilder setContentText(CharSequence charSequence) {
        this.contentText = limitText(charSequence);
        return this;
    }

    public NotificationBuilder setContentTitle(CharSequence charSequence) {
        this.contentTitle = limitText(charSequence);
        return this;
    }
}
