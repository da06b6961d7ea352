/*
 * Serializes a message into an immutable byte string by sizing it first, filling an exact-size
 * array through a CodedWriter, and checking that the writer consumed every byte.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractMessageLite<MessageType extends AbstractMessageLite<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements SettingsHolder {
    protected int zza = 0;

    public int a(ProtoSchema protoSchema) {
        throw null;
    }

    @Override
    public final ByteString3 toByteString() {
        try {
            // The cast assumes every concrete subclass also implements MessageLiteFactory;
            // otherwise a ClassCastException escapes.
            final MessageLiteFactory message = (MessageLiteFactory) this;
            int serializedSize = message.getSerializedSize();
            ByteArrayString empty = ByteString3.EMPTY;
            byte[] bytes = new byte[serializedSize];
            final CodedWriter codedWriter = new CodedWriter(bytes, serializedSize);
            message.writeTo(codedWriter);
            // Example: a size of 12 with the writer stopping at position 10 leaves 2 unwritten
            // bytes and throws.
            if (serializedSize - codedWriter.position != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
            return new ByteArrayString(bytes);
        }
        catch (IOException e) {
            Class clazz = getClass();
            throw new RuntimeException(StringConcat.of("Serializing ", clazz.getName(),
                    " to a ByteString threw an IOException (should never happen)."), e);
        }
    }
}
