/*
 * Static helpers that read resource values through a Context; neither class can be instantiated.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resource values read through a context.
 */
public final class ContextResources {

    private ContextResources() {
    }

    public static final class Colors {
        private Colors() {
        }

        public static int get(Context context, int colorId) {
            // Goes through ContextCompat so the color resolves the same way on every API level.
            return ContextCompat.getColor(context, colorId);
        }
    }
}
