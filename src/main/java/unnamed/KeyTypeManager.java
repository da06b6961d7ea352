/*
 * Key manager whose createKey casts the format to VersionedKeyValue and builds a KeyedPrimitive
 * from the raw bytes of its key value.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyTypeManager extends KeyManagerBase {
    @Override
    public final Object createKey(ProtoMessageLite format) throws GeneralSecurityException {
        VersionedKeyValue key = (VersionedKeyValue)format;
        return new KeyedPrimitive(key.getKeyValue().toByteArray());
    }

    public KeyTypeManager(Class cls) {
        super(cls);
    }
}
