package unnamed;

// Transforms an input object into a result
public interface Transformer3 {
    /**
     * The argument is an untyped Object, so its input type is not checked at compile time.
     */
    Result2 apply(Object promise);
}
