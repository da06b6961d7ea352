/*
 * Holds a singleton encoder. Loading the class creates INSTANCE and registers four ProtoMessage
 * field descriptors with EncoderConfigRegistry, numbered 1 to 4 with default encoding. The Java
 * class initializer completes these registrations before INSTANCE is visible elsewhere.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoderRegistrar2 implements ObjectEncoder {
    public static final ProtoEncoderRegistrar2 INSTANCE;

    static {
        INSTANCE = new ProtoEncoderRegistrar2();
        int i = 1;
        EncoderConfigRegistry.register(ConfigBuilder.singletonMap(ProtoMessage.class, new FieldDescriptor2(i, EncodingMode.DEFAULT)));
        EncoderConfigRegistry.register(ConfigBuilder.singletonMap(ProtoMessage.class, new FieldDescriptor2(2, EncodingMode.DEFAULT)));
        EncoderConfigRegistry.register(ConfigBuilder.singletonMap(ProtoMessage.class, new FieldDescriptor2(3, EncodingMode.DEFAULT)));
        EncoderConfigRegistry.register(ConfigBuilder.singletonMap(ProtoMessage.class, new FieldDescriptor2(4, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        ExecutionRecord record = (ExecutionRecord) o;
        throw null;
    }
}
