/*
 * Loads a drawable resource by delegating to the singleton AppCompatDrawableManager. The class
 * also exposes a static lock object.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatDrawableManager;

import java.util.WeakHashMap;

@SuppressLint(value={"RestrictedAPI"})
public final class DrawableHelper {
    public static final Object sLock;

    static {
        new ThreadLocal<Object>();
        new WeakHashMap<Object, Object>(0);
        sLock = new Object();
    }

    // Takes a context and resource id and returns whatever the manager resolves for them.
    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }
}
