/*
 * Singleton Encoder. After creating INSTANCE, its static initializer registers two field
 * descriptors keyed by EventMessage, with field numbers 1 and 2 and the DEFAULT strategy.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoder implements Encoder {
    public static final ProtoEncoder INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ProtoWriter protoWriter = (ProtoWriter) obj;
        throw null;
    }

    static {
        ProtoEncoder protoEncoder = new ProtoEncoder();
        INSTANCE = protoEncoder;
        Class<EventMessage> cls = EventMessage.class;
        EncoderRegistry.register(ClassMapFactory.singletonMap(cls, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
    }
}
