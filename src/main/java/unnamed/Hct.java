package unnamed;

/** A colour as hue (degrees), chroma and tone (0 black .. 100 white, the CIE L* lightness). */
public final class Hct {
    public final double hue;
    public final double chroma;
    public final double tone;

    public Hct(double hue, double chroma, double tone) {
        this.hue = hue;
        this.chroma = chroma;
        this.tone = tone;
    }
}
