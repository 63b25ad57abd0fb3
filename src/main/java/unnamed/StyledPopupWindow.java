/*
 * Popup window that, after the platform constructor runs, reads the appcompat PopupWindow style
 * attributes to set anchor overlap and the background drawable. The show and update overrides only
 * forward to the platform methods.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.R;

public final class StyledPopupWindow extends PopupWindow {
	public StyledPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PopupWindow, defStyleAttr, defStyleRes);

		// Overlap is set only when the attribute is present; otherwise the platform default stays.
		if (a.hasValue(2)) {
			setOverlapAnchor(a.getBoolean(2, false));
		}

		final Drawable bg;
		// A non-zero resource id is resolved through DrawableHelper; otherwise the raw attribute
		// value is read directly.
		if (a.hasValue(0) &&
		    a.getResourceId(0, 0) != 0) {
			bg = DrawableHelper.getDrawable(context, a.getResourceId(0, 0));
		} else {
			bg = a.getDrawable(0);
		}
		setBackgroundDrawable(bg);

		a.recycle();
	}

	@Override
	public final void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
		super.showAsDropDown(anchor, xoff, yoff, gravity);
	}

	@Override
	public final void showAsDropDown(View anchor, int xoff, int yoff) {
		super.showAsDropDown(anchor, xoff, yoff);
	}

	@Override
	public final void update(View anchor, int xoff, int yoff, int width, int height) {
		super.update(anchor, xoff, yoff, width, height);
	}
}
