/*
 * Process-wide registry, reached through the static instance, that maps each parameters class to
 * at most one KeyValidator.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class KeyCreatorRegistry {
    public static final KeyCreatorRegistry instance = new KeyCreatorRegistry();

    public final HashMap creators = new HashMap<>();

    public final synchronized void registerKeyCreator(KeyValidator keyValidator, Class parametersClass) throws GeneralSecurityException {
        KeyValidator keyValidator2 = (KeyValidator) this.creators.get(parametersClass);
        // An equal validator may be registered again and overwrites the entry; a different one for
        // the same class throws, so the first registration stays. Synchronized so the check and
        // the put happen together.
        if (keyValidator2 == null || keyValidator2.equals(keyValidator)) {
            this.creators.put(parametersClass, keyValidator);
        } else {
            throw new GeneralSecurityException("Different key creator for parameters class already inserted");
        }
    }
}
