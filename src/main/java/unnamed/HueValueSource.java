package unnamed;

/** Gives a value (such as a chroma or a rotation) for a colour, by its hue. */
public interface HueValueSource {
    double valueFor(Hct hct);
}
