/*
 * Exposes one shared DefaultSpec built once from three fixed short keys.
 */
package unnamed;

public abstract class PrefKeys {
    public static final DefaultSpec KEYS = DefaultSpec.of("nm", "r", "hd");
}
