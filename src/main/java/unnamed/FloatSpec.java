package unnamed;

/** How an animated float value moves toward its target. */
public interface FloatSpec {
}
