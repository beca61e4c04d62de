/*
 * Builds, once at class load, the shared objects for one key type: a manager pairing SivKey keys
 * with the Marker primitive, a factory, a validator, and a template with symmetric key material.
 */
package unnamed;

public abstract class AesGcmSivRegistry {
    public static final KeyManager keyManager;
    public static final KeyFactory keyFactory;
    public static final KeyValidator keyValidator;
    public static final KeyTemplate keyTemplate;

    static {
        Class<SivKey> keyClass = SivKey.class;
        Class<Marker> primitiveClass = Marker.class;
        KeyConstructor keyConstructor = new KeyConstructor(9);
        keyManager = new KeyManager(keyClass, primitiveClass, keyConstructor);
        keyFactory = new KeyFactory(0);
        keyValidator = new KeyValidator();
        // Runs after the manager, factory and validator exist and before the template is built.
        RegistryConfig.ensureRegistered();
        keyTemplate = new KeyTemplate("type.googleapis.com/google.crypto.tink.AesGcmSivKey", Marker.class, KeyMaterialType.SYMMETRIC);
    }
}
