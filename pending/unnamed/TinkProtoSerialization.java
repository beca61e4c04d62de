/*
 * Acts as one of several Tink proto serializers or primitive factories, chosen by the variant
 * number fixed at construction. parseParameters reads AES-CMAC (variant 6) or AES-GCM key
 * templates, and serializeKey writes AES-EAX (10) or ChaCha20-Poly1305 templates. parseKey reads
 * AES-CTR-HMAC (8) or AES-GCM-SIV keys, and createPrimitive builds legacy (5), AES-CTR-HMAC (7) or
 * AES-EAX objects. Any variant a method does not match falls to that method's default branch.
 * Small static accessors for Android framework constants and a week-of-year count sit alongside.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.BlendMode;
import android.graphics.ColorSpace;
import android.net.http.QuicOptions;

import j$.time.Duration;
import j$.time.TimeConversions;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class TinkProtoSerialization implements ParametersReader, DateValueFunction, PrimitiveCreator, ParametersWriter, KeyReader {
    /**
     * Read by every switch below; an unmatched value silently takes that method's default branch
     * rather than failing.
     */
    public final int variant;

    public TinkProtoSerialization(int i) {
        this.variant = i;
    }

    public static int getColorMode(Configuration configuration) {
        return configuration.colorMode;
    }

    public static BlendMode getHardLightBlend() {
        return BlendMode.HARD_LIGHT;
    }

    public static ColorSpace.Named getAcesColorSpace() {
        return ColorSpace.Named.ACES;
    }

    public static QuicOptions.Builder setIdleTimeout(QuicOptions.Builder builder, Duration duration) {
        // The desugared j$ Duration must be converted to the platform Duration before the
        // framework builder accepts it.
        return builder.setIdleConnectionTimeout(TimeConversions.convert(duration));
    }

    public static void throwIllegal(Object object) {
        // The message is object.toString(), so a null argument ends in a NullPointerException
        // instead.
        throw new IllegalArgumentException(object.toString());
    }

    public static BlendMode getMultiplyBlend() {
        return BlendMode.MULTIPLY;
    }

    public static ColorSpace.Named getBt2020ColorSpace() {
        return ColorSpace.Named.BT2020;
    }

    public static BlendMode getDstAtopBlend() {
        return BlendMode.DST_ATOP;
    }

    public static ColorSpace.Named getBt709ColorSpace() {
        return ColorSpace.Named.BT709;
    }

    public static BlendMode getDstOverBlend() {
        return BlendMode.DST_OVER;
    }

    public static BlendMode getDstOutBlend() {
        return BlendMode.DST_OUT;
    }

    public static BlendMode getModulateBlend() {
        return BlendMode.MODULATE;
    }

    public static BlendMode getLightenBlend() {
        return BlendMode.LIGHTEN;
    }

    @Override
    public Config parseParameters(ParametersProtoForm serialization) throws GeneralSecurityException {
        int i = this.variant;
        Config parameters = null;
        switch (i) {
            case 6:
                KeyTemplateMessage template = (KeyTemplateMessage) serialization.template;
                // The type URL must match exactly; on a mismatch the error is reported and null is
                // returned only if the reporter returns.
                if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    ErrorReporter.failWithValue(template.getTypeUrl(), "Wrong type URL in call to AesCmacProtoSerialization.parseParameters: ");
                    return parameters;
                }
                try {
                    // Parsed with an empty extension registry; malformed bytes surface as
                    // ProtoParseException and are wrapped below.
                    AesCmacFormatMessage format = AesCmacFormatMessage.parseFrom(template.getValue(), ProtoExtensions.empty());
                    RenderState builder = AesCmacSettings.builder();
                    builder.setKeySizeBytes(format.getKeySize());
                    builder.setTagSizeBytes(format.getParams().getTagSize());
                    // The template's output prefix type is converted into the parameter variant.
                    builder.extra = AesCmacVariantConverter.fromPrefixType(template.getOutputPrefixType());
                    return builder.buildParameters();
                } catch (ProtoParseException e) {
                    throw new GeneralSecurityException("Parsing AesCmacParameters failed: ", e);
                }
            default:
                KeyTemplateMessage gcmTemplate = (KeyTemplateMessage) serialization.template;
                if (!gcmTemplate.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    ErrorReporter.failWithValue(gcmTemplate.getTypeUrl(), "Wrong type URL in call to AesGcmProtoSerialization.parseParameters: ");
                    return parameters;
                }
                try {
                    AesGcmFormatMessage gcmFormat = AesGcmFormatMessage.parseFrom(gcmTemplate.getValue(), ProtoExtensions.empty());
                    // Any format version other than 0 is rejected.
                    if (gcmFormat.getVersion() != 0) {
                        SecurityErrors.fail("Only version 0 parameters are accepted");
                        return parameters;
                    }
                    AesGcmSettingsBuilder gcmBuilder = AesGcmSettings.builder();
                    gcmBuilder.setKeySizeBytes(gcmFormat.getKeySize());
                    // IV and tag sizes are not read from the format; the builder's defaults are
                    // used.
                    gcmBuilder.setDefaultIvSize();
                    gcmBuilder.setDefaultTagSize();
                    gcmBuilder.variant = AesGcmVariantConverter.fromPrefixType(gcmTemplate.getOutputPrefixType());
                    return gcmBuilder.build();
                } catch (ProtoParseException e) {
                    throw new GeneralSecurityException("Parsing AesGcmParameters failed: ", e);
                }
        }
    }

    @Override
    public Integer blocksFor(Long l, Object obj) {
        // Week of year from a zero-based day of year: day 1 gives 0 / 7 + 1 = 1, day 8 gives 7 / 7
        // + 1 = 2, and day 365 gives 364 / 7 + 1 = 53.
        return (((DayCounter) obj).dayOfYear(TabBar.yearOf(l), TabBar.monthOf(l), TabBar.dayOf(l)) - 1) / 7 + 1;
    }

    @Override
    public Object createPrimitive(ReceiverUtils key) throws GeneralSecurityException {
        int i = this.variant;
        switch (i) {
            case 5:
                KeySerializationForm serialization = ((LegacyProtoKey) key).serialization;
                // Access to the serialization is checked before any key material is read from it.
                LegacyProtoKey.checkAccess(serialization);
                Integer idRequirement = serialization.idRequirement;
                LegacyKeyMessage keyMessage = (LegacyKeyMessage) KeyManagerRegistry.INSTANCE.getManager(LegacyKeyMessage.class, serialization.typeUrl).parseKey(serialization.value);
                PrefixType prefixType = serialization.outputPrefixType;
                // The prefix comes from the enum ordinal: 1 gives the Tink prefix, 2 or 4 the
                // legacy prefix, and 3 an empty prefix; any other ordinal is reported as unknown.
                int ordinal = prefixType.ordinal();
                byte[] prefix;
                if (ordinal == 1) {
                    prefix = OutputPrefixes.tinkPrefix(idRequirement).get();
                } else if (ordinal == 2 || ordinal == 4) {
                    prefix = OutputPrefixes.legacyPrefix(idRequirement).get();
                } else if (ordinal == 3) {
                    prefix = OutputPrefixes.EMPTY.get();
                } else {
                    ValueErrors.failWithValue(prefixType, "unknown output prefix type ");
                    return null;
                }
                LegacyAead aead = new LegacyAead();
                // An identifier prefix must be either empty or exactly 5 bytes.
                if (prefix.length != 0 && prefix.length != 5) {
                    CoroutineErrors.illegalArgument("identifier has an invalid length");
                    return null;
                }
                return aead;
            case 7:
                AesCtrHmacKeyData ctrKey = (AesCtrHmacKeyData) key;
                Object cipherHolder = AesCtrCipher.LOCAL_CIPHER;
                byte[] aesKey = ((KeyBytes) ctrKey.aesKeyBytes.value).get();
                AesCtrHmacSettings settings = ctrKey.parameters;
                int ivSize = settings.ivSizeBytes;
                // AES-CTR is refused when the FIPS compatibility check fails.
                if (!FipsCompatibility.isCompatibleWithBoringCrypto(2)) {
                    SecurityErrors.fail("Can not use AES-CTR in FIPS-mode, as BoringCrypto module is not available.");
                    return null;
                }
                // The AES key length is validated before any cipher work.
                AesKeySizes.validate(aesKey.length);
                new SecretKeySpec(aesKey, "AES");
                int blockSize = ((Cipher) AesCtrCipher.LOCAL_CIPHER.get()).getBlockSize();
                // The IV may range from 12 bytes up to the cipher's block size inclusive; a
                // 16-byte block allows 12 to 16.
                if (ivSize < 12 || ivSize > blockSize) {
                    SecurityErrors.fail("invalid IV size");
                    return null;
                }
                // The MAC algorithm name is "HMAC" followed by the hash type's string form.
                String algorithm = "HMAC" + settings.hashType;
                byte[] hmacKey = ((KeyBytes) ctrKey.hmacKeyBytes.value).get();
                SecretKeySpec secretKeySpec = new SecretKeySpec(hmacKey, "HMAC");
                HmacPrf prf = new HmacPrf(algorithm, secretKeySpec);
                int tagSize = settings.tagSizeBytes;
                // The tag must be at least 10 bytes and, checked next, no longer than the MAC's
                // maximum output.
                if (tagSize < 10) {
                    throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
                }
                byte[] empty = new byte[0];
                ThreadLocal threadLocal = (MacThreadLocal) prf.localMac;
                int maxOutputLength = prf.maxOutputLength;
                if (tagSize > maxOutputLength) {
                    throw new InvalidAlgorithmParameterException("tag size too big");
                }
                ((Mac) threadLocal.get()).update(empty);
                Arrays.copyOf(((Mac) threadLocal.get()).doFinal(), tagSize);
                ctrKey.outputPrefix.get();
                return new AesCtrHmacAead();
            default:
                AesEaxKeyData eaxKey = (AesEaxKeyData) key;
                // EAX is refused when the FIPS check fails.
                int defaultValue = Constants2.DEFAULT_VALUE;
                if (!FipsCompatibility.isCompatible(1)) {
                    SecurityErrors.fail("Can not use AES-EAX in FIPS-mode.");
                    return null;
                }
                AesEaxSettings eaxSettings = eaxKey.parameters;
                // Only a 16-byte tag is supported; every other size throws.
                if (eaxSettings.tagSizeBytes != 16) {
                    throw new GeneralSecurityException("AesEaxJce only supports 16 byte tag size, not " + eaxSettings.tagSizeBytes);
                }
                byte[] eaxKeyBytes = ((KeyBytes) eaxKey.keyBytes.value).get();
                int eaxIvSize = eaxSettings.ivSizeBytes;
                eaxKey.outputPrefix.get();
                Constants2 eax = new Constants2();
                if (!FipsCompatibility.isCompatible(1)) {
                    SecurityErrors.fail("Can not use AES-EAX in FIPS-mode.");
                    return null;
                }
                // The EAX IV must be either 12 or 16 bytes.
                if (eaxIvSize != 12 && eaxIvSize != 16) {
                    CoroutineErrors.illegalArgument("IV size should be either 12 or 16 bytes");
                    return null;
                }
                AesKeySizes.validate(eaxKeyBytes.length);
                new SecretKeySpec(eaxKeyBytes, "AES");
                // CMAC parameters are derived from the AES key length.
                CmacParams cmacParams = CmacParams.ofKeySize(eaxKeyBytes.length);
                KeyBytes bytes = KeyBytes.lazyFrom(eaxKeyBytes);
                BitmapUtils2.check(CmacKeyFactory.create(cmacParams, new DynamicHolder(26, bytes)));
                return eax;
        }
    }

    @Override
    public ParametersProtoForm serializeKey(Config config) throws GeneralSecurityException {
        switch (this.variant) {
            case 10:
                AesEaxSettings eaxSettings = (AesEaxSettings) config;
                KeyTemplateMessageBuilder builder = KeyTemplateMessage.newBuilder();
                builder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesEaxKey");
                FormatMessageBuilder formatBuilder = AesEaxFormatMessage.newBuilder();
                AesEaxParamsMessage params = AesEaxProtoConverter.toParamsMessage(eaxSettings);
                // The builder's underlying message is copied before each setter mutates it.
                formatBuilder.copyOnWrite();
                AesEaxFormatMessage.setParams((AesEaxFormatMessage) formatBuilder.instance, params);
                int keySize = eaxSettings.keySizeBytes;
                formatBuilder.copyOnWrite();
                AesEaxFormatMessage.setKeySize((AesEaxFormatMessage) formatBuilder.instance, keySize);
                // The serialized format message becomes the template value; the output prefix type
                // is derived from the settings variant.
                builder.setValue(((AesEaxFormatMessage) formatBuilder.build()).toByteString());
                builder.setOutputPrefixType(AesEaxProtoConverter.toPrefixType(eaxSettings.variant));
                return ParametersProtoForm.create((KeyTemplateMessage) builder.build());
            default:
                ChaChaSettings chaChaSettings = (ChaChaSettings) config;
                KeyTemplateMessageBuilder chaChaBuilder = KeyTemplateMessage.newBuilder();
                chaChaBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
                // The ChaCha20-Poly1305 format carries no fields, so its default instance is
                // serialized and only the prefix type varies with the settings.
                chaChaBuilder.setValue(ChaChaFormatMessage.getDefaultInstance().toByteString());
                chaChaBuilder.setOutputPrefixType(ChaChaProtoConverter.toPrefixType(chaChaSettings.variant));
                return ParametersProtoForm.create((KeyTemplateMessage) chaChaBuilder.build());
        }
    }

    @Override
    public ReceiverUtils parseKey(SerializedForm form) throws GeneralSecurityException {
        int i = this.variant;
        KeySerializationForm serialization = (KeySerializationForm) form;
        switch (i) {
            case 8:
                // Only an exact type URL match is accepted.
                if (!serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
                    CoroutineErrors.illegalArgument("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
                    return null;
                }
                try {
                    AesCtrHmacKeyMessage keyMessage = AesCtrHmacKeyMessage.parseFrom(serialization.value, ProtoExtensions.empty());
                    // The outer key and both inner keys must each be version 0, and each failure
                    // names which one.
                    if (keyMessage.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    if (keyMessage.getAesCtrKey().getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted");
                    }
                    if (keyMessage.getHmacKey().getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted");
                    }
                    AesCtrHmacSettingsBuilder settingsBuilder = AesCtrHmacSettings.builder();
                    // Key sizes come from the lengths of the embedded key bytes, not from a stored
                    // size field.
                    settingsBuilder.setAesKeySizeBytes(keyMessage.getAesCtrKey().getKeyValue().size());
                    settingsBuilder.setHmacKeySizeBytes(keyMessage.getHmacKey().getKeyValue().size());
                    settingsBuilder.setIvSizeBytes(keyMessage.getAesCtrKey().getParams().getIvSize());
                    settingsBuilder.setTagSizeBytes(keyMessage.getHmacKey().getParams().getTagSize());
                    // The hash type comes from the HMAC params, and the variant from the
                    // serialization's output prefix type.
                    settingsBuilder.hashType = AesCtrHmacProtoConverter.toHashType(keyMessage.getHmacKey().getParams().getHash());
                    settingsBuilder.variant = AesCtrHmacProtoConverter.toVariant(serialization.outputPrefixType);
                    AesCtrHmacSettings settings = settingsBuilder.build();
                    AesCtrHmacKeyBuilder keyBuilder = new AesCtrHmacKeyBuilder();
                    keyBuilder.aesKeyBytes = null;
                    keyBuilder.hmacKeyBytes = null;
                    keyBuilder.idRequirement = null;
                    keyBuilder.parameters = settings;
                    // Raw key bytes are copied out of the proto and wrapped in holders before the
                    // key is built.
                    KeyBytes aesKeyBytes = KeyBytes.lazyFrom(keyMessage.getAesCtrKey().getKeyValue().toByteArray());
                    keyBuilder.aesKeyBytes = new DynamicHolder(26, aesKeyBytes);
                    KeyBytes hmacKeyBytes = KeyBytes.lazyFrom(keyMessage.getHmacKey().getKeyValue().toByteArray());
                    keyBuilder.hmacKeyBytes = new DynamicHolder(26, hmacKeyBytes);
                    // The id requirement is taken from the serialization so the built key keeps
                    // its identifier.
                    keyBuilder.idRequirement = serialization.idRequirement;
                    return keyBuilder.build();
                } catch (ProtoParseException e) {
                    SecurityErrors.fail("Parsing AesCtrHmacAeadKey failed");
                    return null;
                }
            default:
                if (!serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    CoroutineErrors.illegalArgument("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey");
                    return null;
                }
                try {
                    AesGcmSivKeyMessage sivKeyMessage = AesGcmSivKeyMessage.parseFrom(serialization.value, ProtoExtensions.empty());
                    // Only version 0 AES-GCM-SIV keys are accepted.
                    if (sivKeyMessage.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    AesGcmSivSettingsBuilder sivBuilder = AesGcmSivSettings.builder();
                    // The key size is the length of the stored key value.
                    sivBuilder.setKeySizeBytes(sivKeyMessage.getKeyValue().size());
                    sivBuilder.variant = AesGcmSivVariantConverter.toVariant(serialization.outputPrefixType);
                    AesGcmSivSettings sivSettings = sivBuilder.build();
                    // RenderState acts as the key builder here: parameters, key bytes, and the id
                    // requirement in extra are set before buildKey.
                    RenderState renderState = new RenderState(3, false);
                    renderState.keyBytes = null;
                    renderState.extra = null;
                    renderState.parameters = sivSettings;
                    KeyBytes sivKeyBytes = KeyBytes.lazyFrom(sivKeyMessage.getKeyValue().toByteArray());
                    renderState.keyBytes = new DynamicHolder(26, sivKeyBytes);
                    renderState.extra = serialization.idRequirement;
                    return renderState.buildKey();
                } catch (ProtoParseException e) {
                    SecurityErrors.fail("Parsing AesGcmSivKey failed");
                    return null;
                }
        }
    }
}
