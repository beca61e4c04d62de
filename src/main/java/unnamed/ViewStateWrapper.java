/*
 * Holds a single ViewStateSource, fixed at construction, with no behaviour of its own.
 */
package unnamed;

public final class ViewStateWrapper {
    public final ViewStateSource source;

    public ViewStateWrapper(ViewStateSource sourceSet) {
        this.source = sourceSet;
    }
}
