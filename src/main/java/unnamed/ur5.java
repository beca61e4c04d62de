package unnamed;

/** Told the size an image load should decode to, by a {@link k46} target. */
public interface ur5 {
}
