/*
 * Singleton ObjectFieldEncoder whose static block registers, once at class initialization, a
 * ProtoTag field descriptor with number 1 and the default encoding strategy.
 */
package unnamed;

import java.io.IOException;

public final class EventEncoderRegistrar implements ObjectFieldEncoder {
    public static final EventEncoderRegistrar INSTANCE = new EventEncoderRegistrar();

    static {
        EncoderRegistry.register(ClassMapFactory.singletonMap(ProtoTag.class, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        EncodedEvent event = (EncodedEvent) obj;
        throw null;
    }
}
