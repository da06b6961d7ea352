/*
 * Contract for a serializable protobuf-style message. It can write itself to an output or a byte
 * array, report its serialized size, give its descriptor type and create a builder; the nested
 * builder can produce a partial message.
 */
package unnamed;

import java.io.IOException;

public interface ProtoMessageLite extends MessageLiteOrBuilder {
    ByteString2.DescriptorType getDescriptorType();
    void writeTo(ProtoWriter.Output output) throws IOException;
    byte[] toByteArray();
    int getSerializedSize();
    ProtoMessage2.Builder newBuilderForType();

    public static interface ProtoMessageBuilder extends MessageLiteOrBuilder, Cloneable {
        /**
         * Builds a message from the builder's current state.
         */
        ProtoMessage2 buildPartial();
    }
}
