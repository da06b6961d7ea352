/*
 * Registers cryptographic key types and their serialization with global registries when the class
 * loads. The static block builds a one-entry map from primitive class to key factory, then calls
 * registerPrimitives. That method always installs the AES-GCM key manager with its parsers,
 * serializers and format, and adds the XChaCha ones only when the lightweight flag is off.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public final class PrimitiveRegistrar {
    static {
        KeyManagerBase[] keyManagerBaseArr = {new PrimitiveKeyFactory(MacAlgorithm.class)};
        HashMap map = new HashMap();
        KeyManagerBase keyManagerBase = keyManagerBaseArr[0];
        if (map.containsKey(keyManagerBase.primitiveClass)) {
            throw new IllegalArgumentException(TransportComponentFactory.appendCanonicalName(keyManagerBase.primitiveClass, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        }
        map.put(keyManagerBase.primitiveClass, keyManagerBase);
        Class cls = keyManagerBaseArr[0].primitiveClass;
        Collections.unmodifiableMap(map);
        int configNameFieldNumber = ConfigProto.CONFIG_NAME_FIELD_NUMBER;
        try {
            registerPrimitives();
        } catch (GeneralSecurityException e) {
            // A GeneralSecurityException becomes ExceptionInInitializerError, so class loading
            // fails and later uses of the class get NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void registerPrimitives() throws GeneralSecurityException {
        KeyRegistry.registerCatalogue(AeadCatalogue.catalogue);
        KeyRegistry.registerCatalogue(HmacCatalogue.catalogue);
        Class<AesGcmKeyType> cls = AesGcmKeyType.class;
        KeyManagerBase[] keyManagerBaseArr = {new PrimitiveKeyFactory(MacAlgorithm.class)};
        KeyRegistry.registerKeyManager(new PrimitiveKeyManager(cls, keyManagerBaseArr), true);
        KeyParser keyParser = AesGcmKeyFields.keyParser;
        SerializationRegistry serializationRegistry = SerializationRegistry.INSTANCE;
        // Each key type registers all four pieces, the key and parameter parsers and serializers,
        // so its keys and parameters can be both read and written.
        serializationRegistry.registerKeyParser(AesGcmKeyFields.keyParser);
        serializationRegistry.registerParamsParser(AesGcmKeyFields.paramsParser);
        serializationRegistry.registerKeySerializer(AesGcmKeyFields.keySerializer);
        serializationRegistry.registerParamsSerializer(AesGcmKeyFields.paramsSerializer);
        FormatRegistry.INSTANCE.registerFormat(PrimitiveKeyManager.format);
        // When the lightweight flag is set, registration ends here with only the catalogues and
        // AES-GCM installed.
        if (FeatureFlags.lightweightEnabled.get()) {
            return;
        }
        Class<XChaChaKeyType> cls2 = XChaChaKeyType.class;
        KeyManagerBase[] keyManagerBaseArr2 = {new PrimitiveKeyFactory2(MacAlgorithm.class)};
        KeyRegistry.registerKeyManager(new PrimitiveKeyManager2(cls2, keyManagerBaseArr2), true);
        serializationRegistry.registerKeyParser(ChaChaKeyFields.keyParser);
        serializationRegistry.registerParamsParser(ChaChaKeyFields.paramsParser);
        serializationRegistry.registerKeySerializer(ChaChaKeyFields.keySerializer);
        serializationRegistry.registerParamsSerializer(ChaChaKeyFields.paramsSerializer);
        FormatRegistry.INSTANCE.registerFormat(PrimitiveKeyManager2.format);
    }
}
