package unnamed;

/**
 * A colour as hue (degrees), chroma and tone (0 black .. 100 white, the CIE L* lightness). fromInt
 * takes them from an ARGB colour through CIELAB: tone is L*, hue and chroma the LCh angle and
 * radius.
 */
public final class Hct {
    public final double hue;
    public final double chroma;
    public final double tone;

    public Hct(double hue, double chroma, double tone) {
        this.hue = hue;
        this.chroma = chroma;
        this.tone = tone;
    }

    public static Hct fromInt(int argb) {
        double r = linear((argb >> 16) & 0xFF);
        double g = linear((argb >> 8) & 0xFF);
        double b = linear(argb & 0xFF);
        double x = (0.41233895 * r + 0.35762064 * g + 0.18051042 * b) / 0.95047;
        double y = 0.2126 * r + 0.7152 * g + 0.0722 * b;
        double z = (0.01932141 * r + 0.11916382 * g + 0.95034478 * b) / 1.08883;
        double fx = f(x), fy = f(y), fz = f(z);
        double l = 116 * fy - 16;
        double a = 500 * (fx - fy);
        double bb = 200 * (fy - fz);
        double hue = Math.toDegrees(Math.atan2(bb, a));
        if (hue < 0) hue += 360;
        return new Hct(hue, Math.hypot(a, bb), l);
    }

    private static double linear(int channel) {
        double c = channel / 255.0;
        return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    private static double f(double t) {
        return t > 216.0 / 24389.0 ? Math.cbrt(t) : (24389.0 / 27.0 * t + 16) / 116;
    }
}
