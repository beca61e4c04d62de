/*
 * Scoped resource that also reports the Scope2 acting as its host.
 */
package unnamed;

public interface StateProvider extends ScopedResource {
    Scope2 getHost();
}
