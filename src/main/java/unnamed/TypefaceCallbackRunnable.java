package unnamed;

import android.graphics.Typeface;

/**
 * Carries a typeface to its callback so the delivery can be queued as a Runnable.
 */
public final class TypefaceCallbackRunnable implements Runnable {

    public final FontCompat.TypefaceCallback callback;
    public final Typeface typeface;

    public TypefaceCallbackRunnable(FontCompat.TypefaceCallback callback,
                                    Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        callback.onTypefaceRetrieved(typeface);
    }

}
