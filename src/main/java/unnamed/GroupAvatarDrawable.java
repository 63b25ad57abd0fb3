/*
 * Draws a group avatar as a filled circle with one letter centred in it. The constructor derives
 * everything from the name: the first non-blank character, upper-cased, becomes the letter, and
 * the trimmed name's hash picks one of the five colours. The same name therefore always gets the
 * same colour. draw sizes the circle to the bounds.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A group's avatar: the first letter of its name, white on a circle whose colour follows the name.
 */
public class GroupAvatarDrawable extends Drawable {

    /**
     * The order and length of this array fix which colour each name gets; reordering or resizing
     * it recolours existing groups.
     */
    public static final int[] COLORS = {0xFF1565C0, 0xFF2E7D32, 0xFFC62828, 0xFF6A1B9A, 0xFFEF6C00};

    public final String letter;
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GroupAvatarDrawable(Context context, String name) {
        // A null name is treated as empty; an empty or blank name gives no letter, so only the
        // circle is drawn.
        String trimmed = name == null ? "" : name.trim();
        // Example: "  team blue" trims to "team blue" and gives the letter "T".
        letter = trimmed.isEmpty() ? "" : trimmed.substring(0, 1).toUpperCase();
        circlePaint.setColor(COLORS[Math.abs(trimmed.hashCode()) % COLORS.length]);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 20 density-independent pixels are converted to pixels: at a density of 2 the text size
        // is 40 px.
        textPaint.setTextSize(20 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The circle fits the smaller side: bounds of 96 by 64 give a radius of 32, centred in the
        // bounds.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circlePaint);
        // ascent is negative and descent positive, so this puts the baseline below the centre by
        // half the text height. For ascent -20 and descent 5 the baseline sits 7.5 px below the
        // centre, which centres the glyphs vertically.
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(letter, bounds.exactCenterX(), baseline, textPaint);
    }

    /**
     * Without explicit bounds the avatar reports a size of 96 by 96 pixels.
     */
    @Override
    public int getIntrinsicWidth() {
        return 96;
    }

    @Override
    public int getIntrinsicHeight() {
        return 96;
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    /**
     * The colour filter is applied to the circle only, so the letter stays white.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        circlePaint.setColorFilter(colorFilter);
    }

    /**
     * It reports itself translucent because the corners outside the circle are left undrawn.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
