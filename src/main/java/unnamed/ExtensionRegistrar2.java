/*
 * Singleton Encoder whose class initialisation registers three field descriptors for EventMessage,
 * with tags 1, 2 and 3, all using the default encoding strategy.
 */
package unnamed;

import java.io.IOException;

public final class ExtensionRegistrar2 implements Encoder {
    public static final ExtensionRegistrar2 INSTANCE = new ExtensionRegistrar2();

    static {
        // Runs once, when the class is first initialised, for example on first access to INSTANCE.
        // Each descriptor is registered through its own singleton class map.
        Class<EventMessage> cls = EventMessage.class;
        EncoderRegistry.register(ClassMapFactory.singletonMap(cls, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(cls, new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(cls, new FieldDescriptor2(3, EncodingStrategy.DEFAULT)));
    }

    @Override // unnamed.Encoder
    public final void writeTo(Object obj, Object obj2) throws IOException {
        EncodedMessage message = (EncodedMessage) obj;
        throw null;
    }
}
