package unnamed;

/** Reads an animation's JSON one value at a time. */
public interface JsonValueReader {
    /** The kind of the next token: 1 the start of an array, 7 a number. */
    int peek();

    void beginArray();

    void endArray();

    double nextDouble();
}
