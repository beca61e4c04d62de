/*
 * One shared, empty CreationExtras, reached only through INSTANCE because the constructor is
 * private.
 */
package unnamed;

/** No extras. */
public final class DefaultCreationExtras extends CreationExtras {
    public static final DefaultCreationExtras INSTANCE = new DefaultCreationExtras();

    private DefaultCreationExtras() {
    }
}
