package unnamed;

/** The animation spec for each position. */
public interface SpecProvider {
    FloatSpec get(int position);
}
