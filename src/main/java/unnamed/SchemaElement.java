package unnamed;

/**
 * An element of a parsed document tree.
 */
public abstract class SchemaElement {
}
