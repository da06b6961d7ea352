/*
 * Encoder singleton whose static initializer registers four single-entry class maps for
 * EventMessage, each with a field descriptor numbered 1 to 4 and the DEFAULT strategy. The
 * registration runs once, when the class is loaded.
 */
package unnamed;

import java.io.IOException;

public final class EncoderRegistrar implements Encoder {
    public static final EncoderRegistrar INSTANCE = new EncoderRegistrar();

    static {
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(3, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(4, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The cast needs obj to be a StubValue3; any other type throws ClassCastException here.
        StubValue3 stubValue3 = (StubValue3) obj;
        throw null;
    }
}
