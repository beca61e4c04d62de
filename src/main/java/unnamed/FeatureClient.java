package unnamed;

/**
 * The client a FeatureState records.
 */
public interface FeatureClient {
}
