package unnamed;

import java.security.GeneralSecurityException;

/** Gives a crypto engine (a Cipher, Mac...) of an algorithm from the installed providers. */
public interface EngineSource {
    Object getCipher(String algorithm) throws GeneralSecurityException;
}
