package unnamed;

/** Gives a spacing value (a float, e.g. in dp). */
public interface SpacingProvider {
    float getFloatValue();
}
