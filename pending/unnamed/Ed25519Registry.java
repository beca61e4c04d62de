/*
 * Static holder that builds the serialization and key-manager entries for Ed25519 signing and
 * verifying keys when the class loads. The private and public key classes are each paired with
 * their serialization class through a conversion function. The key-manager entries name the Tink
 * type URLs for the Ed25519 private and public keys, together with their key material type.
 */
package unnamed;

public abstract class Ed25519Registry {
    public static final KeyValidator keyCreator;
    public static final KeyFactory keyTypeRegistry;
    public static final TypeConverterEntry privateKeySerializer;
    public static final KeyTypeEntry privateKeyManager;
    public static final TypeConverterEntry publicKeySerializer;
    public static final KeyTemplate publicKeyManager;

    static {
        Class<Ed25519SigningKey> privateKeyClass = Ed25519SigningKey.class;
        Class<PrivateKeySerialization> privateSerializationClass = PrivateKeySerialization.class;
        privateKeySerializer = new TypeConverterEntry(privateKeyClass, privateSerializationClass, new KeyConversionFunction(16));
        Class<Ed25519VerifyingKey> publicKeyClass = Ed25519VerifyingKey.class;
        Class<PublicKeySerialization> publicSerializationClass = PublicKeySerialization.class;
        publicKeySerializer = new TypeConverterEntry(publicKeyClass, publicSerializationClass, new KeyMappingFunction(17));
        // The default proto instances are requested before the entries are built, which makes
        // their message classes load first.
        Ed25519PrivateKeyProto.getDefaultInstance();
        privateKeyManager = new KeyTypeEntry("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey", PrivateKeySerialization.class, KeyMaterialType.ASYMMETRIC_PRIVATE);
        Ed25519PublicKeyProto.getDefaultInstance();
        publicKeyManager = new KeyTemplate("type.googleapis.com/google.crypto.tink.Ed25519PublicKey", PublicKeySerialization.class, KeyMaterialType.ASYMMETRIC_PUBLIC);
        keyCreator = new KeyValidator();
        // The validator and factory are created last, after all four entries exist.
        keyTypeRegistry = new KeyFactory(2);
    }
}
