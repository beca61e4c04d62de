package unnamed;

/**
 * Base of the frame widgets (PlaceholderHolder).
 */
public abstract class BaseFrameWidget {
}
