package unnamed;

/**
 * A colour value; ArgbColor holds one as packed ARGB.
 */
public abstract class ColorValue {
}
