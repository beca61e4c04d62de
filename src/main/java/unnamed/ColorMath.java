package unnamed;

import android.graphics.Color;

/** Colour arithmetic for choosing readable text colours. */
public final class ColorMath {
    private ColorMath() {
    }

    /**
     * The contrast ratio of two colours (WCAG: lighter luminance + 0.05 over darker + 0.05), from
     * 1 (same) to 21 (black on white); alpha is ignored.
     */
    public static double contrast(int first, int second) {
        double l1 = luminance(first);
        double l2 = luminance(second);
        return (Math.max(l1, l2) + 0.05) / (Math.min(l1, l2) + 0.05);
    }

    private static double luminance(int color) {
        return 0.2126 * channel(Color.red(color)) + 0.7152 * channel(Color.green(color))
                + 0.0722 * channel(Color.blue(color));
    }

    private static double channel(int value) {
        double c = value / 255.0;
        return c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }
}
