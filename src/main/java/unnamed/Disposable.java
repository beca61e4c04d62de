package unnamed;

/**
 * Something that can be let go of: dispose unregisters or releases it.
 */
public interface Disposable {
    void dispose();
}
