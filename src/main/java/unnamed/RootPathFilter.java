/*
 * Node filter that accepts only nodes without a parent. Its text form is root.
 */
package unnamed;

public final class RootPathFilter implements NodeFilter {
    @Override
    public final boolean accept(Node node) {
        return node.parent == null;
    }

    @Override
    public final String toString() {
        return "root";
    }
}
