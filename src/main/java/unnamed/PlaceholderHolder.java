/*
 * Adds nothing to BaseFrameWidget; all behaviour is inherited.
 */
package unnamed;

public final class PlaceholderHolder extends BaseFrameWidget {
}
