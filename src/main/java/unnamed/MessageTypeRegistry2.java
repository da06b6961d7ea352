/*
 * Shared encoder instance. While the class is being initialized, it creates field descriptors for
 * proto field numbers 1 to 6, each with the default encoding strategy, one call per field.
 */
package unnamed;

import java.io.IOException;

public final class MessageTypeRegistry2 implements Encoder {
    /**
     * INSTANCE is created before the static block runs, because static initializers execute in
     * source order. The descriptor calls therefore happen after the instance exists, but still
     * before any caller can reach it.
     */
    public static final MessageTypeRegistry2 INSTANCE = new MessageTypeRegistry2();

    static {
        // Field numbers run 1 to 6 in order; each call builds a single-entry property map keyed by
        // ProtoField.class.
        FieldDescriptors.create(PropertyMap.singleton(ProtoField.class, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
        FieldDescriptors.create(PropertyMap.singleton(ProtoField.class, new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
        FieldDescriptors.create(PropertyMap.singleton(ProtoField.class, new FieldDescriptor2(3, EncodingStrategy.DEFAULT)));
        FieldDescriptors.create(PropertyMap.singleton(ProtoField.class, new FieldDescriptor2(4, EncodingStrategy.DEFAULT)));
        FieldDescriptors.create(PropertyMap.singleton(ProtoField.class, new FieldDescriptor2(5, EncodingStrategy.DEFAULT)));
        FieldDescriptors.create(PropertyMap.singleton(ProtoField.class, new FieldDescriptor2(6, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void encode(Object message, Object encoder) throws IOException {
        EncodedRecord clientInfo = (EncodedRecord) message;
        throw null;
    }
}
