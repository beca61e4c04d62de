package unnamed;

/** Gives the weight of a colour (e.g. its tone) when colours are scored. */
public interface ToneProvider {
    double getWeight(Hct hct);
}
