package unnamed;

import android.graphics.Color;

public final class ColorBlend {
    static {
        new ThreadLocal<>();
    }

    /**
     * Tổng hợp hai màu gồm một màu tiền cảnh (có thể trong suốt một phần) phía trên khối màu nền, và trả về kết quả.
     */
    public static int compositeColors(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        // Result alpha is what is left after both layers. For example, 128 over 128 gives 255 -
        // 127*127/255 = 192, and any color over an opaque one gives 255.
        int a = 255 - (255 - fgAlpha) * (255 - bgAlpha) / 255;
        int r = blendChannel(Color.red(foreground), fgAlpha,
                Color.red(background), bgAlpha, a);
        int g = blendChannel(Color.green(foreground), fgAlpha,
                Color.green(background), bgAlpha, a);
        int b = blendChannel(Color.blue(foreground), fgAlpha,
                Color.blue(background), bgAlpha, a);
        return Color.argb(a, r, g, b);
    }

    public static int blendChannel(int fg, int fgAlpha, int bg, int bgAlpha, int a) {
        // Both inputs fully transparent; returning 0 avoids dividing by zero.
        if (a == 0) {
            return 0;
        }
        // Background weighted by its alpha and by what the foreground lets through, plus the
        // foreground weighted by its alpha, then scaled by the result alpha. An opaque fg of 255
        // gives 255*255*255/(255*255) = 255.
        return ((0xFF - fgAlpha) * (bg * bgAlpha) +
                fg * 0xFF * fgAlpha) / (a * 0xFF);
    }

    /**
     * Trả về một màu mới là màu cơ sở với giá trị alpha.
     *
     * @param baseColor cơ sở để đặt alpha. Alpha của trường hợp này sẽ bị bỏ qua.
     * @param alpha     Alpha mới, trong phạm vi [0...255]. Bất kỳ giá trị nào ngoài phạm vi này sẽ dẫn đến ngoại lệ IllegalArgumentException.
     */
    public static int withAlpha(int baseColor, int alpha) {
        if ((alpha < 0) || (alpha > 0xff)) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Old alpha bits are cleared first. For example, 0x80FF0000 with alpha 255 gives
        // 0xFFFF0000.
        return (baseColor & 0x00ffffff) | (alpha << 24);
    }
}
