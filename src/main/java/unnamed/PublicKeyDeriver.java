/*
 * A key manager that turns a VersionedKeyValue3 message into a PublicKeyPrimitive built from the
 * value of its key value.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class PublicKeyDeriver extends KeyManagerBase {

    public PublicKeyDeriver(Class _class) {
        super(_class);
    }

    @Override
    public final Object createPrimitive(ProtoMessageLite lite) throws GeneralSecurityException {
        // Any other message type fails here with a ClassCastException.
        VersionedKeyValue3 key = (VersionedKeyValue3) lite;
        PublicKeyPrimitive keyPrimitive = new PublicKeyPrimitive(key.getKeyValue().getValue());
        return keyPrimitive;
    }

}
