package unnamed;

/** Keys of semantics properties. */
public final class SemanticKeys {
    /** The text of a node: a list of AnnotatedText. */
    public static final String TEXT = "Text";

    private SemanticKeys() {
    }
}
