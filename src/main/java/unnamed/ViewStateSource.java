package unnamed;

/**
 * The source a ViewStateWrapper holds.
 */
public interface ViewStateSource {
}
