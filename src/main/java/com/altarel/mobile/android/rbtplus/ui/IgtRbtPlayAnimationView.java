/*
 * Draws a horizontal progress marker for playback: a thin solid line with a fading gradient band
 * just above it. Both are moved down by the fraction in progress times the view height.
 */
package com.altarel.mobile.android.rbtplus.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import de.tmobile.android.app.rbt.R;

import unnamed.PermissionChecker;

public class IgtRbtPlayAnimationView extends View {

    public final Paint bottomLinePaint;
    public final Paint gradientPaint;
    /**
     * Both heights are read from dimension resources while the field initialisers run, before the
     * constructor body.
     */
    public final float gradientHeight = getResources().getDimension(R.dimen.prelisten_animation_gradient_height);
    public final float bottomLineHeight = getResources().getDimension(R.dimen.prelisten_animation_gradient_bottom_line_height);

    /**
     * Fraction of the view height, where 0.0 is the top. onDraw reads it, and the caller must
     * invalidate after changing it.
     */
    public double progress = 0.0;

    public IgtRbtPlayAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int color = PermissionChecker.ColorResolver.getColor(getContext(), R.color.preview_settings_progress);

        bottomLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomLinePaint.setColor(color);

        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The gradient runs from alpha 0 at y = -gradientHeight to alpha 40 at y = 0, in the
        // progress colour. The band therefore darkens towards the line, and CLAMP holds the end
        // colours outside that range.
        int startColor = Color.argb(40, Color.red(color), Color.green(color), Color.blue(color));
        int FinishColor = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color));
        LinearGradient linearGradient = new LinearGradient(0, -gradientHeight, 0, 0, FinishColor, startColor, Shader.TileMode.CLAMP);

        gradientPaint.setShader(linearGradient);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The offset is truncated to whole pixels. For example, progress 0.5 with height 200 moves
        // the drawing down by 100.
        canvas.translate(0.0f, (int) (progress * getHeight()));

        float top = getTop() - gradientHeight;
        float bottom = getTop();
        canvas.drawRect(getLeft(), top, getRight(), bottom, gradientPaint);
        canvas.drawRect(getLeft(), getTop(), getRight(), getTop() + bottomLineHeight, bottomLinePaint);
    }
}
