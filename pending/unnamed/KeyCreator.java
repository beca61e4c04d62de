/*
 * Creates new keys from parameter objects, and the variant fixed at construction picks the kind:
 * AES-CMAC, an AES key with a tag size, AES-GCM, EC, ChaCha20-Poly1305, Ed25519 or RSA. Each
 * branch casts the incoming Config to its own parameter type, checks any size rule, and fills a
 * builder with those parameters, a size or generated key material, and the Integer argument as the
 * id requirement. When a size or permission rule fails, the branch calls ErrorLogger.logError and
 * returns null.
 */
package unnamed;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;

public final class KeyCreator implements KeyFactory {
    public final int variant;

    /**
     * Values 0 to 5 select the fixed branches in create, and any other value selects RSA.
     */
    public KeyCreator(int variant) {
        this.variant = variant;
    }

    @Override
    public final ReceiverUtils create(Config command, Integer argument) throws GeneralSecurityException {
        switch (this.variant) {
            // AES-CMAC accepts only a 32-byte key, so a keySize of 16 is logged and yields null.
            case 0:
                AesCmacParams cmacParams = (AesCmacParams) command;
                int keySize3 = ((AesCmacParams) cmacParams).keySize;
                if (keySize3 == 32) {
                    RenderState cmacBuilder = new RenderState(1, false);
                    cmacBuilder.keySizeValue = null;
                    cmacBuilder.idRequirement = null;
                    cmacBuilder.params = cmacParams;
                    cmacBuilder.keySizeValue = IntTypedAdapter.createWithType(keySize3);
                    cmacBuilder.idRequirement = argument;
                    return cmacBuilder.build();
                }
                ErrorLogger.logError("AesCmacKey size wrong, must be 32 bytes");
                return null;
            // keySize 16 and 32 pass, and 24 is logged and yields null. The key size and the
            // tagSize are both wrapped by IntTypedAdapter.createWithType before build.
            case 1:
                AesKeyParams config = (AesKeyParams) command;
                int keySize = ((AesKeyParams) config).keySize;
                if (keySize == 16 || keySize == 32) {
                    AesKeyBuilder builder = new AesKeyBuilder();
                    builder.parseTime = null;
                    builder.commitTime = null;
                    builder.params = config;
                    builder.frames = argument;
                    builder.parseTime = IntTypedAdapter.createWithType(keySize);
                    builder.commitTime = IntTypedAdapter.createWithType(((AesKeyParams) config).tagSize);
                    return builder.build();
                }
                ErrorLogger.logError("AES key size must be 16 or 32 bytes");
                return null;
            // Only a keySize of 24 is rejected here. Any other size, such as 16 or 32, reaches the
            // builder.
            case 2:
                AesGcmParams gcmParams = (AesGcmParams) command;
                int keySize2 = ((AesGcmParams) gcmParams).keySize;
                if (keySize2 != 24) {
                    AesGcmBuilder builder3 = new AesGcmBuilder(0, (byte) 0);
                    builder3.keySizeValue = null;
                    builder3.params = gcmParams;
                    builder3.idRequirement = argument;
                    builder3.keySizeValue = IntTypedAdapter.createWithType(keySize2);
                    return builder3.build();
                }
                ErrorLogger.logError("192 bit AES GCM Parameters are not valid");
                return null;
            // The curve's ECParameterSpec initializes an "EC" KeyPairGenerator from the provider
            // registry. The public point W goes into a public-key builder, and that public key is
            // paired with the private scalar S in a ProtoKey.
            case 3:
                EccParams eccParams = (EccParams) command;
                ECParameterSpec spec = ((EccParams) eccParams).curveInfo.spec;
                KeyPairGenerator generator2 = (KeyPairGenerator) ProviderRegistry.instance.provider.getInstance("EC");
                generator2.initialize(spec);
                KeyPair generateKeyPair2 = generator2.generateKeyPair();
                ECPublicKey publicKey = (ECPublicKey) generateKeyPair2.getPublic();
                ECPrivateKey privateKey = (ECPrivateKey) generateKeyPair2.getPrivate();
                KeyMaterialBuilder builder2 = new KeyMaterialBuilder();
                builder2.value = null;
                builder2.params = eccParams;
                builder2.idRequirement = argument;
                builder2.value = publicKey.getW();
                Session ecPublicKey = builder2.buildEcKey();
                ProtoKey eccProtoKey = new ProtoKey();
                eccProtoKey.value = null;
                eccProtoKey.session = ecPublicKey;
                eccProtoKey.value = new BigIntValue(20, privateKey.getS());
                return eccProtoKey.build();
            case 4:
                // The ChaCha20-Poly1305 key is built entirely by
                // ChaCha20Poly1305Creator.createKey.
                return ChaCha20Poly1305Creator.createKey((ChaCha20Poly1305Params) command, argument);
            // Derives a public key from a private key proto. It rebuilds the private proto with
            // the template's version, the same key value and a RAW output prefix, serializes it,
            // and parses it back into Ed25519Material. The material's type URL, key value and
            // output prefix are then copied into a public key proto.
            case 5:
                Ed25519PrivateKeyProto proto = (Ed25519PrivateKeyProto) ((Ed25519Holder) command).holder.message;
                KeyRegistry instance = KeyRegistry.INSTANCE;
                KeyTemplate keyTemplate = instance.getKeyTemplate(proto.getTypeUrl());
                String typeUrl = proto.getTypeUrl();
                // The map value is unboxed, so a type URL absent from newKeyAllowedMap throws
                // NullPointerException instead of reaching the logged refusal.
                if (!(Boolean) instance.newKeyAllowedMap.get(typeUrl)) {
                    ErrorLogger.logError("Creating new keys is not allowed.");
                    return null;
                }
                ByteString keyValue = proto.getKeyValue();
                keyTemplate.getClass();
                Ed25519PrivateKeyProtoBuilder privateBuilder = Ed25519PrivateKeyProto.newBuilder();
                privateBuilder.setVersion(keyTemplate.version);
                privateBuilder.setKeyValue(keyValue);
                privateBuilder.setOutputPrefix(EnumUtils_.RAW);
                Ed25519PrivateKeyProto protoBuilder = (Ed25519PrivateKeyProto) privateBuilder.build();
                ProtoKey protoKey = new ProtoKey(protoBuilder, ProtoUtil.typeUrlToBytes(protoBuilder.getTypeUrl()));
                SerializationRegistry registry = SerializationRegistry.instance;
                Config keyParams = registry.serialize(protoKey);
                Ed25519Material parse = (Ed25519Material) registry.parse(ProtoParsers.instance.parse(keyParams, null));
                MessageBuilder publicBuilder = Ed25519PublicKeyProto.newBuilder();
                // copyOnWrite is called before each setter so that the setter changes the
                // builder's current instance.
                publicBuilder.copyOnWrite();
                Ed25519PublicKeyProto.setTypeUrl((Ed25519PublicKeyProto) publicBuilder.instance, parse.typeUrl);
                publicBuilder.copyOnWrite();
                Ed25519PublicKeyProto.setKeyValue((Ed25519PublicKeyProto) publicBuilder.instance, parse.keyValue);
                publicBuilder.copyOnWrite();
                Ed25519PublicKeyProto.setOutputPrefix((Ed25519PublicKeyProto) publicBuilder.instance, parse.outputPrefix);
                Ed25519PublicKeyProto buildPublicKey = (Ed25519PublicKeyProto) publicBuilder.build();
                // The version comes from the incoming proto, not from the key template used to
                // rebuild the private key.
                return new Ed25519Wrapper(Ed25519Material.fromParts(buildPublicKey.getTypeUrl(), buildPublicKey.getKeyValue(), buildPublicKey.getOutputPrefix(), proto.getVersion(), argument));
            // Generates an "RSA" key pair from the keySize and public exponent. The modulus is
            // stored in the public-key builder. P, Q, the private exponent, both prime exponents
            // and the CRT coefficient each go into the private key as a BigIntValue.
            default:
                RsaParams params = (RsaParams) command;
                KeyPairGenerator generator = (KeyPairGenerator) ProviderRegistry.instance.provider.getInstance("RSA");
                // A signum of 1 reads the exponent bytes as a non-negative magnitude, so {0x01,
                // 0x00, 0x01} gives 65537 even if the leading bit were set.
                generator.initialize(new RSAKeyGenParameterSpec(((RsaParams) params).keySize, new BigInteger(1, ((RsaParams) params).exponent.toByteArray())));
                KeyPair generateKeyPair = generator.generateKeyPair();
                RSAPublicKey rsaPublic = (RSAPublicKey) generateKeyPair.getPublic();
                RSAPrivateCrtKey rsaPrivate = (RSAPrivateCrtKey) generateKeyPair.getPrivate();
                KeyMaterialBuilder keyMaterialBuilder = new KeyMaterialBuilder();
                keyMaterialBuilder.value = null;
                keyMaterialBuilder.idRequirement = null;
                keyMaterialBuilder.params = params;
                keyMaterialBuilder.value = rsaPublic.getModulus();
                keyMaterialBuilder.idRequirement = argument;
                RsaPublicKeyData rsaPublicKey = keyMaterialBuilder.buildRsaKey();
                RsaPrivateKeyBuilder rsaProtoKey = new RsaPrivateKeyBuilder();
                rsaProtoKey.privateExponent = null;
                rsaProtoKey.primeP = null;
                rsaProtoKey.primeQ = null;
                rsaProtoKey.primeExponentP = null;
                rsaProtoKey.primeExponentQ = null;
                rsaProtoKey.crtCoefficient = null;
                rsaProtoKey.publicKey = rsaPublicKey;
                rsaProtoKey.primeP = new BigIntValue(20, rsaPrivate.getPrimeP());
                rsaProtoKey.primeQ = new BigIntValue(20, rsaPrivate.getPrimeQ());
                rsaProtoKey.privateExponent = new BigIntValue(20, rsaPrivate.getPrivateExponent());
                rsaProtoKey.primeExponentP = new BigIntValue(20, rsaPrivate.getPrimeExponentP());
                rsaProtoKey.primeExponentQ = new BigIntValue(20, rsaPrivate.getPrimeExponentQ());
                rsaProtoKey.crtCoefficient = new BigIntValue(20, rsaPrivate.getCrtCoefficient());
                return rsaProtoKey.build();
        }
    }
}
