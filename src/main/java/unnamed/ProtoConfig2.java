/*
 * Singleton Encoder whose static block registers field descriptors at class load. Each
 * registration is a one-entry map keyed by EventMessage.class, with tags 1 through 7 and the
 * DEFAULT strategy.
 */
package unnamed;

import java.io.IOException;

public final class ProtoConfig2 implements Encoder {
    public static final ProtoConfig2 INSTANCE = new ProtoConfig2();

    static {
        // Each of the seven calls builds a fresh map; only the tag number differs between them.
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(3, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(4, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(5, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(6, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(7, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value that is not an EventRecord fails here with ClassCastException.
        EventRecord event = (EventRecord) value;
        throw null;
    }
}
