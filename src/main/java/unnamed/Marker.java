package unnamed;

/**
 * A marker type the constant holders implement (AbstractConstants, Constants2).
 */
public interface Marker {
}
