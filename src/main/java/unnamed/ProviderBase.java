package unnamed;

/** The base of the small providers the layout code asks for a value. */
public interface ProviderBase {
}
