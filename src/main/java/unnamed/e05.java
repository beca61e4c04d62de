package unnamed;

/** An image load request, kept by the {@link k46} target it loads into. */
public interface e05 {
}
