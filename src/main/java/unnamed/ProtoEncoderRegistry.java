/*
 * At class initialization, registers seven single-entry maps with EncoderRegistry, each keying
 * cN3.class to a FieldDescriptor2 numbered 1 through 7 with EncodingStrategy.DEFAULT. Static
 * initializers run in textual order, so INSTANCE already exists before any registration runs. a()
 * casts its first argument to EncodableMessage, so an argument of any other type fails with
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoderRegistry implements oc2 {
    public static final ProtoEncoderRegistry INSTANCE = new ProtoEncoderRegistry();

    static {
        EncoderRegistry.register(ClassMapFactory.singletonMap(cN3.class, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(cN3.class, new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(cN3.class, new FieldDescriptor2(3, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(cN3.class, new FieldDescriptor2(4, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(cN3.class, new FieldDescriptor2(5, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(cN3.class, new FieldDescriptor2(6, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(cN3.class, new FieldDescriptor2(7, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void a(Object obj, Object struct) throws IOException {
        EncodableMessage message = (EncodableMessage) obj;
        throw null;
    }
}
