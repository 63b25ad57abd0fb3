/*
 * Shows text in upper case without changing the stored text, using the locale read from the
 * resources configuration when the object is built; a null source passes through as null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformationMethod implements TransformationMethod 
{
    public Locale locale;

    public AllCapsTransformationMethod(Context context) {
    	   // The locale is captured once here, so a later configuration change does not affect
    	   // instances already built.
    	   this.locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return source != null?source.toString().toUpperCase(locale):null;
    }

    /**
     * Focus changes need no handling because the uppercase form does not depend on focus.
     */
    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
            Rect previouslyFocusedRect) { }
}
