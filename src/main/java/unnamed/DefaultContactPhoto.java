/*
 * Adds nothing to GroupAvatarDrawable; its only member is a constructor that passes the context
 * and key through unchanged.
 */
package unnamed;

import android.content.Context;

/**
 * The picture of a contact without a photo: the same letter avatar as a group's, drawn from the
 * given key (the contact's name or number).
 */
public final class DefaultContactPhoto extends GroupAvatarDrawable {

    public DefaultContactPhoto(Context context, String key) {
        super(context, key);
    }
}
