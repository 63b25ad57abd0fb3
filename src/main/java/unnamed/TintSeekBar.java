/*
 * SeekBar that applies theme support on construction and hands tick mark work to a
 * SeekBarTintHelper. The helper loads the attributes and holds the tick mark drawable, and this
 * class keeps that drawable's state in sync and draws it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import de.tmobile.android.app.rbt.R;

public final class TintSeekBar extends SeekBar {
    public final SeekBarTintHelper tintHelper;

    public TintSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.seekBarStyle);
        ThemeSupport.applyTheme(this, getContext());

        tintHelper = new SeekBarTintHelper(this);
        tintHelper.loadFromAttributes(attrs, R.attr.seekBarStyle);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();

        SeekBarTintHelper helper = tintHelper;

        Drawable tickMarkDrawable = helper.tickMark;
        // Invalidates only when the tick mark is stateful and setState reports a visible change,
        // which avoids needless redraws.
        if (tickMarkDrawable != null && tickMarkDrawable.isStateful() &&
                tickMarkDrawable.setState(helper.seekBar.getDrawableState())) {
            helper.seekBar.invalidateDrawable(tickMarkDrawable);
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable tickMark = tintHelper.tickMark;
        if (tickMark != null) {
            tickMark.jumpToCurrentState();
        }
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Tick marks are drawn after the base drawing, so they appear over it.
        tintHelper.drawTickMarks(canvas);
    }
}
