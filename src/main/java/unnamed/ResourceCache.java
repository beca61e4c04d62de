/*
 * Holds one static string-to-string map shared across the whole process.
 */
package unnamed;

import java.util.HashMap;

public abstract class ResourceCache {
    public static final HashMap<String, String> cache = new HashMap<>();
}
