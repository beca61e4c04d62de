package unnamed;

/**
 * What a Presenter works for.
 */
public interface Owner {
}
