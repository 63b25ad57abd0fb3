/*
 * ViewAnimator subclass that adds a three-argument constructor, passing the context and attributes
 * to the parent.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

/**
 * A view that shows one of its children at a time.
 */
public class BaseViewFlipper extends ViewAnimator {

    public BaseViewFlipper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }
}
