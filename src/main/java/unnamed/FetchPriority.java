package unnamed;

/**
 * The priority a DataSourceFetcher runs at.
 */
public class FetchPriority {
}
