package unnamed;

/**
 * A resource tied to a scope.
 */
public interface ScopedResource {
}
