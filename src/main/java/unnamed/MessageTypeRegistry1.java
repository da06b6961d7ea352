/*
 * Shared encoder instance. While the class is being initialized, it creates field descriptors for
 * proto field numbers 1 to 3, each with the default encoding strategy.
 */
package unnamed;

import java.io.IOException;

public final class MessageTypeRegistry1 implements Encoder {
    /**
     * INSTANCE is created before the static block runs, because static initializers execute in
     * source order.
     */
    public static final MessageTypeRegistry1 INSTANCE = new MessageTypeRegistry1();

    static {
        FieldDescriptors.create(PropertyMap.singleton(ProtoField.class, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
        FieldDescriptors.create(PropertyMap.singleton(ProtoField.class, new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
        FieldDescriptors.create(PropertyMap.singleton(ProtoField.class, new FieldDescriptor2(3, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EncodedMessage message = (EncodedMessage) obj;
        throw null;
    }
}
