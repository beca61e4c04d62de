package unnamed;

/**
 * A child node of an ElementContainer.
 */
public class SchemaNode {
}
