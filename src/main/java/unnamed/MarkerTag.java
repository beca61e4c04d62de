package unnamed;

/**
 * A marker type (NoopMarker).
 */
public interface MarkerTag {
}
