package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * The picture of a contact without a photo: a solid background whose colour follows the contact
 * (so each contact keeps its colour) with the first letter of its name.
 */
public final class DefaultContactPhoto extends Drawable {

    public static final int[] COLORS = {0xFF1565C0, 0xFF00695C, 0xFF6A1B9A, 0xFFC62828, 0xFF2E7D32, 0xFF4E342E};

    public final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final String letter;

    public DefaultContactPhoto(Context context, String key) {
        String name = key == null ? "" : key.trim();
        letter = TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase();
        background.setColor(COLORS[Math.abs(name.hashCode() % COLORS.length)]);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawRect(bounds, background);
        text.setTextSize(bounds.height() / 2f);
        canvas.drawText(letter, bounds.exactCenterX(), bounds.exactCenterY() - (text.descent() + text.ascent()) / 2, text);
    }

    @Override
    public void setAlpha(int alpha) {
        background.setAlpha(alpha);
        text.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        background.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
