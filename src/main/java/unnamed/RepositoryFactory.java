package unnamed;

/** Makes the repository a view model reads from. */
public interface RepositoryFactory {
    Object createRepository();
}
