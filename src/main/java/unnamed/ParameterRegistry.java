/*
 * Maps names to Parameters objects in one process-wide registry, shared through the static
 * INSTANCE. Registration locks on the registry. A name may be registered again only with an equal
 * object: an equal object is a silent no-op, while a different one throws GeneralSecurityException
 * and keeps the first entry.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ParameterRegistry
{
    public final static ParameterRegistry INSTANCE;
    public final HashMap parameters;
    
    static {
        INSTANCE = new ParameterRegistry();
    }
    
    public ParameterRegistry() {
        this.parameters = new HashMap();
    }
    
    public final void register(final String s, final Parameters parameters) throws GeneralSecurityException {
        synchronized (this) {
            if (this.parameters.containsKey(s)) {
                if (!this.parameters.get(s).equals(parameters)) {
                    throw new GeneralSecurityException("Parameters object with name " + s + " already exists (" + this.parameters.get(s) + "), cannot insert " + parameters);
                }
            }
            else {
                this.parameters.put(s, parameters);
            }
        }
    }
    
    public final void registerAll(final Map map) throws GeneralSecurityException {
        synchronized (this) {
            // The lock is held across the whole loop and register takes it again, which Java
            // monitors allow. Entries before a conflicting one stay registered when the exception
            // leaves.
            for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                this.register((String) entry.getKey(), (Parameters)entry.getValue());
            }
        }
    }
}
