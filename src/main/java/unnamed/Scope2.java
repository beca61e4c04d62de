package unnamed;

/**
 * The scope that hosts a StateProvider.
 */
public interface Scope2 {
}
