package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

/** Makes one kind of crypto engine (Cipher, Mac, ...) of an algorithm from a given provider. */
public interface ProviderEngine {
    Object create(String algorithm, Provider provider) throws GeneralSecurityException;
}
