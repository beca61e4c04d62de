package unnamed;

/**
 * An entry of a RegistryHolder's registry.
 */
public class RegistryEntry {
}
