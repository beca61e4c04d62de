package unnamed;

/** Where a settings provider's values are: its uri factory. */
public class ProviderConfig {
    public final Object uriFactory;

    public ProviderConfig(Object uriFactory) {
        this.uriFactory = uriFactory;
    }
}
