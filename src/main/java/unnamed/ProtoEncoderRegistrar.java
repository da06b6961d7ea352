/*
 * Holds a singleton encoder. Loading the class creates INSTANCE and registers three ProtoMessage
 * field descriptors, numbered 1 to 3 with default encoding. The Java class initializer finishes
 * before any other class sees INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoderRegistrar implements ObjectEncoder {
    public static final ProtoEncoderRegistrar INSTANCE;

    static {
        INSTANCE = new ProtoEncoderRegistrar();
        int i = 1;
        EncoderConfigRegistry.register(ConfigBuilder.singletonMap(ProtoMessage.class, new FieldDescriptor2(i, EncodingMode.DEFAULT)));
        EncoderConfigRegistry.register(ConfigBuilder.singletonMap(ProtoMessage.class, new FieldDescriptor2(2, EncodingMode.DEFAULT)));
        EncoderConfigRegistry.register(ConfigBuilder.singletonMap(ProtoMessage.class, new FieldDescriptor2(3, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        OrganizationRecord record = (OrganizationRecord) o;
        throw null;
    }
}
