package unnamed;

/**
 * The composition a StateEntry keeps for its content.
 */
public interface CompositionHandle {
}
