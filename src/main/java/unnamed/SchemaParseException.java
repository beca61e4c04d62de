package unnamed;

/**
 * The document being parsed is malformed.
 */
public class SchemaParseException extends Exception {
    public SchemaParseException(String message) {
        super(message);
    }
}
