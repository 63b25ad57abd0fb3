/*
 * Runnable that hands an already loaded Typeface to a FontRequestCallback's onTypefaceRetrieved
 * when run, so the delivery happens on whatever thread or handler executes it. Both values are
 * fixed at construction.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

public final class TypefaceCallbackRunnable implements Runnable {

    public final FontsContractCompat.FontRequestCallback callback;
    public final Typeface typeface;

    public TypefaceCallbackRunnable(FontsContractCompat.FontRequestCallback callback,
                                    Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        callback.onTypefaceRetrieved(typeface);
    }

}
