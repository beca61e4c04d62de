package unnamed;

/**
 * A node that may be linked into its siblings' list.
 */
public interface Linkable {
    boolean isLinked();
}
