/*
 * Concrete subclass of CustomViewBase that adds no members of its own.
 */
package unnamed;

public final class EmptyCustomView extends CustomViewBase {
}
