package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the registry of entries a ComponentCallbackRemover removes one from.
 */
public class RegistryHolder {
    public final List<RegistryEntry> registry = new ArrayList<>();
}
