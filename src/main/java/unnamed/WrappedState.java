package unnamed;

/**
 * A state an ExtrasBuilder builds; StateWrapper holds one and prints it.
 */
public interface WrappedState {
}
