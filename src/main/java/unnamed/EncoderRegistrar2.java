/*
 * Exposes one shared Encoder instance. Its class initializer registers ten descriptors for
 * EventMessage.class, each a singleton map from ClassMapFactory around a FieldDescriptor2 numbered
 * 1 through 10 with the DEFAULT encoding strategy. encode treats its input as EmptyHolder4, so an
 * object of any other type fails the cast with ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class EncoderRegistrar2 implements Encoder {
    public static final EncoderRegistrar2 instance = new EncoderRegistrar2();

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        EmptyHolder4 holder = (EmptyHolder4) obj;
        throw null;
    }

    static {
        // All ten descriptors share one strategy value, and the registrations run once, when the
        // class is first initialized, for example on the first read of instance.
        EncodingStrategy encodingStrategy = EncodingStrategy.DEFAULT;
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(1, encodingStrategy)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(2, encodingStrategy)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(3, encodingStrategy)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(4, encodingStrategy)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(5, encodingStrategy)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(6, encodingStrategy)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(7, encodingStrategy)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(8, encodingStrategy)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(9, encodingStrategy)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(10, encodingStrategy)));
    }
}
