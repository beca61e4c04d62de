/*
 * Singleton ExtrasStore holding nothing; the private constructor keeps INSTANCE the only instance.
 */
package unnamed;

/** No extras. */
public final class EmptyExtras extends ExtrasStore {
    public static final EmptyExtras INSTANCE = new EmptyExtras();

    private EmptyExtras() {
    }
}
