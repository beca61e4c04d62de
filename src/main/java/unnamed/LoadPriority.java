package unnamed;

/**
 * The priority a fetch runs at.
 */
public class LoadPriority {
}
