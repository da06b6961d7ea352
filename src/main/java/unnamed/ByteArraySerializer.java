/*
 * Turns a CachedEntries value into bytes by writing it with the default ProtoSerializer into an
 * in-memory stream and returning that stream's contents.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ByteArraySerializer implements Transformer {
    @Override
    public final Object apply(Object obj) {
        CachedEntries entries = (CachedEntries) obj;
        // The getClass calls on entries and serializer throw NullPointerException early if either
        // is null.
        entries.getClass();
        ProtoSerializer serializer = ProtoSerializers.DEFAULT;
        serializer.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            serializer.writeTo(entries, byteArrayOutputStream);
        } catch (IOException unused) {
        }
        return byteArrayOutputStream.toByteArray();
    }
}
