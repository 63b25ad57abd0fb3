/*
 * Plain holder for one notification action's title, intent, remote inputs, icon and flags.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {
    public RemoteInput[] actions;
    public boolean allowGeneratedReplies;
    public Bundle extras;
    public IconCompat icon;
    @Deprecated
    public int iconResId;
    public boolean isContextual;
    public PendingIntent contentIntent;
    public boolean showsUserInterface;
    public int semanticAction;
    public CharSequence title;

    /**
     * Resolves the icon lazily. When no IconCompat is set but a resource id is, the id is
     * converted and the result stored in icon for later calls. With neither set, null is returned.
     */
    public final IconCompat getIcon() {
        int i;
        if (this.icon == null && (i = this.iconResId) != 0) {
            this.icon = IconCompat.a(i);
        }
        return this.icon;
    }
}
