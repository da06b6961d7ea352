/*
 * Singleton ObjectFieldEncoder whose static block registers three ProtoTag field descriptors,
 * numbered 1, 2 and 3 in that order. Each uses the default encoding strategy and is registered as
 * its own singleton map.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoderRegistrar3 implements ObjectFieldEncoder {
    public static final ProtoEncoderRegistrar3 INSTANCE = new ProtoEncoderRegistrar3();

    static {
        // These registrations run once, when the class is initialized, for example on first access
        // to INSTANCE.
        EncoderRegistry.register(ClassMapFactory.singletonMap(ProtoTag.class, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(ProtoTag.class, new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(ProtoTag.class, new FieldDescriptor2(3, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        EncodedRecord record = (EncodedRecord) obj;
        throw null;
    }
}
