/*
 * Color helpers: converting CIE XYZ values to a packed sRGB int, replacing the alpha byte of an
 * ARGB int, and compositing one ARGB color over another channel by channel with integer
 * arithmetic.
 */
package com.pellarix.gramsieve.internal;

import android.graphics.Color;

public abstract class ColorUtils {
    public static final int ZERO;

    static {
        ZERO = 0;
        new ThreadLocal<>();
    }

    // Converts CIE XYZ values to an sRGB color.
    public static int xyzToColor(double x, double y, double z) {
        // The division by 100 means the inputs are on a 0 to 100 scale; the matrix maps them to
        // linear RGB near 0..1.
        double linearRed = (-0.4986 * z + (-1.5372 * y + 3.2406 * x)) / 100.0;
        double linearGreen = (0.0415 * z + (1.8758 * y + -0.9689 * x)) / 100.0;
        double linearBlue = (1.057 * z + (-0.204 * y + 0.0557 * x)) / 100.0;
        // This is the standard sRGB transfer curve: a linear segment at or below 0.0031308,
        // otherwise 1.055 * v^(1/2.4) - 0.055, where 0.41666 is 1/2.4.
        double red = linearRed > 0.0031308 ? Math.pow(linearRed, 0.4166666666666667) * 1.055 - 0.055 : linearRed * 12.92;
        double green = linearGreen > 0.0031308 ? Math.pow(linearGreen, 0.4166666666666667) * 1.055 - 0.055 : linearGreen * 12.92;
        double blue = linearBlue > 0.0031308 ? Math.pow(linearBlue, 0.4166666666666667) * 1.055 - 0.055 : linearBlue * 12.92;
        // Out-of-gamut results are clamped to 0..255, so a negative linear value ends at 0 and
        // values above 1 end at 255.
        int redValue = (int) Math.round(red * 255.0);
        int clampedRed = redValue < 0 ? 0 : Math.min(redValue, 255);
        int greenValue = (int) Math.round(green * 255.0);
        int clampedGreen = greenValue < 0 ? 0 : Math.min(greenValue, 255);
        int blueValue = (int) Math.round(blue * 255.0);
        return Color.rgb(clampedRed, clampedGreen, blueValue >= 0 ? Math.min(blueValue, 255) : 0);
    }

    /**
     * Returns one channel of source-over compositing: (fg*255*fa + bg*ba*(255-fa)) / (255*alpha).
     * A zero output alpha returns 0 to avoid dividing by zero. Example: fg 255, fa 128, bg 0, ba
     * 255, alpha 255 gives 255*255*128 / 65025 = 128.
     */
    public static final int blendChannel(int foreground, int foregroundAlpha, int background, int backgroundAlpha, int alpha) {
        if (alpha == 0) {
            return 0;
        }
        return (((255 - foregroundAlpha) * (background * backgroundAlpha)) + (foreground * 255 * foregroundAlpha)) / (alpha * 255);
    }

    public static final int withAlpha(int color, int alpha) {
        // Out-of-range alpha is reported through FailureHelper, and 0 is returned if that call
        // returns.
        if (alpha < 0 || alpha > 255) {
            FailureHelper.throwIllegalArgumentMessage("alpha must be between 0 and 255.");
            return 0;
        }
        // Keeps the low 24 RGB bits and puts alpha in the top byte; e.g. 0xFF112233 with alpha
        // 0x80 gives 0x80112233.
        return (color & 16777215) | (alpha << 24);
    }

    public static final int compositeOver(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        // Combined alpha is 255 - (255-fa)(255-ba)/255 in integer math; fa 128 over ba 128 gives
        // 255 - 16129/255 = 255 - 63 = 192.
        int alpha = 255 - (255 - foregroundAlpha) * (255 - backgroundAlpha) / 255;
        return Color.argb(alpha, blendChannel(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha), blendChannel(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha), blendChannel(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha));
    }
}
