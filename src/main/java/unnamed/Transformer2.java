package unnamed;

/**
 * Turns one state into another (IdentityTransformer gives it back unchanged).
 */
public interface Transformer2 {
    StateWrapper transform(StateWrapper state);
}
